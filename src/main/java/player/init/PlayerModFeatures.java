/*
 * Gathers the mod's world-generation features in a static map while the class initializes, pairing
 * each with a generation step, an optional biome filter and a configured feature. On the mod bus,
 * registerFeature registers the Feature objects with Forge and then stores each configured feature
 * in a built-in registry under the same name. On the default bus, BiomeFeatureLoader appends the
 * configured features to every loading biome that passes their filter. Both handlers read the same
 * map, and the static block has filled it before either handler can read REGISTRY, because reading
 * that field first completes this class's initialization.
 */
package player.init;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import player.world.features.Birch1Feature;
import player.world.features.BirchFeature;
import player.world.features.Crafting1Feature;
import player.world.features.Crafting2Feature;
import player.world.features.Crafting3Feature;
import player.world.features.Crafting4Feature;
import player.world.features.Crafting5Feature;
import player.world.features.Dirt1Feature;
import player.world.features.Dirt2Feature;
import player.world.features.Dirt3Feature;
import player.world.features.Hut1Feature;
import player.world.features.Hut2Feature;
import player.world.features.NetherportalspawnstructureFeature;
import player.world.features.Oak1Feature;
import player.world.features.Oak2Feature;
import player.world.features.PortalyspawnFeature;
import player.world.features.TorchFeature;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PlayerModFeatures {
	/**
	 * Keyed by the Feature instance, so a second put for the same feature replaces the first;
	 * HashMap iteration order is unspecified, so registration and biome insertion do not follow
	 * the put order below.
	 */
	private static final Map<Feature<?>, FeatureRegistration> REGISTRY = new HashMap<>();

	/**
	 * stage is the decoration step the feature is appended to; a null biomes set removes the biome
	 * restriction.
	 */
	private record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes, ConfiguredFeature<?, ?> configuredFeature) {
	}

	/**
	 * Features go into the Forge registry first; the configured features are then written into
	 * BuiltinRegistries.f_123861_ through Registry.m_122965_, keyed by each feature's registry
	 * name.
	 */
	@SubscribeEvent
	public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
		// An empty map yields an empty array, and nothing is registered.
		event.getRegistry().registerAll(REGISTRY.keySet().toArray(Feature[]::new));
		// The key is the name set in each feature class, for example player:birch_1, so a
		// configured feature shares its feature's name.
		REGISTRY.forEach((feature, registration) -> Registry.m_122965_(BuiltinRegistries.f_123861_, feature.getRegistryName(), registration.configuredFeature));
	}

	/**
	 * This nested class listens on the default bus, which carries biome loading events, while the
	 * outer class listens on the mod bus.
	 */
	@Mod.EventBusSubscriber
	private static class BiomeFeatureLoader {
		/**
		 * Runs once for each loading biome and checks all registrations: Birch1Feature is added
		 * only when the biome name is birch_forest or birch_forest_hills, while Crafting1Feature,
		 * whose set is null, is added to every biome.
		 */
		@SubscribeEvent
		public static void addFeatureToBiomes(BiomeLoadingEvent event) {
			for (FeatureRegistration registration : REGISTRY.values()) {
				// a null biome set means the feature generates in every biome
				if (registration.biomes == null || registration.biomes.contains(event.getName()))
					event.getGeneration().getFeatures(registration.stage).add(registration::configuredFeature);
			}
		}
	}

	static {
		// Reading each FEATURE field initializes that feature class, which builds its feature,
		// configured feature and biome set; every entry below uses SURFACE_STRUCTURES.
		REGISTRY.put(Oak1Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Oak1Feature.GENERATE_BIOMES, Oak1Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Oak2Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Oak2Feature.GENERATE_BIOMES, Oak2Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Birch1Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Birch1Feature.GENERATE_BIOMES, Birch1Feature.CONFIGURED_FEATURE));
		REGISTRY.put(BirchFeature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, BirchFeature.GENERATE_BIOMES, BirchFeature.CONFIGURED_FEATURE));
		REGISTRY.put(Hut1Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Hut1Feature.GENERATE_BIOMES, Hut1Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Hut2Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Hut2Feature.GENERATE_BIOMES, Hut2Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Dirt1Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Dirt1Feature.GENERATE_BIOMES, Dirt1Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Dirt2Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Dirt2Feature.GENERATE_BIOMES, Dirt2Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Dirt3Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Dirt3Feature.GENERATE_BIOMES, Dirt3Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Crafting1Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Crafting1Feature.GENERATE_BIOMES, Crafting1Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Crafting2Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Crafting2Feature.GENERATE_BIOMES, Crafting2Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Crafting3Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Crafting3Feature.GENERATE_BIOMES, Crafting3Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Crafting4Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Crafting4Feature.GENERATE_BIOMES, Crafting4Feature.CONFIGURED_FEATURE));
		REGISTRY.put(Crafting5Feature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Crafting5Feature.GENERATE_BIOMES, Crafting5Feature.CONFIGURED_FEATURE));
		REGISTRY.put(TorchFeature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, TorchFeature.GENERATE_BIOMES, TorchFeature.CONFIGURED_FEATURE));
		REGISTRY.put(NetherportalspawnstructureFeature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, NetherportalspawnstructureFeature.GENERATE_BIOMES, NetherportalspawnstructureFeature.CONFIGURED_FEATURE));
		REGISTRY.put(PortalyspawnFeature.FEATURE,
				new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PortalyspawnFeature.GENERATE_BIOMES, PortalyspawnFeature.CONFIGURED_FEATURE));
	}
}
