/*
 * Places the same player:nether_portal_structure_spawn template that
 * NetherportalspawnstructureFeature uses, in levels keyed Level.f_46428_ or Level.f_46429_. This
 * feature takes no configuration. A single static FEATURE instance, with CONFIGURED_FEATURE
 * derived from it, holds a lazily loaded template shared by all calls to m_142674_. After the
 * dimension check and template load, a rare roll decides whether to place the template once at a
 * random column. Unlike the other features in this package, it places one block below the
 * heightmap value.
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

public class PortalyspawnFeature extends Feature<NoneFeatureConfiguration> {

	public static final PortalyspawnFeature FEATURE = (PortalyspawnFeature) new PortalyspawnFeature()
			.setRegistryName("player:portalyspawn");

	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);

	/**
	 * Null in this feature; of the features here, only the oak ones set a biome set.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;

	/**
	 * Loaded on the first call that passes the dimension check; a null lookup keeps it null, and
	 * the lookup is repeated later.
	 */
	private StructureTemplate template = null;

	public PortalyspawnFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;

		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();

		// Each key is tested with ==, and either one is enough to set the flag.
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;

		if (dimensionType == Level.f_46429_)
			dimensionCriteria = true;

		if (!dimensionCriteria)
			return false;

		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_()
					.m_74341_(new ResourceLocation("player", "nether_portal_structure_spawn"));
		if (this.template == null)
			return false;
		// 750 in 1000000, or 0.075%.
		if ((context.m_159776_().nextInt(1000000) + 1) <= 750) {
			boolean anyPlaced = false;
			// nextInt(1) returns only 0, so one attempt is made.
			int count = context.m_159776_().nextInt(1) + 1;
			for (int attempt = 0; attempt < count; ++attempt) {
				// Offsets of 0 to 15 per axis from the context position; the fixed order of random
				// draws ties placement to the seed.
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
				// spawnTo uses y without adding 1 back, so the base is one below the heightmap
				// value: a height of 64 places at y 63.
				y -= 1;
				BlockPos spawnTo = new BlockPos(x, y, z);
				// Mirror picks from indices 0 and 1 and Rotation from 0 to 2; anyPlaced follows
				// the return of m_74536_.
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
