// Stand-in for Minecraft's ServerLevel, written for this mod; not Minecraft's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

/**
 * A level with a flat surface at one height; it keeps the templates placed in it, in order.
 */
public class ServerLevel extends Level implements WorldGenLevel {
	public final List<Placement> placements = new ArrayList<>();
	private final int surfaceHeight;
	private final StructureManager structureManager;

	public ServerLevel(ResourceKey<Level> dimension, int surfaceHeight, StructureManager structureManager) {
		super(dimension);
		this.surfaceHeight = surfaceHeight;
		this.structureManager = structureManager;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		return surfaceHeight;
	}

	public StructureManager m_8875_() {
		return structureManager;
	}

	public record Placement(ResourceLocation template, BlockPos pos, Mirror mirror, Rotation rotation) {
	}
}
