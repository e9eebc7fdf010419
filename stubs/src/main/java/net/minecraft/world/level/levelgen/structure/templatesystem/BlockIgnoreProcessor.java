// Stand-in for Minecraft's BlockIgnoreProcessor, written for this mod; not Minecraft's code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class BlockIgnoreProcessor {
	/**
	 * Ignores structure blocks.
	 */
	public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor();
}
