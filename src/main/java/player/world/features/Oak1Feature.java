/*
 * Places the player:oak1 structure template as a world generation feature with no configuration.
 * The one static FEATURE instance, and the CONFIGURED_FEATURE derived from it, share a lazily
 * cached template across all calls to m_142674_. A call goes on only for the key Level.f_46428_,
 * loads the template if needed, and then rolls a 1% chance. On success it places the template at a
 * random column near the context position and reports whether placement succeeded. GENERATE_BIOMES
 * names the forest biome.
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

public class Oak1Feature extends Feature<NoneFeatureConfiguration> {

	public static final Oak1Feature FEATURE = (Oak1Feature) new Oak1Feature().setRegistryName("player:oak_1");

	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);

	/**
	 * An immutable one-element set; with no namespace given, ResourceLocation fills in its default
	 * minecraft namespace.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("forest"));

	/**
	 * Loaded by the first call that passes the dimension check and kept for later calls; a null
	 * result is retried next time.
	 */
	private StructureTemplate template = null;

	public Oak1Feature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;

		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();

		// An == test, so only the same object as Level.f_46428_ is accepted.
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;

		if (!dimensionCriteria)
			return false;

		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("player", "oak1"));
		if (this.template == null)
			return false;
		// The roll gives 1 to 1000000, and 10000 of those values pass, or 1%.
		if ((context.m_159776_().nextInt(1000000) + 1) <= 10000) {
			boolean anyPlaced = false;
			// Because nextInt(1) returns only 0, count is fixed at 1.
			int count = context.m_159776_().nextInt(1) + 1;
			for (int attempt = 0; attempt < count; ++attempt) {
				// x and z each land 0 to 15 past the context position; keeping the draw order on
				// the shared random keeps output stable for a seed.
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
				// Taking 1 off and adding it back in spawnTo places at the heightmap value: a
				// height of 72 gives y 72.
				y -= 1;
				BlockPos spawnTo = new BlockPos(x, y + 1, z);
				// Mirror indices 0 to 1 and Rotation indices 0 to 2 are chosen; anyPlaced becomes
				// true if m_74536_ returns true.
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
