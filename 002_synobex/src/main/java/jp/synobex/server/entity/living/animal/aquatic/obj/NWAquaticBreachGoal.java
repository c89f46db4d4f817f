/*
 * Makes a water animal leap out of the water now and then. canUse picks a breach point ahead of
 * the animal and start sends the navigation there. tick watches for arrival, then sets the shared
 * breaching flag and launches the animal. While that flag is set, canContinueToUse and
 * isInterruptable keep the goal running until the animal is back in the water and level, and stop
 * clears the state for the next attempt.
 */
package jp.synobex.server.entity.living.animal.aquatic.obj;

import jp.synobex.server.entity.living.NWAquaticAnimalBase;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.goal.JumpGoal;
import net.minecraft.world.phys.Vec3;

/**
 * Breach goal for living water animals, the counterpart of NWExtinctAquaticBreachGoal: now and
 * then the animal swims to a spot with clear water and open air and jumps out of the water.
 */
public class NWAquaticBreachGoal extends JumpGoal {
    /**
     * Multiples of the motion direction's one-block step, tried nearest first; each value is also
     * passed to waterIsClear as the depth to check above the spot.
     */
    private static final int[] STEPS_TO_CHECK = new int[]{0, 1, 4, 5, 6, 7};
    /**
     * Upward speed added at launch, together with 0.6 horizontal along the motion direction.
     */
    private static final double JUMP_HEIGHT = 0.7D;
    private final NWAquaticAnimalBase animal;
    private final int interval;
    private BlockPos breachPoint;
    private boolean breaching;

    public NWAquaticBreachGoal(NWAquaticAnimalBase animal, int interval) {
        this.animal = animal;
        // reducedTickDelay halves the interval, rounding up, because goals are checked every other
        // tick: 10 becomes 5, so canUse passes its random check about one time in five. The
        // interval must be at least 1, since nextInt(0) throws.
        this.interval = reducedTickDelay(interval);
    }

    public boolean canUse() {
        // Only an idle animal (no path in progress) that is free to move tries, and then only on
        // the random roll.
        if (!this.animal.getNavigation().isDone() || !this.animal.canMove() || this.animal.getRandom().nextInt(this.interval) != 0) {
            return false;
        }
        Direction direction = this.animal.getMotionDirection();
        BlockPos origin = this.animal.blockPosition();
        for (int scale : STEPS_TO_CHECK) {
            // getStepX/getStepZ are -1, 0 or 1, so facing east with scale 4 gives the spot 4
            // blocks east at the same height.
            BlockPos spot = origin.offset(direction.getStepX() * scale, 0, direction.getStepZ() * scale);
            if (this.waterIsClear(spot, scale) && this.surfaceIsClear(spot)) {
                this.breachPoint = spot;
                return true;
            }
        }
        return false;
    }

    /**
     * True when every block from the spot up to depth blocks above it holds water and does not
     * block motion; depth 0 checks only the spot itself.
     */
    private boolean waterIsClear(BlockPos spot, int depth) {
        for (int i = 0; i <= depth; ++i) {
            BlockPos pos = spot.above(i);
            if (!this.animal.level().getFluidState(pos).is(FluidTags.WATER) || this.animal.level().getBlockState(pos).blocksMotion()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two air blocks straight above the spot give the jump open sky.
     */
    private boolean surfaceIsClear(BlockPos spot) {
        return this.animal.level().getBlockState(spot.above(1)).isAir() && this.animal.level().getBlockState(spot.above(2)).isAir();
    }

    public boolean canContinueToUse() {
        if (!this.breaching) {
            // Before the jump the goal lasts as long as the path to the breach point is still
            // being followed.
            return !this.animal.getNavigation().isDone();
        }
        // Airborne: keeps going until the animal is back in the water and level again.
        double deltaY = this.animal.getDeltaMovement().y;
        // 0.03 on the squared vertical speed means about 0.17 blocks a tick. With vy = 0.1, pitch
        // 5 and the animal in water, every test fails and the goal ends. Touching the ground
        // always ends it.
        return (deltaY * deltaY >= 0.03F || Math.abs(this.animal.getXRot()) >= 10.0F || !this.animal.isInWater()) && !this.animal.onGround();
    }

    public boolean isInterruptable() {
        // Mid-jump the goal cannot be cut off by other goals, so the flight and pitch handling
        // finish.
        return !this.breaching;
    }

    public void start() {
        this.breaching = false;
        this.animal.getNavigation().moveTo(this.breachPoint.getX(), this.breachPoint.getY(), this.breachPoint.getZ(), 1.0D);
    }

    public void stop() {
        this.animal.setXRot(0.0F);
        this.breachPoint = null;
        this.breaching = false;
    }

    public void tick() {
        if (!this.breaching) {
            // closerThan with 1.0 compares block positions strictly, so it holds only once the
            // animal is in the breach block itself.
            if (this.breachPoint != null && this.animal.blockPosition().closerThan(this.breachPoint, 1.0D)) {
                this.breaching = true;
                Direction direction = this.animal.getMotionDirection();
                // Facing north this adds (0, 0.7, -0.6) to the current motion.
                this.animal.setDeltaMovement(this.animal.getDeltaMovement().add(direction.getStepX() * 0.6D, JUMP_HEIGHT, direction.getStepZ() * 0.6D));
                // Stopping the navigation keeps path following from steering against the jump.
                this.animal.getNavigation().stop();
                this.animal.playSound(SoundEvents.DOLPHIN_JUMP, 1.0F, 1.0F);
            }
        } else {
            // The nose follows the flight path, and eases back to level near the top of the arc.
            Vec3 motion = this.animal.getDeltaMovement();
            if (motion.y * motion.y < 0.03F && this.animal.getXRot() != 0.0F) {
                // Near the top of the arc the pitch moves 20% of the way back to level each tick.
                this.animal.setXRot(Mth.rotLerp(0.2F, this.animal.getXRot(), 0.0F));
            } else if (motion.length() > 1.0E-5F) {
                // The pitch follows the motion: for vy = 0.7 and horizontal speed 0.6 it is
                // atan2(-0.7, 0.6), about -49 degrees, so a negative pitch means the nose points
                // up.
                this.animal.setXRot((float) (Math.atan2(-motion.y, motion.horizontalDistance()) * 180.0D / Math.PI));
            }
        }
    }
}
