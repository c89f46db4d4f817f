// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes: makes and combines box-list shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
	private static final VoxelShape EMPTY = new VoxelShape(List.of());
	private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

	private Shapes() {
	}

	public static VoxelShape empty() {
		return EMPTY;
	}

	public static VoxelShape block() {
		return BLOCK;
	}

	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return create(x1, y1, z1, x2, y2, z2);
	}

	public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) {
		return create(new AABB(x1, y1, z1, x2, y2, z2));
	}

	public static VoxelShape create(AABB box) {
		return new VoxelShape(List.of(box));
	}

	public static VoxelShape or(VoxelShape a, VoxelShape... others) {
		VoxelShape s = a;
		for (VoxelShape o : others) {
			s = join(s, o, BooleanOp.OR);
		}
		return s;
	}

	public static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
		boolean onlyA = op.apply(true, false), onlyB = op.apply(false, true), both = op.apply(true, true);
		List<AABB> out = new ArrayList<>();
		// OR only joins both box lists and keeps any overlaps; AND keeps the overlap of each
		// intersecting pair; any other op throws. The game merges voxels for every op.
		if (onlyA && onlyB && both) {
			out.addAll(a.toAabbs());
			out.addAll(b.toAabbs());
		} else if (both && !onlyA && !onlyB) {
			for (AABB x : a.toAabbs()) {
				for (AABB y : b.toAabbs()) {
					if (x.intersects(y)) {
						out.add(x.intersect(y));
					}
				}
			}
		} else {
			throw new UnsupportedOperationException("shape operation not supported by the stand-in");
		}
		return new VoxelShape(out);
	}

	public static boolean joinIsNotEmpty(VoxelShape a, VoxelShape b, BooleanOp op) {
		return !join(a, b, op).isEmpty();
	}

	public interface DoubleLineConsumer {
		void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
	}
}
