// Stand-in for Minecraft's CreativeModeTab, written for this mod; not Minecraft's code.
package net.minecraft.world.item;

public class CreativeModeTab {
	/**
	 * The misc tab.
	 */
	public static final CreativeModeTab f_40753_ = new CreativeModeTab();
}
