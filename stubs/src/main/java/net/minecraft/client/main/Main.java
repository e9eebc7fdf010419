// Stand-in for Minecraft's client with its integrated server, written for this mod; not
// Minecraft's or Forge's code. It loads a mod jar, fires Forge's events, generates a world and
// prints what happened.
package net.minecraft.client.main;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Main {
	private static final int SURFACE_HEIGHT = 64;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void main(String[] args) throws Exception {
		// Unlike Minecraft's client Main, which parses named launcher options and starts the game,
		// this takes positional arguments: mod jar, seed, chunk count and one or more biomes.
		if (args.length < 4) {
			System.err.println("usage: Main <mod jar> <seed> <chunks> <biome>...");
			System.exit(2);
		}
		ModLoader mod = new ModLoader(Path.of(args[0]), Dist.CLIENT);
		long seed = Long.parseLong(args[1]);
		int chunks = Integer.parseInt(args[2]);
		System.out.println("loaded mod " + mod.modId + ": " + mod.mod.getClass().getName());

		ForgeRegistry<Item> items = new ForgeRegistry<>();
		ForgeRegistry<EntityType<?>> entityTypes = new ForgeRegistry<>();
		ForgeRegistry<Feature<?>> features = new ForgeRegistry<>();
		mod.modBus.post(new RegistryEvent.Register<>(Item.class, items));
		mod.modBus.post(new RegistryEvent.Register<>(EntityType.class, entityTypes));
		mod.modBus.post(new RegistryEvent.Register<>(Feature.class, features));
		mod.modBus.post(new EntityAttributeCreationEvent());
		System.out.println("items: " + names(items));
		System.out.println("entity types: " + names(entityTypes));
		System.out.println("features: " + names(features));
		System.out.println("configured features: " + BuiltinRegistries.f_123861_.keySet());

		ServerLevel overworld = new ServerLevel(Level.f_46428_, SURFACE_HEIGHT, new StructureManager(mod.classLoader));
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		mod.modBus.post(renderers);
		for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> entry : renderers.providers.entrySet()) {
			EntityRenderer renderer = entry.getValue().create(new EntityRendererProvider.Context());
			ResourceLocation texture = renderer.m_5478_(entry.getKey().m_20615_(overworld));
			System.out.println("renderer for " + entry.getKey().getRegistryName() + ": " + renderer.getClass().getName());
			if (renderer instanceof HumanoidMobRenderer<?, ?> humanoid) {
				System.out.println("  model layer " + humanoid.getModel().root.layer());
				humanoid.layers.forEach(layer -> System.out.println("  layer " + layer.getClass().getSimpleName() + " " + layer.innerModel.root.layer() + " " + layer.outerModel.root.layer()));
			}
			System.out.println("  texture " + texture + (Files.exists(mod.root.resolve("assets/" + texture.getNamespace() + "/" + texture.getPath())) ? " (in the mod jar)" : " (missing)"));
		}
		for (Item item : items.getValues())
			if (item instanceof SpawnEggItem egg) {
				Entity entity = egg.m_43228_().m_20615_(overworld);
				System.out.printf("spawn egg %s (colours %08X, %08X) spawned %s: %s%n", egg.getRegistryName(), egg.getColor(0), egg.getColor(1), entity.getType().getRegistryName(),
						entity.getClass().getName());
			}

		List<BiomeGenerationSettingsBuilder> biomes = new ArrayList<>();
		for (int i = 3; i < args.length; i++) {
			ResourceLocation biome = new ResourceLocation(args[i]);
			BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
			mod.forgeBus.post(new BiomeLoadingEvent(biome, generation));
			biomes.add(generation);
			for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
				if (!generation.getFeatures(step).isEmpty())
					System.out.println("biome " + biome + " " + step + ": " + generation.getFeatures(step).size() + " features");
		}

		Map<String, Integer> counts = new TreeMap<>();
		for (ResourceKey<Level> dimension : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) {
			ServerLevel level = new ServerLevel(dimension, SURFACE_HEIGHT, new StructureManager(mod.classLoader));
			// One Random per dimension, seeded identically and shared across all its chunks,
			// whereas Minecraft reseeds decoration for each chunk.
			Random random = new Random(seed);
			for (int chunk = 0; chunk < chunks; chunk++) {
				// Chunks are laid out 64 to a row and take biomes in turn: chunk 130 gets origin
				// (32, 0, 32) and biome 130 mod the biome count.
				BlockPos origin = new BlockPos(chunk % 64 * 16, 0, chunk / 64 * 16);
				for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
					for (Supplier<ConfiguredFeature<?, ?>> feature : biomes.get(chunk % biomes.size()).getFeatures(step))
						feature.get().m_65385_(level, random, origin);
			}
			for (ServerLevel.Placement placement : level.placements) {
				System.out.println(dimension + " " + placement.template() + " at " + placement.pos() + " " + placement.mirror() + " " + placement.rotation());
				counts.merge(dimension + " " + placement.template(), 1, Integer::sum);
			}
		}
		counts.forEach((key, count) -> System.out.println(key + ": " + count));
	}

	private static <V extends ForgeRegistryEntry<V>> List<ResourceLocation> names(ForgeRegistry<V> registry) {
		return registry.getValues().stream().map(ForgeRegistryEntry::getRegistryName).toList();
	}
}
