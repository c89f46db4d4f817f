// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal: keeps a mob's target while it stays valid.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	@Nullable
	protected LivingEntity targetMob;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.mob = mob;
		this.mustSee = mustSee;
	}

	protected double getFollowDistance() {
		return this.mob.getAttributeValue(Attributes.FOLLOW_RANGE);
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = this.mob.getTarget();
		if (target == null) {
			target = this.targetMob;
		}
		if (target == null || !target.isAlive() || !this.mob.canAttack(target)) {
			return false;
		}
		double range = this.getFollowDistance();
		if (this.mob.distanceToSqr(target) > range * range) {
			return false;
		}
		// Losing sight ends the goal at once in this stub; Minecraft's TargetGoal allows a grace
		// period of unseen ticks first.
		if (this.mustSee && !this.mob.hasLineOfSight(target)) {
			return false;
		}
		this.mob.setTarget(target);
		return true;
	}

	@Override
	public void stop() {
		this.mob.setTarget(null);
		this.targetMob = null;
	}
}
