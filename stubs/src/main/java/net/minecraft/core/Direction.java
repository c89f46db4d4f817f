// Stand-in for Minecraft's net.minecraft.core.Direction: the six block faces.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

/**
 * Follows Minecraft's face table of data values, opposites and normals. It gives different results
 * for negative data values and for the zero vector in getNearest.
 */
public enum Direction implements StringRepresentable {
	DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
	UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
	NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
	SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
	WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
	EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

	public static final StringRepresentable.EnumCodec<Direction> CODEC = StringRepresentable.fromEnum(Direction::values);
	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

	private final int data3d;
	private final int oppositeIndex;
	private final int data2d;
	private final String name;
	private final Axis axis;
	private final Vec3i normal;

	Direction(int data3d, int oppositeIndex, int data2d, String name, Axis axis, int x, int y, int z) {
		this.data3d = data3d;
		this.oppositeIndex = oppositeIndex;
		this.data2d = data2d;
		this.name = name;
		this.axis = axis;
		this.normal = new Vec3i(x, y, z);
	}

	public int get3DDataValue() { return data3d; }

	public int get2DDataValue() { return data2d; }

	public Direction getOpposite() { return values()[oppositeIndex]; }

	public Direction getClockWise() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction getCounterClockWise() { return getClockWise().getOpposite(); }

	public int getStepX() { return normal.getX(); }

	public int getStepY() { return normal.getY(); }

	public int getStepZ() { return normal.getZ(); }

	public Vec3i getNormal() { return normal; }

	public Axis getAxis() { return axis; }

	public AxisDirection getAxisDirection() { return normal.getX() + normal.getY() + normal.getZ() > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE; }

	public String getName() { return name; }

	@Override
	public String getSerializedName() { return name; }

	public float toYRot() { return (float) ((data2d & 3) * 90); }

	/**
	 * Wraps with Math.floorMod, so -1 gives EAST (index 5). Minecraft takes the absolute value of
	 * value % 6, which gives UP (index 1) for -1.
	 */
	public static Direction from3DDataValue(int value) { return values()[Math.floorMod(value, 6)]; }

	/**
	 * Wraps the same way, so -1 gives BY_2D[3], EAST, here. Minecraft's abs(value % 4) gives index
	 * 1, WEST.
	 */
	public static Direction from2DDataValue(int value) { return BY_2D[Math.floorMod(value, 4)]; }

	public static Direction fromYRot(double yRot) { return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3); }

	public static Direction byName(String name) {
		for (Direction d : values()) if (d.name.equals(name)) return d;
		return null;
	}

	public static Direction fromAxisAndDirection(Axis axis, AxisDirection dir) {
		for (Direction d : values()) if (d.axis == axis && d.getAxisDirection() == dir) return d;
		throw new IllegalArgumentException(axis + " " + dir);
	}

	/**
	 * Starts from negative infinity, so the zero vector yields DOWN, the first face whose dot
	 * product of 0 beats it. Minecraft starts from Float.MIN_VALUE, so no face beats it and NORTH
	 * is returned.
	 */
	public static Direction getNearest(double x, double y, double z) {
		Direction best = NORTH;
		double bestDot = Double.NEGATIVE_INFINITY;
		for (Direction d : values()) {
			double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ();
			if (dot > bestDot) {
				bestDot = dot;
				best = d;
			}
		}
		return best;
	}

	/** All six directions, the one the entity looks along most first. */
	public static Direction[] orderedByNearest(net.minecraft.world.entity.Entity entity) {
		double yaw = Math.toRadians(entity.getYRot()), pitch = Math.toRadians(entity.getXRot());
		double x = -Math.sin(yaw) * Math.cos(pitch), y = -Math.sin(pitch), z = Math.cos(yaw) * Math.cos(pitch);
		return Arrays.stream(values())
				.sorted(java.util.Comparator.comparingDouble(d -> -(x * d.getStepX() + y * d.getStepY() + z * d.getStepZ())))
				.toArray(Direction[]::new);
	}

	public static Direction getRandom(RandomSource random) { return values()[random.nextInt(6)]; }

	public static Stream<Direction> stream() { return Arrays.stream(values()); }

	@Override
	public String toString() { return name; }

	public enum AxisDirection {
		POSITIVE(1), NEGATIVE(-1);

		private final int step;

		AxisDirection(int step) { this.step = step; }

		public int getStep() { return step; }

		public AxisDirection opposite() { return this == POSITIVE ? NEGATIVE : POSITIVE; }
	}

	public enum Axis implements StringRepresentable, Predicate<Direction> {
		X("x"), Y("y"), Z("z");

		public static final StringRepresentable.EnumCodec<Axis> CODEC = StringRepresentable.fromEnum(Axis::values);
		private final String name;

		Axis(String name) { this.name = name; }

		public boolean isVertical() { return this == Y; }

		public boolean isHorizontal() { return this != Y; }

		public int choose(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }

		public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }

		public Plane getPlane() { return this == Y ? Plane.VERTICAL : Plane.HORIZONTAL; }

		public String getName() { return name; }

		@Override
		public String getSerializedName() { return name; }

		@Override
		public boolean test(Direction d) { return d != null && d.getAxis() == this; }

		public static Axis byName(String name) {
			for (Axis a : values()) if (a.name.equals(name)) return a;
			return null;
		}

		public static Axis getRandom(RandomSource random) { return values()[random.nextInt(3)]; }
	}

	public enum Plane implements Iterable<Direction>, Predicate<Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

		private final List<Direction> faces;

		Plane(Direction... faces) { this.faces = List.of(faces); }

		public Direction getRandomDirection(RandomSource random) { return faces.get(random.nextInt(faces.size())); }

		public Axis getRandomAxis(RandomSource random) { return getRandomDirection(random).getAxis(); }

		@Override
		public boolean test(Direction d) { return d != null && faces.contains(d); }

		@Override
		public Iterator<Direction> iterator() { return faces.iterator(); }

		public Stream<Direction> stream() { return faces.stream(); }

		public int length() { return faces.size(); }
	}
}
