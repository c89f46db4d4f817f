// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap: kinds of surface height.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE_WG(state -> !state.isAir()),
		WORLD_SURFACE(state -> !state.isAir()),
		OCEAN_FLOOR_WG(state -> !state.isAir() && !state.is(Blocks.WATER)),
		OCEAN_FLOOR(state -> !state.isAir() && !state.is(Blocks.WATER)),
		/**
		 * Minecraft counts motion-blocking or fluid states, here any non-air.
		 */
		MOTION_BLOCKING(state -> !state.isAir()),
		MOTION_BLOCKING_NO_LEAVES(state -> !state.isAir() && !state.is(net.minecraft.tags.BlockTags.LEAVES));

		private final Predicate<BlockState> isOpaque;

		Types(Predicate<BlockState> isOpaque) {
			this.isOpaque = isOpaque;
		}

		/** Whether a block of this state stops the column for this kind of height. */
		public Predicate<BlockState> isOpaque() {
			return isOpaque;
		}
	}
}
