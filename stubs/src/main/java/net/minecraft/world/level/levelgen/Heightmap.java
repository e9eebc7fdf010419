// Stand-in for Minecraft's Heightmap, written for this mod; not Minecraft's code.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		OCEAN_FLOOR_WG
	}
}
