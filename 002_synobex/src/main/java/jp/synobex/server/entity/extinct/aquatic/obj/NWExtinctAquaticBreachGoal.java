/*
 * Makes an aquatic animal leap out of the water. When navigation is idle and a random roll passes,
 * canUse scans along the horizontal motion direction at fixed distances and keeps the first spot
 * passing the water and air checks. The goal swims there, and on reaching that block it adds an
 * upward and forward push. The pitch then follows the velocity until the animal is back in water.
 * The state field carries this two-phase flow between tick, canContinueToUse and isInterruptable,
 * and stop resets it.
 */
package jp.synobex.server.entity.extinct.aquatic.obj;

import jp.synobex.server.entity.extinct.aquatic.NWExtinctAquaticBase;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.goal.JumpGoal;
import net.minecraft.world.phys.Vec3;

public class NWExtinctAquaticBreachGoal extends JumpGoal {
    /**
     * Distances in blocks ahead of the animal, tried in this order; the first passing one wins.
     */
    private static final int[] STEPS_TO_CHECK = new int[]{0, 1, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    private final NWExtinctAquaticBase animal;
    private final int interval;
    private final double jumpHeight;
    private BlockPos breachPoint;
    private GoalState state;

    public NWExtinctAquaticBreachGoal(NWExtinctAquaticBase panimal, int pInterval, double jumpHeight) {
        this.animal = panimal;
        // reducedTickDelay halves the tick count, rounding up, so 20 gives a 1-in-10 roll per
        // canUse call. The result must be at least 1 for nextInt.
        this.interval = reducedTickDelay(pInterval);
        this.jumpHeight = jumpHeight;
        this.state = GoalState.MOVING_TO_BREACH;
    }

    private enum GoalState {
        MOVING_TO_BREACH,
        BREACHING
    }

    public boolean canUse() {
        if (!this.animal.getNavigation().isDone()) {
            return false;
        } else {
            if (this.animal.getRandom().nextInt(this.interval) != 0) {
                return false;
            } else {
                Direction direction = this.animal.getMotionDirection();
                // Step values are -1, 0 or 1, so candidates lie on one axis from the animal;
                // facing east with scale 4 checks the column at x + 4.
                int dx = direction.getStepX();
                int dz = direction.getStepZ();
                BlockPos origin = this.animal.blockPosition();

                for(int scale : STEPS_TO_CHECK) {
                    if (this.waterIsClear(origin, dx, dz, scale) && this.surfaceIsClear(origin, dx, dz, scale)) {
                        this.breachPoint = origin.offset(dx * scale, 0, dz * scale);
                        return true;
                    }
                }
                return false;
            }
        }
    }

    private boolean waterIsClear(BlockPos pPos, int pDx, int pDz, int pScale) {
        for(int depth = 0; depth <= pScale; ++depth) {
            BlockPos checkPos = pPos.offset(pDx * pScale, depth, pDz * pScale);
            if (!this.animal.level().getFluidState(checkPos).is(FluidTags.WATER) || this.animal.level().getBlockState(checkPos).blocksMotion()) {
                return false;
            }
        }

        return true;
    }

    private boolean surfaceIsClear(BlockPos pPos, int pDx, int pDz, int pScale) {
        return this.animal.level().getBlockState(pPos.offset(pDx * pScale, 1, pDz * pScale)).isAir() && this.animal.level().getBlockState(pPos.offset(pDx * pScale, 2, pDz * pScale)).isAir();
    }

    public boolean canContinueToUse() {
        if (this.state == GoalState.MOVING_TO_BREACH) {
            return !this.animal.getNavigation().isDone();
        } else {
            // Keep going while airborne, until the animal has levelled out back in the water
            double deltaY = this.animal.getDeltaMovement().y;
            // The goal never continues once on the ground. Otherwise it ends only when vertical
            // speed squared is under 0.03, pitch is nonzero yet within 10 degrees, and the animal
            // is in water.
            return (!(deltaY * deltaY < (double)0.03F) || this.animal.getXRot() == 0.0F || !(Math.abs(this.animal.getXRot()) < 10.0F) || !this.animal.isInWater()) && !this.animal.onGround();
        }
    }

    public boolean isInterruptable() {
        // Only the swim-to-point phase can be preempted; once airborne the leap is not
        // interruptable.
        return this.state == GoalState.MOVING_TO_BREACH;
    }

    public void start() {
        if (this.breachPoint != null) {
            this.state = GoalState.MOVING_TO_BREACH;
            this.animal.getNavigation().moveTo((double)this.breachPoint.getX(), this.breachPoint.getY(), (double)this.breachPoint.getZ(), (double)1.0F);
        }
    }

    public void stop() {
        this.animal.setXRot(0.0F);
        this.breachPoint = null;
        this.state = GoalState.MOVING_TO_BREACH;
    }

    public void tick() {
        if (this.state == GoalState.MOVING_TO_BREACH) {
            // closerThan compares squared block distance strictly below 1, so the animal has to be
            // in the breach block itself.
            if (this.animal.blockPosition().closerThan(this.breachPoint, 1.0D)) {
                this.state = GoalState.BREACHING;
                Direction direction = this.animal.getMotionDirection();
                // The push is added to current velocity: facing north with jumpHeight 1.9 adds (0,
                // 1.9, -0.6).
                this.animal.setDeltaMovement(this.animal.getDeltaMovement().add(direction.getStepX() * 0.6D, this.jumpHeight, direction.getStepZ() * 0.6D));
                this.animal.getNavigation().stop();
                this.animal.playSound(SoundEvents.DOLPHIN_JUMP, 1.0F, 1.0F);
            }
        } else if (this.state == GoalState.BREACHING) {
            Vec3 motion = this.animal.getDeltaMovement();
            // Near the top of the arc, with vertical speed under about 0.17, pitch eases 20%
            // toward level each tick. Otherwise pitch is the velocity's angle, so rising at 1.0
            // with 0.6 horizontal gives about -59 degrees.
            if (motion.y * motion.y < (double)0.03F && this.animal.getXRot() != 0.0F) {
                this.animal.setXRot(Mth.rotLerp(0.2F, this.animal.getXRot(), 0.0F));
            } else if (motion.length() > (double)1.0E-5F) {
                double horizontal = motion.horizontalDistance();
                double pitch = Math.atan2(-motion.y, horizontal) * 180.0D / (double)(float)Math.PI;
                this.animal.setXRot((float)pitch);
            }

            if (this.animal.isInWater()) {
                // stop sets the state back to MOVING_TO_BREACH, and navigation was stopped at
                // launch, so canContinueToUse then returns false and the goal ends.
                this.stop();
            }
        }
    }
}
