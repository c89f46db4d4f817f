/*
 * Melee attack goal that, after each stop, refuses a random 5 to 10 further canUse checks before
 * it may start again.
 */
package jp.synobex.server.entity.objects.ai;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class MeleeAttackWithCooldown extends MeleeAttackGoal {

    private int cooldown;

    public MeleeAttackWithCooldown(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
    }

    @Override
    public boolean canUse() {
        // Each refused check counts down by one, so a cooldown of 7 blocks the next seven checks
        // and the eighth reaches the parent's canUse.
        if (this.cooldown != 0) {
            this.cooldown--;
            return false;
        }
        return super.canUse();
    }

    @Override
    public void stop() {
        this.cooldown = mob.getRandom().nextIntBetweenInclusive(5, 10);
        super.stop();
    }
}
