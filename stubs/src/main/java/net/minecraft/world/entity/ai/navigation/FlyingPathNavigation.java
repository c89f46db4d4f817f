// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.FlyingPathNavigation: navigation through the air.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class FlyingPathNavigation extends PathNavigation {
	public FlyingPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}

	@Override
	protected PathFinder createPathFinder(int maxVisitedNodes) {
		// Walk nodes are used here; Minecraft's flying navigation searches with FlyNodeEvaluator,
		// so its paths can leave the ground.
		this.nodeEvaluator = new WalkNodeEvaluator();
		return new PathFinder(this.nodeEvaluator, maxVisitedNodes);
	}

	@Override
	protected boolean canUpdatePath() {
		return !this.mob.isPassenger();
	}

	@Override
	protected Vec3 getTempMobPos() {
		return this.mob.position();
	}

	public void setCanOpenDoors(boolean value) {
		this.nodeEvaluator.setCanOpenDoors(value);
	}

	public void setCanPassDoors(boolean value) {
		this.nodeEvaluator.setCanPassDoors(value);
	}
}
