/*
 * Places the player:crafting structure template at a random surface column near the context
 * origin, in the dimensions keyed Level.f_46428_ or Level.f_46429_, on a 1 in 500 roll. The
 * template is looked up by name on first use and cached in an instance field of the shared FEATURE
 * instance. A null biome set tells PlayerModFeatures to add the feature to every biome, so the
 * dimension check here is the only location filter in this file.
 */
package player.world.features;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class Crafting1Feature extends Feature<NoneFeatureConfiguration> {
	public static final Crafting1Feature FEATURE = (Crafting1Feature) new Crafting1Feature().setRegistryName("player:crafting_1");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	/**
	 * Null means no biome filter in PlayerModFeatures, so every loading biome receives this
	 * feature.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Remains null after a failed lookup, so each call looks the template up again.
	 */
	private StructureTemplate template = null;

	public Crafting1Feature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	/**
	 * Returns true only when one of the two dimensions matches, the template loads, the roll
	 * passes and placement succeeds.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;
		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;
		// Either key sets the flag, so both dimensions are accepted; every other dimension returns
		// false.
		if (dimensionType == Level.f_46429_)
			dimensionCriteria = true;
		if (!dimensionCriteria)
			return false;
		if (this.template == null) {
			// Looks up the template named player:crafting and keeps the result for later calls.
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("player", "crafting"));
		}
		if (this.template == null) {
			return false;
		}
		// 2000 of the 1000000 values from 1 to 1000000 pass, a 1 in 500 chance, five times rarer
		// than the birch features.
		if (context.m_159776_().nextInt(1000000) + 1 <= 2000) {
			boolean anyPlaced = false;
			// Always 1, since nextInt(1) can only return 0.
			int count = context.m_159776_().nextInt(1) + 1;
			for (int attempt = 0; attempt < count; attempt++) {
				// Offsets of 0 to 15 keep the column in the origin's 16 by 16 square; an origin x
				// of 48 gives 48 to 63.
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
				// The decrement and the following y + 1 cancel, so placement starts at the
				// heightmap value.
				y--;
				BlockPos spawnTo = new BlockPos(x, y + 1, z);
				// Random mirror from the first two Mirror constants and rotation from the first
				// three Rotation constants; spawnTo fills both position arguments.
				if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo, new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)]).m_74379_(Rotation.values()[context.m_159776_().nextInt(3)])
						.m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false), context.m_159776_(), 2))
					anyPlaced = true;
			}
			// False only when the one placement attempt fails.
			return anyPlaced;
		}
		return false;
	}
}
