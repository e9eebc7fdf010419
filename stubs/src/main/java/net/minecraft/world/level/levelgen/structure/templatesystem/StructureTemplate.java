// Stand-in for Minecraft's StructureTemplate, written for this mod; not Minecraft's code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Placing records the template, position, mirror and rotation in the level instead of blocks.
 */
public class StructureTemplate {
	private final ResourceLocation id;
	private final boolean loaded;

	StructureTemplate(ResourceLocation id, boolean loaded) {
		this.id = id;
		this.loaded = loaded;
	}

	/**
	 * placeInWorld: an empty template places nothing.
	 */
	public boolean m_74536_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
		if (!loaded)
			return false;
		level.m_6018_().placements.add(new ServerLevel.Placement(id, pos, settings.mirror, settings.rotation));
		return true;
	}
}
