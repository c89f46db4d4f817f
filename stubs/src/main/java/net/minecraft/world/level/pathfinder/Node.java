// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Node: one block position on a path.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class Node {
	public final int x;
	public final int y;
	public final int z;
	public PathType type = PathType.BLOCKED;
	public float costMalus;
	public boolean closed;

	public Node(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos asBlockPos() {
		return new BlockPos(this.x, this.y, this.z);
	}

	public Vec3 asVec3() {
		return new Vec3(this.x, this.y, this.z);
	}

	public float distanceTo(Node other) {
		float dx = other.x - this.x;
		float dy = other.y - this.y;
		float dz = other.z - this.z;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Node n && n.x == this.x && n.y == this.y && n.z == this.z;
	}

	@Override
	public int hashCode() {
		// Minecraft's Node packs coordinate bits for its hash, so hash values differ here, though
		// equality matches.
		return (this.x * 31 + this.y) * 31 + this.z;
	}
}
