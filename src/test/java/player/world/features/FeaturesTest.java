/*
 * Checks each configured feature against a flat level whose surface is always SURFACE and a Random
 * that replays fixed draws. A first draw of threshold - 1 must place the feature's template in
 * every listed dimension and nowhere else. A first draw of threshold must place nothing. A Case
 * pairs a feature with its expected template, dimensions, threshold and height offset.
 */
package player.world.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.PrimitiveIterator;
import java.util.Random;
import java.util.Set;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

class FeaturesTest {
	private static final int SURFACE = 64;
	/**
	 * The test expects x 37 and z -39, which is this origin moved by the scripted draws 5 and 9.
	 */
	private static final BlockPos ORIGIN = new BlockPos(32, 0, -48);
	private static final Set<ResourceKey<Level>> OVERWORLD = Set.of(Level.f_46428_);
	private static final Set<ResourceKey<Level>> OVERWORLD_AND_NETHER = Set.of(Level.f_46428_, Level.f_46429_);

	record Case(ConfiguredFeature<?, ?> feature, String template, Set<ResourceKey<Level>> dimensions, int threshold, int yOffset) {
	}

	static Stream<Case> features() {
		// Portalyspawn places the same template as Netherportalspawnstructure but one block lower,
		// hence its yOffset of -1.
		return Stream.of(new Case(Oak1Feature.CONFIGURED_FEATURE, "oak1", OVERWORLD, 10000, 0), new Case(Oak2Feature.CONFIGURED_FEATURE, "oak2", OVERWORLD, 10000, 0),
				new Case(Birch1Feature.CONFIGURED_FEATURE, "birch1", OVERWORLD, 10000, 0), new Case(BirchFeature.CONFIGURED_FEATURE, "birch2", OVERWORLD, 10000, 0),
				new Case(Hut1Feature.CONFIGURED_FEATURE, "hut1", OVERWORLD, 10000, 0), new Case(Hut2Feature.CONFIGURED_FEATURE, "hut2", OVERWORLD, 10000, 0),
				new Case(Dirt1Feature.CONFIGURED_FEATURE, "noob", OVERWORLD, 1000, 0), new Case(Dirt2Feature.CONFIGURED_FEATURE, "dirt", OVERWORLD, 1000, 0),
				new Case(Dirt3Feature.CONFIGURED_FEATURE, "dirtcheep", OVERWORLD, 1000, 0),
				new Case(Crafting1Feature.CONFIGURED_FEATURE, "crafting", OVERWORLD_AND_NETHER, 2000, 0),
				new Case(Crafting2Feature.CONFIGURED_FEATURE, "crafting2", OVERWORLD_AND_NETHER, 2000, 0),
				new Case(Crafting3Feature.CONFIGURED_FEATURE, "crafting3", OVERWORLD_AND_NETHER, 2000, 0),
				new Case(Crafting4Feature.CONFIGURED_FEATURE, "crafting4", OVERWORLD_AND_NETHER, 2000, 0),
				new Case(Crafting5Feature.CONFIGURED_FEATURE, "crafting5", OVERWORLD_AND_NETHER, 2000, 0),
				new Case(TorchFeature.CONFIGURED_FEATURE, "torch", OVERWORLD_AND_NETHER, 5000, 0),
				new Case(NetherportalspawnstructureFeature.CONFIGURED_FEATURE, "nether_portal_structure_spawn", OVERWORLD_AND_NETHER, 750, 0),
				new Case(PortalyspawnFeature.CONFIGURED_FEATURE, "nether_portal_structure_spawn", OVERWORLD_AND_NETHER, 750, -1));
	}

	/**
	 * The draws come in the features' order: roll, count, x, z, mirror, rotation.
	 */
	private static Random draws(int roll) {
		// The first draw is roll - 1, so draws(threshold) lands just under the threshold and
		// draws(threshold + 1) exactly on it.
		PrimitiveIterator.OfInt next = IntStream.of(roll - 1, 0, 5, 9, 1, 2).iterator();
		return new Random() {
			@Override
			public int nextInt(int bound) {
				// Only nextInt(int) is replayed and its bound ignored; a seventh call would throw
				// NoSuchElementException, and other Random methods are not scripted.
				return next.nextInt();
			}
		};
	}

	private static ServerLevel level(ResourceKey<Level> dimension, ClassLoader resources) {
		return new ServerLevel(dimension, SURFACE, new StructureManager(resources));
	}

	@ParameterizedTest
	@MethodSource("features")
	void placesItsTemplateInItsDimensionsWhenTheRollPasses(Case feature) {
		// The third key is in no Case's set, so every feature must fail there.
		for (ResourceKey<Level> dimension : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) {
			// A fresh level per dimension keeps placements from earlier iterations out of the
			// check.
			ServerLevel level = level(dimension, getClass().getClassLoader());
			boolean listed = feature.dimensions.contains(dimension);
			assertEquals(listed, feature.feature.m_65385_(level, draws(feature.threshold), ORIGIN), dimension.toString());
			// Listed dimensions must hold exactly this one placement, with the mirror and rotation
			// the draws 1 and 2 are expected to select.
			assertEquals(listed ? List.of(new ServerLevel.Placement(new ResourceLocation("player", feature.template), new BlockPos(37, SURFACE + feature.yOffset, -39), Mirror.LEFT_RIGHT,
					Rotation.CLOCKWISE_180)) : List.of(), level.placements);
		}
		// Every Case lists the overworld, so a refusal here can only come from the roll.
		ServerLevel level = level(Level.f_46428_, getClass().getClassLoader());
		assertFalse(feature.feature.m_65385_(level, draws(feature.threshold + 1), ORIGIN));
		assertTrue(level.placements.isEmpty());
	}

	@Test
	void aMissingTemplatePlacesNothing() {
		// No URLs and no parent beyond the bootstrap loader, so no template resource can be found.
		ServerLevel level = level(Level.f_46428_, new URLClassLoader(new URL[0], null));
		// A first draw of 0 passes any threshold, so only the missing template can stop placement.
		assertFalse(new TorchFeature().m_65815_(FeatureConfiguration.f_67737_).m_65385_(level, draws(1), ORIGIN));
		assertTrue(level.placements.isEmpty());
	}
}
