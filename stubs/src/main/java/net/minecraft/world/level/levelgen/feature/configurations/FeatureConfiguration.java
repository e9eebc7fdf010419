// Stand-in for Minecraft's FeatureConfiguration, written for this mod; not Minecraft's code.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
	NoneFeatureConfiguration f_67737_ = NoneFeatureConfiguration.INSTANCE;
}
