// Stand-in for Minecraft's net.minecraft.core.BlockPos: the position of a block.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Box iteration works differently from Minecraft's BlockPos. Here betweenClosed and
 * betweenClosedStream build every position up front as a new immutable BlockPos. Minecraft walks
 * the box lazily with one reused MutableBlockPos, which callers must copy with immutable().
 */
public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	/**
	 * Decodes from any int list by index, so a list shorter than three throws
	 * IndexOutOfBoundsException. Minecraft's codec is built on a fixed-size int stream and returns
	 * a decode error instead.
	 */
	public static final Codec<BlockPos> CODEC = Codec.list(Codec.INT).xmap(l -> new BlockPos(l.get(0), l.get(1), l.get(2)), p -> List.of(p.getX(), p.getY(), p.getZ()));
	public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of((buf, pos) -> buf.writeLong(pos.asLong()), buf -> BlockPos.of(buf.readLong()));

	private static final int XZ_BITS = 26;
	private static final int Y_BITS = 12;

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(Vec3i v) {
		this(v.getX(), v.getY(), v.getZ());
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos containing(net.minecraft.core.Position p) {
		return containing(p.x(), p.y(), p.z());
	}

	/** Packs x (26 bits), z (26 bits) and y (12 bits) into one long. */
	public static long asLong(int x, int y, int z) {
		long mask26 = (1L << XZ_BITS) - 1, mask12 = (1L << Y_BITS) - 1;
		return ((x & mask26) << (XZ_BITS + Y_BITS)) | ((z & mask26) << Y_BITS) | (y & mask12);
	}

	public static BlockPos of(long packed) {
		int x = (int) (packed << 0 >> (XZ_BITS + Y_BITS));
		int z = (int) (packed << XZ_BITS >> (XZ_BITS + Y_BITS));
		int y = (int) (packed << (64 - Y_BITS) >> (64 - Y_BITS));
		return new BlockPos(x, y, z);
	}

	public long asLong() { return asLong(getX(), getY(), getZ()); }

	public Vec3 getCenter() { return new Vec3(getX() + 0.5, getY() + 0.5, getZ() + 0.5); }

	public Vec3 getBottomCenter() { return new Vec3(getX() + 0.5, getY(), getZ() + 0.5); }

	@Override
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }

	@Override
	public BlockPos offset(Vec3i v) { return offset(v.getX(), v.getY(), v.getZ()); }

	@Override
	public BlockPos subtract(Vec3i v) { return offset(-v.getX(), -v.getY(), -v.getZ()); }

	@Override
	public BlockPos multiply(int f) { return new BlockPos(getX() * f, getY() * f, getZ() * f); }

	@Override
	public BlockPos above() { return relative(Direction.UP, 1); }

	@Override
	public BlockPos above(int n) { return relative(Direction.UP, n); }

	@Override
	public BlockPos below() { return relative(Direction.DOWN, 1); }

	@Override
	public BlockPos below(int n) { return relative(Direction.DOWN, n); }

	public BlockPos north() { return relative(Direction.NORTH, 1); }

	public BlockPos north(int n) { return relative(Direction.NORTH, n); }

	public BlockPos south() { return relative(Direction.SOUTH, 1); }

	public BlockPos south(int n) { return relative(Direction.SOUTH, n); }

	public BlockPos west() { return relative(Direction.WEST, 1); }

	public BlockPos west(int n) { return relative(Direction.WEST, n); }

	public BlockPos east() { return relative(Direction.EAST, 1); }

	public BlockPos east(int n) { return relative(Direction.EAST, n); }

	public BlockPos relative(Direction d) { return relative(d, 1); }

	@Override
	public BlockPos relative(Direction d, int n) {
		return new BlockPos(getX() + d.getStepX() * n, getY() + d.getStepY() * n, getZ() + d.getStepZ() * n);
	}

	public BlockPos relative(Direction.Axis axis, int n) {
		return new BlockPos(getX() + (axis == Direction.Axis.X ? n : 0), getY() + (axis == Direction.Axis.Y ? n : 0), getZ() + (axis == Direction.Axis.Z ? n : 0));
	}

	@Override
	public BlockPos cross(Vec3i v) { return new BlockPos(super.cross(v)); }

	public BlockPos atY(int y) { return new BlockPos(getX(), y, getZ()); }

	public BlockPos immutable() { return this; }

	public MutableBlockPos mutable() { return new MutableBlockPos(getX(), getY(), getZ()); }

	public static Stream<BlockPos> betweenClosedStream(BlockPos a, BlockPos b) {
		return betweenClosedStream(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()),
				Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()), Math.max(a.getZ(), b.getZ()));
	}

	public static Stream<BlockPos> betweenClosedStream(AABB box) {
		return betweenClosedStream((int) Math.floor(box.minX), (int) Math.floor(box.minY), (int) Math.floor(box.minZ),
				(int) Math.floor(box.maxX), (int) Math.floor(box.maxY), (int) Math.floor(box.maxZ));
	}

	/**
	 * Visits x fastest, then z, then y, while Minecraft's iterator goes x, then y, then z. For the
	 * box (0,0,0)-(1,1,1), the third position is (0,0,1) here but (0,1,0) in Minecraft.
	 */
	public static Stream<BlockPos> betweenClosedStream(int x0, int y0, int z0, int x1, int y1, int z1) {
		List<BlockPos> list = new ArrayList<>();
		for (int y = y0; y <= y1; y++)
			for (int z = z0; z <= z1; z++)
				for (int x = x0; x <= x1; x++) list.add(new BlockPos(x, y, z));
		return list.stream();
	}

	public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
		return betweenClosedStream(a, b).toList();
	}

	/** A position that can be moved in place. */
	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			this(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		public MutableBlockPos(double x, double y, double z) {
			this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		}

		public MutableBlockPos set(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		public MutableBlockPos set(double x, double y, double z) {
			return set((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		}

		public MutableBlockPos set(Vec3i v) { return set(v.getX(), v.getY(), v.getZ()); }

		public MutableBlockPos setWithOffset(Vec3i v, int dx, int dy, int dz) { return set(v.getX() + dx, v.getY() + dy, v.getZ() + dz); }

		public MutableBlockPos setWithOffset(Vec3i v, Direction d) { return setWithOffset(v, d.getStepX(), d.getStepY(), d.getStepZ()); }

		public MutableBlockPos move(Direction d) { return move(d, 1); }

		public MutableBlockPos move(Direction d, int n) { return set(x + d.getStepX() * n, y + d.getStepY() * n, z + d.getStepZ() * n); }

		public MutableBlockPos move(int dx, int dy, int dz) { return set(x + dx, y + dy, z + dz); }

		public MutableBlockPos setX(int x) { this.x = x; return this; }

		public MutableBlockPos setY(int y) { this.y = y; return this; }

		public MutableBlockPos setZ(int z) { this.z = z; return this; }

		@Override
		public BlockPos immutable() { return new BlockPos(x, y, z); }
	}
}
