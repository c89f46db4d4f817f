// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.SwimNodeEvaluator: node rules for swimming mobs.
package net.minecraft.world.level.pathfinder;

public class SwimNodeEvaluator extends NodeEvaluator {
	private final boolean allowBreaching;

	public SwimNodeEvaluator(boolean allowBreaching) {
		this.allowBreaching = allowBreaching;
	}

	public boolean allowBreaching() {
		return this.allowBreaching;
	}

	@Override
	public PathType defaultType() {
		return PathType.WATER;
	}
}
