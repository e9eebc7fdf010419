/*
 * Runs the mod through one client-side ModLoader built for the whole class. The registry events
 * and then the attribute event are posted to it, and every test only reads the shared registries
 * they filled. Configured features are reached by reflection through each feature class's public
 * static CONFIGURED_FEATURE field, and they are compared by identity.
 */
package player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.data.BuiltinRegistries;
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

import player.client.renderer.PlayerRenderer;
import player.entity.PlayerEntity;
import player.init.PlayerModEntities;
import player.init.PlayerModEntityRenderers;
import player.init.PlayerModFeatures;
import player.init.PlayerModItems;

/**
 * Loads the mod from its classes folder as Forge does, and fires the events that Forge fires.
 */
class PlayerModTest {
	/**
	 * Relative, so it resolves against the working directory; tests need the project root as
	 * working directory and compiled classes already there.
	 */
	private static final Path CLASSES = Path.of("target/classes");
	/**
	 * These three registries are shared by all tests: load fills them once and the tests only read
	 * them.
	 */
	private static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	private static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
	private static final ForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry<>();
	private static ModLoader client;

	@BeforeAll
	static void load() throws Exception {
		client = new ModLoader(CLASSES, Dist.CLIENT);
		// Posted once in a fixed order: items, entity types, features, then attributes; the
		// renderer event is left to the rendering test.
		client.modBus.post(new RegistryEvent.Register<>(Item.class, ITEMS));
		client.modBus.post(new RegistryEvent.Register<>(EntityType.class, ENTITY_TYPES));
		client.modBus.post(new RegistryEvent.Register<>(Feature.class, FEATURES));
		client.modBus.post(new EntityAttributeCreationEvent());
	}

	@Test
	void loadingStartsTheModAndRegistersItsSubscribersOnTheirBusesAndSides() throws Exception {
		assertInstanceOf(PlayerMod.class, client.mod);
		// The client mod bus takes all four init classes, while the Forge bus takes only the
		// nested biome loader.
		assertEquals(Set.of(PlayerModItems.class, PlayerModEntities.class, PlayerModFeatures.class, PlayerModEntityRenderers.class), Set.copyOf(client.modBus.subscribers));
		assertEquals(List.of(PlayerModFeatures.class.getName() + "$BiomeFeatureLoader"), client.forgeBus.subscribers.stream().map(Class::getName).toList());
		// A dedicated-server loader must pick up the same classes minus PlayerModEntityRenderers,
		// the one client-only subscriber.
		ModLoader server = new ModLoader(CLASSES, Dist.DEDICATED_SERVER);
		assertEquals(Set.of(PlayerModItems.class, PlayerModEntities.class, PlayerModFeatures.class), Set.copyOf(server.modBus.subscribers));
	}

	@Test
	void aModLocationWithoutModsTomlFails(@TempDir Path empty) {
		// Without META-INF/mods.toml the loader must refuse the location, and its message must
		// name that file.
		assertTrue(assertThrows(IllegalArgumentException.class, () -> new ModLoader(empty, Dist.CLIENT)).getMessage().contains("META-INF/mods.toml"));
	}

	@Test
	void registryEventsRegisterTheFeaturesTheirConfiguredFeaturesAndTheSpawnEgg() throws Exception {
		assertEquals(List.of(new ResourceLocation("player:player_spawn_egg")), ITEMS.getValues().stream().map(Item::getRegistryName).toList());
		// Seventeen feature names; the second birch tree is registered as plain birch, not
		// birch_2.
		assertEquals(Set.of("oak_1", "oak_2", "birch_1", "birch", "hut_1", "hut_2", "dirt_1", "dirt_2", "dirt_3", "crafting_1", "crafting_2", "crafting_3", "crafting_4", "crafting_5", "torch",
				"netherportalspawnstructure", "portalyspawn").stream().map(name -> new ResourceLocation("player", name)).collect(Collectors.toSet()),
				FEATURES.getValues().stream().map(Feature::getRegistryName).collect(Collectors.toSet()));
		// Identity, not equality: each feature's static configured feature must be the exact
		// object registered under the same name.
		for (Feature<?> feature : FEATURES.getValues())
			assertSame(configured(feature), BuiltinRegistries.f_123861_.get(feature.getRegistryName()));
	}

