// Stand-in for Minecraft's net.minecraft.world.level.block.Rotation: a quarter-turn rotation about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum Rotation implements StringRepresentable {
	NONE("none", 0),
	CLOCKWISE_90("clockwise_90", 1),
	CLOCKWISE_180("180", 2),
	COUNTERCLOCKWISE_90("counterclockwise_90", 3);

	private final String id;
	private final int quarters;

	Rotation(String id, int quarters) {
		this.id = id;
		this.quarters = quarters;
	}

	public Rotation getRotated(Rotation other) {
		return values()[(quarters + other.quarters) & 3];
	}

	public Direction rotate(Direction d) {
		if (d.getAxis() == Direction.Axis.Y) {
			return d;
		}
		for (int i = 0; i < quarters; i++) {
			d = d.getClockWise();
		}
		return d;
	}

	/** Turns a value out of positionCount positions on a circle (such as a 16-step sign rotation). */
	public int rotate(int value, int positionCount) {
		return Math.floorMod(value + positionCount * quarters / 4, positionCount);
	}

	public static Rotation getRandom(RandomSource random) {
		return values()[random.nextInt(4)];
	}

	@Override
	public String getSerializedName() {
		return id;
	}
}
