// Stand-in for Minecraft's net.minecraft.world.level.chunk.LevelChunk: a view of one chunk column of a level.
package net.minecraft.world.level.chunk;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
	private final Level level;
	private final ChunkPos pos;

	public LevelChunk(Level level, ChunkPos pos) {
		this.level = level;
		this.pos = pos;
	}

	public ChunkPos getPos() {
		return pos;
	}

	public Level getLevel() {
		return level;
	}

	public BlockState getBlockState(BlockPos p) {
		return level.getBlockState(p);
	}

	public BlockEntity getBlockEntity(BlockPos p) {
		return level.getBlockEntity(p);
	}

	/** The block entities inside this column. */
	public Map<BlockPos, BlockEntity> getBlockEntities() {
		Map<BlockPos, BlockEntity> out = new LinkedHashMap<>();
		for (BlockEntity be : level.getBlockEntities()) {
			if (new ChunkPos(be.getBlockPos()).equals(pos)) {
				out.put(be.getBlockPos(), be);
			}
		}
		return out;
	}

	/**
	 * Does nothing here, whereas Minecraft records the flag so the chunk gets saved.
	 */
	public void setUnsaved(boolean unsaved) {
	}
}