	@Test
	void biomeLoadingAddsTreesToTheirBiomesAndTheRestEverywhere() {
		// Of the seventeen features these four are trees, leaving 13 that every biome gets.
		Set<String> trees = Set.of("oak_1", "oak_2", "birch_1", "birch");
		List<ConfiguredFeature<?, ?>> everywhere = FEATURES.getValues().stream().filter(feature -> !trees.contains(feature.getRegistryName().getPath())).map(PlayerModTest::configured).toList();
		assertEquals(13, everywhere.size());
		// Biome names without a namespace parse under minecraft; plains gets just the 13, while
		// forest and birch_forest each get 13 plus their two trees, 15.
		assertEquals(Set.copyOf(everywhere), surfaceFeatures("plains", 13));
		assertEquals(Stream.concat(everywhere.stream(), Stream.of(configured("oak_1"), configured("oak_2"))).collect(Collectors.toSet()), surfaceFeatures("forest", 15));
		assertEquals(Stream.concat(everywhere.stream(), Stream.of(configured("birch_1"), configured("birch"))).collect(Collectors.toSet()), surfaceFeatures("birch_forest", 15));
	}

	@Test
	void theSpawnEggCreatesAPlayerEntity() {
		SpawnEggItem egg = (SpawnEggItem) ITEMS.getValue(new ResourceLocation("player:player_spawn_egg"));
		// The egg's entity type creates the entity in a fresh overworld with its surface at 64.
		Entity entity = egg.m_43228_().m_20615_(new ServerLevel(Level.f_46428_, 64, new StructureManager(client.classLoader)));
		assertInstanceOf(PlayerEntity.class, entity);
		// assertSame proves the factory hands the entity the registered type instance itself, not
		// another EntityType.
		assertSame(ENTITY_TYPES.getValue(new ResourceLocation("player:player")), entity.getType());
	}

	@Test
	void theClientRendersThePlayerWithThePlayerModelAnArmorLayerAndATextureTheModHolds() {
		EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
		// Posted only here, so the providers map is filled by this test alone.
		client.modBus.post(event);
		PlayerRenderer renderer = assertInstanceOf(PlayerRenderer.class,
				event.providers.get(ENTITY_TYPES.getValue(new ResourceLocation("player:player"))).create(new EntityRendererProvider.Context()));
		assertEquals(ModelLayers.f_171162_, renderer.getModel().root.layer());
		assertEquals(1, renderer.layers.size());
		assertEquals(ModelLayers.f_171164_, renderer.layers.get(0).innerModel.root.layer());
		assertEquals(ModelLayers.f_171165_, renderer.layers.get(0).outerModel.root.layer());
		// Passing null shows the texture cannot depend on the entity; it is then looked up under
		// assets/namespace/path.
		ResourceLocation texture = renderer.m_5478_(null);
		assertNotNull(client.classLoader.getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()), texture.toString());
	}

	private static ConfiguredFeature<?, ?> configured(String name) {
		// Looks the name up under the player namespace, where the registered features are named.
		return configured(FEATURES.getValue(new ResourceLocation("player", name)));
	}

	private static ConfiguredFeature<?, ?> configured(Feature<?> feature) {
		try {
			// get(null) reads the static field; a class without a public CONFIGURED_FEATURE fails
			// the test through AssertionError.
			return (ConfiguredFeature<?, ?>) feature.getClass().getField("CONFIGURED_FEATURE").get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * The features a biome gets, all at SURFACE_STRUCTURES, each once.
	 */
	private static Set<ConfiguredFeature<?, ?>> surfaceFeatures(String biome, int count) {
		BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
		client.forgeBus.post(new BiomeLoadingEvent(new ResourceLocation(biome), generation));
		// Every step but SURFACE_STRUCTURES must stay empty, and that step must hold exactly count
		// entries.
		for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
			assertEquals(step == GenerationStep.Decoration.SURFACE_STRUCTURES ? count : 0, generation.getFeatures(step).size(), biome + " " + step);
		// The set is built after the size check, so a duplicate shrinks it and the caller's
		// equality fails.
		return generation.getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES).stream().map(Supplier::get).collect(Collectors.toSet());
	}
}
