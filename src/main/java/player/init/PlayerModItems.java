/*
 * Builds the mod's spawn egg while the class initializes, adds it to a list, and hands every
 * listed item to Forge when the mod bus fires the item registration event. Each item field adds
 * itself through register, so the list must exist before any item field is initialized.
 */
package player.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PlayerModItems {
	/**
	 * Must stay above PLAYER: static fields initialize in text order, so moving it below would
	 * make register add to a null list.
	 */
	private static final List<Item> REGISTRY = new ArrayList<>();

	/**
	 * PlayerModEntities.PLAYER must already be set when this class initializes.
	 */
	public static final Item PLAYER = register(new SpawnEggItem(PlayerModEntities.PLAYER, 0xFF00CC99, 0xFFFFCC99, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)).setRegistryName("player_spawn_egg"));

	/**
	 * Items are registered in the order register received them; at present the array holds PLAYER
	 * alone.
	 */
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(REGISTRY.toArray(Item[]::new));
	}

	/**
	 * Returns its argument so that a field can be created and listed in one expression; it does
	 * not check for duplicates.
	 */
	private static Item register(Item item) {
		REGISTRY.add(item);
		return item;
	}
}
