// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.NodeEvaluator: what kinds of nodes a mob may path through.
package net.minecraft.world.level.pathfinder;

public abstract class NodeEvaluator {
	protected boolean canPassDoors;
	protected boolean canOpenDoors;
	protected boolean canFloat;
	protected boolean canWalkOverFences;

	public void setCanPassDoors(boolean value) {
		this.canPassDoors = value;
	}

	public void setCanOpenDoors(boolean value) {
		this.canOpenDoors = value;
	}

	public void setCanFloat(boolean value) {
		this.canFloat = value;
	}

	public void setCanWalkOverFences(boolean value) {
		this.canWalkOverFences = value;
	}

	public boolean canPassDoors() {
		return this.canPassDoors;
	}

	public boolean canOpenDoors() {
		return this.canOpenDoors;
	}

	public boolean canFloat() {
		return this.canFloat;
	}

	public boolean canWalkOverFences() {
		return this.canWalkOverFences;
	}

	/** The node type a walking or swimming mob finds at a free position. */
	public PathType defaultType() {
		return PathType.WALKABLE;
	}
}
