// Stand-in for Minecraft's net.minecraft.world.level.block.Mirror: mirroring along the x or z axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;

public enum Mirror implements StringRepresentable {
	NONE("none"),
	LEFT_RIGHT("left_right"),
	FRONT_BACK("front_back");

	private final String id;

	Mirror(String id) {
		this.id = id;
	}

	/** Mirrors a value out of positionCount positions on a circle. */
	public int mirror(int value, int positionCount) {
		int half = positionCount / 2;
		int v = value > half ? value - positionCount : value;
		return switch (this) {
			case LEFT_RIGHT -> Math.floorMod(half - v, positionCount);
			case FRONT_BACK -> Math.floorMod(positionCount - v, positionCount);
			case NONE -> value;
		};
	}

	/** The rotation that does to this direction what the mirror does. */
	public Rotation getRotation(Direction d) {
		Direction.Axis axis = d.getAxis();
		return (this != LEFT_RIGHT || axis != Direction.Axis.Z) && (this != FRONT_BACK || axis != Direction.Axis.X) ? Rotation.NONE : Rotation.CLOCKWISE_180;
	}

	public Direction mirror(Direction d) {
		if (this == FRONT_BACK && d.getAxis() == Direction.Axis.X || this == LEFT_RIGHT && d.getAxis() == Direction.Axis.Z) {
			return d.getOpposite();
		}
		return d;
	}

	@Override
	public String getSerializedName() {
		return id;
	}
}
