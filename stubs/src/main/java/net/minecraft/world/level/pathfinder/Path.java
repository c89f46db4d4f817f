// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Path: a list of nodes with the index of the next one.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Path {
	private final List<Node> nodes;
	private final BlockPos target;
	private final boolean reached;
	private int nextNodeIndex;

	public Path(List<Node> nodes, BlockPos target, boolean reached) {
		this.nodes = nodes;
		this.target = target;
		this.reached = reached;
	}

	public void advance() {
		++this.nextNodeIndex;
	}

	public boolean notStarted() {
		return this.nextNodeIndex <= 0;
	}

	public boolean isDone() {
		return this.nextNodeIndex >= this.nodes.size();
	}

	@Nullable
	public Node getEndNode() {
		return this.nodes.isEmpty() ? null : this.nodes.get(this.nodes.size() - 1);
	}

	public Node getNode(int index) {
		return this.nodes.get(index);
	}

	public void truncateNodes(int length) {
		while (this.nodes.size() > length) {
			this.nodes.remove(this.nodes.size() - 1);
		}
	}

	public void replaceNode(int index, Node node) {
		this.nodes.set(index, node);
	}

	public int getNodeCount() {
		return this.nodes.size();
	}

	public int getNextNodeIndex() {
		return this.nextNodeIndex;
	}

	public void setNextNodeIndex(int index) {
		this.nextNodeIndex = index;
	}

	public Vec3 getEntityPosAtNode(Entity entity, int index) {
		Node node = this.nodes.get(index);
		double half = (int) (entity.getBbWidth() + 1.0F) * 0.5;
		return new Vec3(node.x + half, node.y, node.z + half);
	}

	public BlockPos getNodePos(int index) {
		return this.nodes.get(index).asBlockPos();
	}

	public Vec3 getNextEntityPos(Entity entity) {
		return this.getEntityPosAtNode(entity, this.nextNodeIndex);
	}

	public BlockPos getNextNodePos() {
		return this.nodes.get(this.nextNodeIndex).asBlockPos();
	}

	public Node getNextNode() {
		return this.nodes.get(this.nextNodeIndex);
	}

	@Nullable
	public Node getPreviousNode() {
		return this.nextNodeIndex > 0 ? this.nodes.get(this.nextNodeIndex - 1) : null;
	}

	public BlockPos getTarget() {
		return this.target;
	}

	public boolean canReach() {
		return this.reached;
	}

	public float getDistToTarget() {
		Node end = this.getEndNode();
		return end == null ? Float.MAX_VALUE : (float) Math.sqrt(end.asBlockPos().distSqr(this.target));
	}

	/** Writes the nodes, the target, whether it is reached and the next node's index (for the path debug payload). */
	public void writeToStream(FriendlyByteBuf buf) {
		// This layout is the stub's own: Minecraft's Path writes reached, next index and target
		// before fuller node data and debug sets, and writes nothing without debug data.
		buf.writeCollection(this.nodes, (b, node) -> b.writeBlockPos(node.asBlockPos()));
		buf.writeBlockPos(this.target);
		buf.writeBoolean(this.reached);
		buf.writeVarInt(this.nextNodeIndex);
	}

	public static Path createFromStream(FriendlyByteBuf buf) {
		List<Node> nodes = buf.readCollection(ArrayList::new, b -> {
			BlockPos pos = b.readBlockPos();
			return new Node(pos.getX(), pos.getY(), pos.getZ());
		});
		Path path = new Path(nodes, buf.readBlockPos(), buf.readBoolean());
		path.setNextNodeIndex(buf.readVarInt());
		return path;
	}

	public boolean sameAs(@Nullable Path other) {
		if (other == null || other.nodes.size() != this.nodes.size()) {
			return false;
		}
		for (int i = 0; i < this.nodes.size(); i++) {
			if (!this.nodes.get(i).equals(other.nodes.get(i))) {
				return false;
			}
		}
		return true;
	}
}
