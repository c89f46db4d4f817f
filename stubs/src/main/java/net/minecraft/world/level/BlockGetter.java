// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter: read access to block states, fluids and block entities by position.
package net.minecraft.world.level;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter extends LevelHeightAccessor {
	BlockEntity getBlockEntity(BlockPos pos);

	BlockState getBlockState(BlockPos pos);

	FluidState getFluidState(BlockPos pos);

	default <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) {
		BlockEntity be = getBlockEntity(pos);
		return be != null && be.getType() == type ? Optional.of(type.cast(be)) : Optional.empty();
	}

	default int getLightEmission(BlockPos pos) {
		return getBlockState(pos).getLightEmission(this, pos);
	}

	default int getMaxLightLevel() {
		return 15;
	}

	/** Walks the ray block by block and returns the first block or fluid shape it enters, or a miss at the end point. */
	default BlockHitResult clip(ClipContext ctx) {
		Vec3 from = ctx.getFrom(), to = ctx.getTo();
		Vec3 dir = to.subtract(from);
		double len = dir.length();
		// Samples four points per block of ray length, so a block only grazed between samples is
		// skipped; Minecraft walks every block the ray crosses.
		int steps = (int) Math.ceil(len * 4) + 1;
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			Vec3 p = from.add(dir.scale((double) i / steps));
			BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
			if (pos.equals(last)) {
				continue;
			}
			last = pos;
			BlockState state = getBlockState(pos);
			BlockHitResult best = null;
			double bestT = Double.MAX_VALUE;
			for (VoxelShape shape : new VoxelShape[] {ctx.getBlockShape(state, this, pos), ctx.getFluidShape(getFluidState(pos), this, pos)}) {
				for (AABB b : shape.move(pos.getX(), pos.getY(), pos.getZ()).toAabbs()) {
					double[] hit = rayBox(from, dir, b);
					if (hit != null && hit[0] < bestT) {
						bestT = hit[0];
						Direction face = Direction.values()[(int) hit[1]];
						best = new BlockHitResult(from.add(dir.scale(hit[0])), face, pos, false);
					}
				}
			}
			if (best != null) {
				return best;
			}
		}
		Vec3 d = from.subtract(to);
		return BlockHitResult.miss(to, Direction.getNearest(d.x, d.y, d.z), BlockPos.containing(to.x, to.y, to.z));
	}

	/** Slab test: {t of entry in 0..1, index of the entered face} or null. */
	private static double[] rayBox(Vec3 o, Vec3 d, AABB b) {
		double tmin = 0, tmax = 1;
		int face = -1;
		double[] os = {o.x, o.y, o.z}, ds = {d.x, d.y, d.z}, mins = {b.minX, b.minY, b.minZ}, maxs = {b.maxX, b.maxY, b.maxZ};
		int[][] faces = {{Direction.WEST.ordinal(), Direction.EAST.ordinal()}, {Direction.DOWN.ordinal(), Direction.UP.ordinal()}, {Direction.NORTH.ordinal(), Direction.SOUTH.ordinal()}};
		for (int a = 0; a < 3; a++) {
			if (Math.abs(ds[a]) < 1.0E-9) {
				if (os[a] < mins[a] || os[a] > maxs[a]) {
					return null;
				}
				continue;
			}
			double t1 = (mins[a] - os[a]) / ds[a], t2 = (maxs[a] - os[a]) / ds[a];
			int f = ds[a] > 0 ? faces[a][0] : faces[a][1];
			if (t1 > t2) {
				double t = t1;
				t1 = t2;
				t2 = t;
			}
			if (t1 > tmin) {
				tmin = t1;
				face = f;
			}
			tmax = Math.min(tmax, t2);
			if (tmin > tmax) {
				return null;
			}
		}
		// A start inside the box gives the up face, and clip marks the hit as not inside;
		// Minecraft marks it inside, with the face against the ray.
		return face < 0 ? new double[] {0, Direction.UP.ordinal()} : new double[] {tmin, face};
	}
}
