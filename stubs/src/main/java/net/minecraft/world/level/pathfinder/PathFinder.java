// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.PathFinder: plain paths, straight to the target (no search).
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;

public class PathFinder {
	private final NodeEvaluator nodeEvaluator;
	/**
	 * Stored but never read here; Minecraft's PathFinder caps its node search with it.
	 */
	private final int maxVisitedNodes;

	public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
		this.nodeEvaluator = nodeEvaluator;
		this.maxVisitedNodes = maxVisitedNodes;
	}

	public NodeEvaluator getNodeEvaluator() {
		return this.nodeEvaluator;
	}

	public int getMaxVisitedNodes() {
		return this.maxVisitedNodes;
	}

	/** A one-node path to the target, or null when the target is farther than the range. */
	public Path findPath(Mob mob, BlockPos target, float maxRange, int accuracy) {
		if (mob.blockPosition().distSqr(target) > (double) maxRange * maxRange) {
			return null;
		}
		Node node = new Node(target.getX(), target.getY(), target.getZ());
		node.type = this.nodeEvaluator.defaultType();
		node.costMalus = mob.getPathfindingMalus(node.type);
		List<Node> nodes = new ArrayList<>();
		nodes.add(node);
		return new Path(nodes, target, true);
	}
}
