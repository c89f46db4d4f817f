/*
 * Gives vanilla fish a reason to flee from this mod's fish. At the end of the schooling-fish goal
 * setup, salmon, cod, tadpole and tropical fish get a top-priority goal to swim away from nearby
 * FishAnimal entities.
 */
package jp.synobex.mixin.server.entity;

import jp.synobex.server.entity.living.animal.aquatic.FishAnimal;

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
    /**
     * Exists only so the class compiles against WaterAnimal's constructor; Mixin does not copy
     * constructors into the target.
     */
    public AbstractFishMixin(EntityType<? extends AbstractSchoolingFish> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Inject(method = "registerGoals", at = @At("TAIL"))
    protected void new_World$registerGoals(final CallbackInfo ci) {
        final EntityType<? extends AbstractFish> type = (EntityType<? extends AbstractFish>) this.getType();

        // The type is checked per entity, so schooling fish of any other type keep only their
        // vanilla goals.
        if (type == EntityType.SALMON || type == EntityType.COD || type == EntityType.TADPOLE || type == EntityType.TROPICAL_FISH) {
            // Priority 0 outranks every other goal. The goal triggers within 10 blocks of a
            // FishAnimal, and both speed modifiers are 1.0, so the fish flees at its normal speed.
            this.goalSelector.addGoal(0, new AvoidEntityGoal<>(this, FishAnimal.class, 10.0F, 1.0, 1.0));
        }
    }
}
