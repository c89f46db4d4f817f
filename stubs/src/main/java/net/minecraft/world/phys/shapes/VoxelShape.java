// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a shape kept as a union of boxes (block units).
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) {
		this.boxes = List.copyOf(boxes);
	}

	public boolean isEmpty() {
		return boxes.isEmpty();
	}

	public List<AABB> toAabbs() {
		return boxes;
	}

	public AABB bounds() {
		if (boxes.isEmpty()) {
			throw new UnsupportedOperationException("No bounds for empty shape.");
		}
		AABB b = boxes.get(0);
		for (AABB o : boxes) {
			b = b.minmax(o);
		}
		return b;
	}

	public double min(Direction.Axis axis) {
		return boxes.isEmpty() ? Double.POSITIVE_INFINITY : bounds().min(axis);
	}

	public double max(Direction.Axis axis) {
		return boxes.isEmpty() ? Double.NEGATIVE_INFINITY : bounds().max(axis);
	}

	public VoxelShape optimize() {
		// Drops only flat boxes and exact duplicates; overlapping or touching boxes stay separate,
		// while the game rebuilds the shape into merged boxes.
		List<AABB> out = new ArrayList<>();
		for (AABB b : boxes) {
			if (b.getXsize() > 0 && b.getYsize() > 0 && b.getZsize() > 0 && !out.contains(b)) {
				out.add(b);
			}
		}
		return new VoxelShape(out);
	}

	public VoxelShape move(double dx, double dy, double dz) {
		List<AABB> out = new ArrayList<>();
		for (AABB b : boxes) {
			out.add(b.move(dx, dy, dz));
		}
		return new VoxelShape(out);
	}

	public void forAllBoxes(Shapes.DoubleLineConsumer action) {
		for (AABB b : boxes) {
			action.consume(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ);
		}
	}

	@Override
	public String toString() {
		return "VoxelShape" + boxes;
	}
}
