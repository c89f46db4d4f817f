/*
 * Underwater movement goal that picks random swim targets up to 12 blocks away horizontally and
 * vertically, and runs only in water well below sea level.
 */
package jp.synobex.server.entity.living.animal.aquatic.obj;

import jp.synobex.server.entity.living.NWAquaticAnimalBase;
import jp.synobex.server.entity.objects.ai.movement.NWMoveUnderwater;

import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.phys.Vec3;

public class DeepSwimGoal extends NWMoveUnderwater {
    public DeepSwimGoal(NWAquaticAnimalBase entity, double speedModifier) {
        super(entity, speedModifier);
    }

    @Override
    public Vec3 getTarget() {
        return BehaviorUtils.getRandomSwimmablePos(this.swimmingEntity, 12, 12);
    }

    @Override
    protected boolean extraCheck() {
        // The limit is sea level divided by 1.5; for example, a sea level of 63 gives 42.
        return this.yPosition <= this.swimmingEntity.level().getSeaLevel() / 1.5F;
    }
}
