/*
 * Places the structure template named player:hut1 as a world generation feature with no
 * configuration. One static FEATURE instance is built when the class loads, and CONFIGURED_FEATURE
 * is derived from it, so every call to m_142674_ shares the single cached template field. Each
 * call checks the level's dimension key and loads the template once. It then rolls a 1% chance
 * and, on success, places the template at a random column near the context position, returning
 * whether placement succeeded.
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

public class Hut1Feature extends Feature<NoneFeatureConfiguration> {

	public static final Hut1Feature FEATURE = (Hut1Feature) new Hut1Feature().setRegistryName("player:hut_1");

	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);

	/**
	 * Null for this feature, while the two oak features fill this field with a set naming forest.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;

	/**
	 * Loaded lazily by the first call that passes the dimension check; if the lookup gives null,
	 * the field stays null and the next call tries again.
	 */
	private StructureTemplate template = null;

	public Hut1Feature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;

		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();

		// Only the key Level.f_46428_ passes, and since the test is ==, the returned key must be
		// that very object.
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;

		if (!dimensionCriteria)
			return false;

		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("player", "hut1"));
		if (this.template == null)
			return false;
		// nextInt(1000000) + 1 ranges from 1 to 1000000, so 10000 values pass: a 1% chance per
		// call.
		if ((context.m_159776_().nextInt(1000000) + 1) <= 10000) {
			boolean anyPlaced = false;
			// nextInt(1) always returns 0, so count is always 1 and the loop body runs once.
			int count = context.m_159776_().nextInt(1) + 1;
			for (int attempt = 0; attempt < count; ++attempt) {
				// Each of x and z adds an offset of 0 to 15 to the context position; all draws
				// come from one random in a fixed order, so reordering them shifts every later
				// value.
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
				// Subtracting 1 and then adding 1 below leaves the base at the heightmap value
				// itself: a height of 64 places at y 64.
				y -= 1;
				BlockPos spawnTo = new BlockPos(x, y + 1, z);
				// Mirror takes one of its first two values and Rotation one of its first three;
				// anyPlaced turns true when this m_74536_ call returns true.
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
