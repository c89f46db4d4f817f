/*
 * Random-wandering goal for a butterfly that aims at air or water spots, stops while the butterfly
 * is attached, and forces a new wander when it is in water.
 */
package jp.synobex.server.entity.living.animal.insect.ai;

import javax.annotation.Nullable;

import jp.synobex.server.entity.living.animal.insect.ButterFly;

import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.phys.Vec3;

public class ButterflyFlyGoal extends WaterAvoidingRandomStrollGoal {

    private ButterFly butterflyEntity;

    public ButterflyFlyGoal(ButterFly entity, double speedModifier) {
        super(entity, speedModifier);
        this.butterflyEntity = entity;
        this.interval = 34;
    }

    @Override
    public boolean canUse(){
        if(this.butterflyEntity.isAttached())
            return false;
        if(this.butterflyEntity.isInWater())
        {
            // Forcing the trigger lets the parent check skip its own random interval roll, so a
            // butterfly in water starts moving sooner.
            this.trigger();
            return super.canUse();
        }
        // With interval 34, nextInt(68) gives 0 to 67; only 35 to 67 pass, so 33 of 68 rolls reach
        // the parent check.
        if(this.mob.getRandom().nextInt(this.interval * 2) > this.interval)
            return super.canUse();
        return false;
    }

    @Override
    public boolean canContinueToUse(){
        if(this.butterflyEntity.isAttached())
            return false;
        return super.canContinueToUse();
    }

    @Nullable
    protected Vec3 getPosition()
    {
        // A null result means no target was found this time.
        return AirAndWaterRandomPos.getPos(this.mob, 10, 4, 4, this.mob.getX(), this.mob.getZ(), 1.0D);

    }
}
