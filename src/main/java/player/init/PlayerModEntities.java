/*
 * Builds the mod's single entity type during class initialization and queues it in REGISTRY. One
 * mod-bus handler registers everything queued when the entity-type registry event arrives. A
 * second mod-bus handler gives that type its attributes.
 */
package player.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import player.entity.PlayerEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PlayerModEntities {
	/**
	 * Filled by register while the static fields initialize, before registerEntities can run.
	 */
	private static final List<EntityType<?>> REGISTRY = new ArrayList<>();

	/**
	 * Must stay declared below REGISTRY: static fields initialize in textual order, so above it
	 * register would add to a still-null list and class loading would fail.
	 */
	public static final EntityType<PlayerEntity> PLAYER = register("player",
			EntityType.Builder.m_20704_(PlayerEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f).m_20712_("player"));

	@SubscribeEvent
	public static void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		// The array constructor reference gives registerAll an EntityType[] holding the queued
		// types in declaration order.
		event.getRegistry().registerAll(REGISTRY.toArray(EntityType[]::new));
	}

	/**
	 * A living entity cannot be created without its attributes.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(PLAYER, Mob.m_21552_().m_22265_());
	}

	private static <T extends Entity> EntityType<T> register(String registryName, EntityType<T> entityType) {
		REGISTRY.add(entityType.setRegistryName(registryName));
		return entityType;
	}
}
