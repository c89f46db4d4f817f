// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.RotationSegment: 16-step rotations (signs, skulls) and degrees.
package net.minecraft.world.level.block.state.properties;

import java.util.Optional;
import net.minecraft.core.Direction;

public final class RotationSegment {
	private RotationSegment() {
	}

	public static int convertToSegment(float degrees) {
		return Math.round(degrees / 22.5F) & 15;
	}

	public static int convertToSegment(Direction direction) {
		return direction.getAxis().isVertical() ? 0 : direction.get2DDataValue() * 4;
	}

	public static float convertToDegrees(int segment) {
		return segment * 22.5F;
	}

	public static Optional<Direction> convertToDirection(int segment) {
		return switch (segment & 15) {
			case 0 -> Optional.of(Direction.SOUTH);
			case 4 -> Optional.of(Direction.WEST);
			case 8 -> Optional.of(Direction.NORTH);
			case 12 -> Optional.of(Direction.EAST);
			default -> Optional.empty();
		};
	}
}
