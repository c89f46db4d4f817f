// Stand-in for Minecraft's net.minecraft.world.entity.PathfinderMob: a mob that walks to targets and can panic.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
	protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	public float getWalkTargetValue(BlockPos pos) {
		return 0.0F;
	}

	/** True while a panic goal of this mob runs. */
	public boolean isPanicking() {
		return this.goalSelector.getRunningGoals().anyMatch(g -> g.getGoal() instanceof PanicGoal);
	}
}
