// Stand-in for Minecraft's net.minecraft.world.entity.ai.targeting.TargetingConditions: a test whether one entity may target another.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
	private final boolean isCombat;
	private double range = -1.0;
	private boolean checkLineOfSight = true;
	@Nullable
	private Predicate<LivingEntity> selector;

	private TargetingConditions(boolean isCombat) {
		this.isCombat = isCombat;
	}

	public static TargetingConditions forCombat() {
		return new TargetingConditions(true);
	}

	public static TargetingConditions forNonCombat() {
		return new TargetingConditions(false);
	}

	public TargetingConditions range(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions ignoreLineOfSight() {
		this.checkLineOfSight = false;
		return this;
	}

	public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	public boolean test(@Nullable LivingEntity attacker, LivingEntity target) {
		if (attacker == target || !target.isAlive() || target.isSpectator()) {
			return false;
		}
		if (this.selector != null && !this.selector.test(target)) {
			return false;
		}
		if (attacker != null) {
			if (this.isCombat && !attacker.canAttack(target)) {
				return false;
			}
			// Plain range check; Minecraft scales the range by how visible the target is to the
			// attacker and never lets it fall below 2 blocks.
			if (this.range > 0.0 && attacker.distanceToSqr(target) > this.range * this.range) {
				return false;
			}
			if (this.checkLineOfSight && attacker instanceof Mob mob && !mob.hasLineOfSight(target)) {
				return false;
			}
		}
		return true;
	}
}
