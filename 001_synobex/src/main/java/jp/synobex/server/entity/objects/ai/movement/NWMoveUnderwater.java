/*
 * A movement goal that sends an aquatic animal to a random nearby water block. canUse picks a
 * target and stores it, start hands it to the navigation, canContinueToUse keeps the goal running
 * while the path is under way, and stop cancels the path. start relies on the coordinates that a
 * successful canUse has just saved.
 */
package jp.synobex.server.entity.objects.ai.movement;

import java.util.EnumSet;

import jp.synobex.server.entity.living.NWAquaticAnimalBase;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class NWMoveUnderwater extends Goal {
    protected NWAquaticAnimalBase swimmingEntity;
    protected double speedModifier;
    protected double xPosition;
    protected double yPosition;
    protected double zPosition;

    public NWMoveUnderwater(NWAquaticAnimalBase entity, double pSpeedModifier) {
        this.swimmingEntity = entity;
        this.speedModifier = pSpeedModifier;
        // The MOVE flag stops this goal from running at the same time as other goals that also
        // claim movement.
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!this.swimmingEntity.canMove()) {
            return false;
        } else if (this.swimmingEntity.getRandom().nextFloat() < 0.5) {
            return false;
        } else {
            // Searches within 12 blocks horizontally and 4 blocks vertically; a null result means
            // no swimmable spot was found.
            Vec3 target = this.getTarget();
            if (target == null) {
                return false;
            } else if (this.swimmingEntity.level().getBlockState(new BlockPos(new Vec3i((int) target.x, (int) target.y, (int) target.z))).is(Blocks.WATER) && this.extraCheck()) {
                this.xPosition = target.x;
                this.yPosition = target.y;
                this.zPosition = target.z;
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void stop() {
        // Clears the path so the animal does not keep following it after the goal ends or is
        // interrupted.
        this.swimmingEntity.getNavigation().stop();
    }

    /**
     * Hook for subclasses; this version accepts every target.
     */
    protected boolean extraCheck() {
        return true;
    }

    public Vec3 getTarget() {
        return BehaviorUtils.getRandomSwimmablePos(this.swimmingEntity, 12, 4);
    }

    @Override
    public boolean canContinueToUse() {
        // Ends as soon as the path is finished or the animal can no longer move.
        return !this.swimmingEntity.getNavigation().isDone() && this.swimmingEntity.canMove();
    }

    @Override
    public void start() {
        this.swimmingEntity.getNavigation().moveTo(this.xPosition, this.yPosition, this.zPosition, this.speedModifier);
    }
}
