/*
 * Makes the listed vanilla fish types flee from ArapaimaE entities by adding an avoid goal at the
 * end of AbstractSchoolingFish.registerGoals.
 */
package jp.synobex.mixin.server.entity;

import jp.synobex.server.entity.living.animal.aquatic.ArapaimaE;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractSchoolingFish.class)
public abstract class AbstractFishMixin extends WaterAnimal implements Bucketable {
    public AbstractFishMixin(EntityType<? extends AbstractSchoolingFish> entityType, Level level) {
        super(entityType, level);
    }

    @SuppressWarnings("unchecked")
    @Inject(method = "registerGoals", at = @At("TAIL"))
    protected void new_World$registerGoals(CallbackInfo ci) {
        // getType() has a wildcard type, and the cast only changes the static type; the checks
        // below compare by reference to the vanilla constants, so no other schooling fish gets the
        // goal.
        EntityType<? extends AbstractFish> type = (EntityType<? extends AbstractFish>) getType();
        // Priority 0 outranks every goal with a higher number; the fish flee when an arapaima is
        // within 10 blocks, with speed modifier 1.0 both near and far.
        if (type == EntityType.SALMON || type == EntityType.COD ||
               type == EntityType.TADPOLE || type == EntityType.TROPICAL_FISH)
            this.goalSelector.addGoal(0, new AvoidEntityGoal<>(this, ArapaimaE.class, 10.0F, 1.0D, 1.0D));
    }
}
