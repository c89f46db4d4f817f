/*
 * Sends an aquatic animal to random water positions near it. When the animal can move and a 70%
 * roll passes, canUse asks getTarget for candidates up to 50 times. It keeps the first that lands
 * in a water block and passes extraCheck, storing its coordinates for start. The goal runs while
 * navigation has a path and the animal can move, and stop clears the target so the next canUse
 * searches again.
 */
package jp.synobex.server.entity.extinct.aquatic.obj;

import java.util.EnumSet;

import jp.synobex.server.entity.extinct.aquatic.NWExtinctAquaticBase;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class NWExtinctMoveUnderwater extends Goal {
    protected NWExtinctAquaticBase swimmingEntity;
    protected Vec3 target;
    protected double speedModifier;
    protected double xPosition;
    protected double yPosition;
    protected double zPosition;

    public NWExtinctMoveUnderwater(NWExtinctAquaticBase entity, double pSpeedModifier) {
        this.swimmingEntity = entity;
        this.speedModifier = pSpeedModifier;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean canUse() {
        // A target still set from an earlier call makes the goal usable at once, without a new
        // search.
        if (this.target != null) {
            return true;
        } else if (!this.swimmingEntity.canMove()) {
            return false;
        }else if (this.swimmingEntity.getRandom().nextFloat() < 0.3D) {
            return false;
        } else {
            boolean flag = false;
            int trial = 0;

            while(!flag) {
                ++trial;
                this.target = this.getTarget();
                if (this.target == null) {
                    return false;
                }

                // The block itself must be water, so a waterlogged block fails even though its
                // fluid is water.
                if (this.swimmingEntity.level().getBlockState(new BlockPos(new Vec3i((int)this.target.x, (int)this.target.y, (int)this.target.z))).is(Blocks.WATER) && this.extraCheck(this.target)) {
                    this.xPosition = this.target.x;
                    this.yPosition = this.target.y;
                    this.zPosition = this.target.z;
                    flag = true;
                }

                if (trial >= 50) {
                    return false;
                }
            }

            return true;
        }
    }

    public void stop() {
        this.swimmingEntity.getNavigation().stop();
        this.target = null;
    }

    /**
     * Hook for subclasses to reject candidates; the default accepts every one.
     */
    protected boolean extraCheck(Vec3 target) {
        return true;
    }

    public Vec3 getTarget() {
        Vec3 target = null;

        int count;
        for(count = 0; target == null && count != 15; ++count) {
            // The radius, used both horizontally and vertically, is max(12, 4 × width × height): a
            // 2 by 2 body searches 16 blocks, a 0.5 by 0.4 body 12.
            Vec3 vec3 = BehaviorUtils.getRandomSwimmablePos(this.swimmingEntity, (int) Math.max(12.0F, 4.0F * (this.swimmingEntity.getBbWidth() * this.swimmingEntity.getBbHeight())), (int)Math.max(12.0F, 4.0F * (this.swimmingEntity.getBbWidth() * this.swimmingEntity.getBbHeight())));
            if (vec3 != null) {
                // The offset lies in [-20, 0), so the target is only ever lowered, then clamped to
                // the build height range.
                double yVariation = this.swimmingEntity.getRandom().nextDouble() * 20.0D - 20.0D;
                double newY = vec3.y + yVariation;
                newY = Math.max(this.swimmingEntity.level().getMinBuildHeight(), Math.min(newY, this.swimmingEntity.level().getMaxBuildHeight() - 1));
                if (this.swimmingEntity.level().getFluidState(new BlockPos((int)vec3.x, (int)newY, (int)vec3.z)).is(FluidTags.WATER)) {
                    target = new Vec3(vec3.x, newY, vec3.z);
                }
            }
        }

        return target;
    }

    public boolean isInterruptable() {
        // Other goals can preempt this one only while it is still navigating.
        return !this.swimmingEntity.getNavigation().isDone();
    }

    public boolean canContinueToUse() {
        return !this.swimmingEntity.getNavigation().isDone() && this.swimmingEntity.canMove();
    }

    public void start() {
        this.swimmingEntity.getNavigation().moveTo(this.xPosition, this.yPosition, this.zPosition, this.speedModifier);
    }
}
