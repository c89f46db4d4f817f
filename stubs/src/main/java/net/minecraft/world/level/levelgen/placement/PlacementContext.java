// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementContext: the world a placed feature's positions are worked out in.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class PlacementContext {
	private final WorldGenLevel level;

	public PlacementContext(WorldGenLevel level) {
		this.level = level;
	}

	public WorldGenLevel getLevel() {
		return level;
	}

	public int getMinBuildHeight() {
		return level.getMinBuildHeight();
	}

	public int getMaxBuildHeight() {
		return level.getMaxBuildHeight();
	}

	public BlockState getBlockState(BlockPos pos) {
		return level.getBlockState(pos);
	}

	/** One above the highest block of the column that counts for the given kind, or the bottom if none does. */
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--)
			if (type.isOpaque().test(level.getBlockState(new BlockPos(x, y, z))))
				return y + 1;
		return getMinBuildHeight();
	}
}
