/*
 * Places the player:oak2 structure template as a world generation feature with no configuration. A
 * single static FEATURE instance, with CONFIGURED_FEATURE derived from it, keeps one template
 * cache for every call to m_142674_. Each call accepts only the key Level.f_46428_, fetches the
 * template once, and makes a 1% roll. On success it places the template at a random column beside
 * the context position and returns whether placement succeeded. GENERATE_BIOMES names forest.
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

public class Oak2Feature extends Feature<NoneFeatureConfiguration> {

	public static final Oak2Feature FEATURE = (Oak2Feature) new Oak2Feature().setRegistryName("player:oak_2");

	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);

	/**
	 * A one-element set that cannot be changed; the location has no namespace, so ResourceLocation
	 * uses minecraft.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("forest"));

	/**
	 * Null until the first call past the dimension check loads it; if the lookup gives null, later
	 * calls retry.
	 */
	private StructureTemplate template = null;

	public Oak2Feature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;

		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();

		// The key must be the very object Level.f_46428_, since the test is ==.
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;

		if (!dimensionCriteria)
			return false;

		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("player", "oak2"));
		if (this.template == null)
			return false;
		// Values 1 to 10000 out of 1 to 1000000 pass, giving a 1% chance each call.
		if ((context.m_159776_().nextInt(1000000) + 1) <= 10000) {
			boolean anyPlaced = false;
			// count is always 1, because nextInt(1) yields 0.
			int count = context.m_159776_().nextInt(1) + 1;
			for (int attempt = 0; attempt < count; ++attempt) {
				// Each axis is offset 0 to 15 from the context position; changing the order of
				// random draws changes all later values for the same seed.
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
				// The decrement is undone by y + 1 in spawnTo, so the base sits at the heightmap
				// value: a height of 66 gives y 66.
				y -= 1;
				BlockPos spawnTo = new BlockPos(x, y + 1, z);
				// Mirror uses one of its first two values and Rotation one of its first three;
				// anyPlaced is set by a true return from m_74536_.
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
