// Stand-in for Minecraft's Mirror, written for this mod; not Minecraft's code.
package net.minecraft.world.level.block;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK
}
