// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.WalkNodeEvaluator: node rules for walking mobs.
package net.minecraft.world.level.pathfinder;

public class WalkNodeEvaluator extends NodeEvaluator {
	public WalkNodeEvaluator() {
	}
}
