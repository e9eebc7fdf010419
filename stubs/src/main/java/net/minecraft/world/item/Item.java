// Stand-in for Minecraft's Item, written for this mod; not Minecraft's code.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
	public Item(Item.Properties properties) {
	}

	public static class Properties {
		/**
		 * tab
		 */
		public Item.Properties m_41491_(CreativeModeTab category) {
			return this;
		}
	}
}
