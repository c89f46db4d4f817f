// Stand-in for Minecraft's net.minecraft.world.level.BlockAndTintGetter: blocks plus the light and biome tint needed to colour them.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public interface BlockAndTintGetter extends BlockGetter {
	int getBlockTint(BlockPos pos, ColorResolver resolver);

	int getBrightness(LightLayer layer, BlockPos pos);

	/** How much a face is darkened by its direction (top faces full, bottom half). */
	default float getShade(Direction direction, boolean shade) {
		if (!shade) {
			return 1.0F;
		}
		return switch (direction) {
			case DOWN -> 0.5F;
			case UP -> 1.0F;
			case NORTH, SOUTH -> 0.8F;
			case WEST, EAST -> 0.6F;
		};
	}
}
