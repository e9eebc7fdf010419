/*
 * Places the player:torch structure template as a world generation feature with no configuration,
 * in levels keyed Level.f_46428_ or Level.f_46429_. A single static FEATURE instance, and the
 * CONFIGURED_FEATURE derived from it, share one lazily cached template across all calls to
 * m_142674_. Each call checks the dimension, loads the template if it is still missing, and rolls
 * a half-percent chance. On success it places the template once at a random column near the
 * context position, returning whether placement succeeded.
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

public class TorchFeature extends Feature<NoneFeatureConfiguration> {

	public static final TorchFeature FEATURE = (TorchFeature) new TorchFeature().setRegistryName("player:torch");

	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);

	/**
	 * Null here, unlike the oak features, which hold a set naming forest.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;

	/**
	 * Set by the first call that passes the dimension check; if the lookup returns null, later
	 * calls try again.
	 */
	private StructureTemplate template = null;

	public TorchFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;

		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();

		// The test is ==, so only these exact key objects match, and either one of the two sets
		// the flag.
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;

		if (dimensionType == Level.f_46429_)
			dimensionCriteria = true;

		if (!dimensionCriteria)
			return false;

		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("player", "torch"));
		if (this.template == null)
			return false;
		// 5000 of 1000000 rolls pass: 0.5%.
		if ((context.m_159776_().nextInt(1000000) + 1) <= 5000) {
			boolean anyPlaced = false;
			// Since nextInt(1) always gives 0, count is 1 and the loop runs once.
			int count = context.m_159776_().nextInt(1) + 1;
			for (int attempt = 0; attempt < count; ++attempt) {
				// Each of x and z lies 0 to 15 past the context position; the fixed sequence of
				// draws on one random keeps a seed's output stable.
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
				// Removing 1 and adding it back in spawnTo leaves the heightmap value: a height of
				// 80 places at y 80.
				y -= 1;
				BlockPos spawnTo = new BlockPos(x, y + 1, z);
				// Mirror is one of its first two values and Rotation one of its first three; a
				// true return from m_74536_ sets anyPlaced.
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
