// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CaveSurface: floor or ceiling of a cave.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.Direction;

public enum CaveSurface {
	CEILING(Direction.UP, 1),
	FLOOR(Direction.DOWN, -1);

	private final Direction direction;
	private final int y;

	CaveSurface(Direction direction, int y) {
		this.direction = direction;
		this.y = y;
	}

	public Direction getDirection() {
		return direction;
	}

	public String getSerializedName() {
		return name().toLowerCase(java.util.Locale.ROOT);
	}

	public int getY() {
		return y;
	}
}
