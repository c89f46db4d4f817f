// Stand-in for Minecraft's net.minecraft.world.level.WorldGenLevel: the level features generate into.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface WorldGenLevel extends ServerLevelAccessor {
	long getSeed();

	default boolean ensureCanWrite(BlockPos pos) {
		return true;
	}
}
