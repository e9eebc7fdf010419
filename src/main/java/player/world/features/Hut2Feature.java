/*
 * Places the player:hut2 structure template as a world generation feature with no configuration. A
 * single static FEATURE instance, from which CONFIGURED_FEATURE is derived, owns the template
 * cache shared by every call to m_142674_. A call passes only for the key Level.f_46428_, loads
 * the template on first use, and then places it with a 1% chance. The placement goes at a random
 * column offset from the context position, using the OCEAN_FLOOR_WG heightmap. The return value
 * reports whether placement succeeded.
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

public class Hut2Feature extends Feature<NoneFeatureConfiguration> {

	public static final Hut2Feature FEATURE = (Hut2Feature) new Hut2Feature().setRegistryName("player:hut_2");

	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);

	/**
	 * Null in this feature; only the oak features hold a biome set here.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;

	/**
	 * Stays null until the first call that passes the dimension check loads it; a null lookup
	 * result is retried on later calls.
	 */
	private StructureTemplate template = null;

	public Hut2Feature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;

		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();

		// Comparison is by ==, so only the same key object as Level.f_46428_ passes.
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;

		if (!dimensionCriteria)
			return false;

		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("player", "hut2"));
		if (this.template == null)
			return false;
		// The roll spans 1 to 1000000 and passes at 10000 or below, which is 1 in 100.
		if ((context.m_159776_().nextInt(1000000) + 1) <= 10000) {
			boolean anyPlaced = false;
			// count is always 1, since nextInt(1) can only return 0.
			int count = context.m_159776_().nextInt(1) + 1;
			for (int attempt = 0; attempt < count; ++attempt) {
				// Offsets are 0 to 15 on each axis from the context position; the order of draws
				// from the shared random fixes the result for a given seed.
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
				// y - 1 followed by y + 1 gives back the heightmap value, so a column height of 70
				// places the template at y 70.
				y -= 1;
				BlockPos spawnTo = new BlockPos(x, y + 1, z);
				// Mirror comes from indices 0 to 1 and Rotation from indices 0 to 2; success of
				// this m_74536_ call sets anyPlaced.
				if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo,
						new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
								.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)])
								.m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false),
						context.m_159776_(), 2))
					anyPlaced = true;
			}
			return anyPlaced;
		}
		return false;
	}
}
