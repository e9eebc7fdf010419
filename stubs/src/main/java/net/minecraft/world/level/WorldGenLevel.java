// Stand-in for Minecraft's WorldGenLevel, written for this mod; not Minecraft's code.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
