/*
 * Defines a large swimming animal made of seven named sub-parts. It swims to random underwater
 * points, now and then leaps out of the water, breeds when fed crickets, and plays its own
 * ambient, hurt and death sounds.
 */
package jp.synobex.server.entity.extinct.aquatic.mammal.basilosaurus;

import jp.synobex.server.entity.extinct.aquatic.NWExtinctAquaticBase;
import jp.synobex.server.entity.extinct.aquatic.obj.NWExtinctAquaticBreachGoal;
import jp.synobex.server.entity.extinct.aquatic.obj.NWExtinctMoveUnderwater;
import jp.synobex.server.entity.living.AnimalEntityPart;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.sound.NWSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BasilosaurusEntity extends NWExtinctAquaticBase{
    public BasilosaurusEntity(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
        // All seven parts are added in the constructor, so each instance has them from creation.
        addSubEntity("head",new AnimalEntityPart(this,2.0F,2.0F));
        addSubEntity("bodyBack4",new AnimalEntityPart(this,2.0F,2.0F));
        addSubEntity("bodyHips",new AnimalEntityPart(this,2.5F,1.7F));
        addSubEntity("tail1",new AnimalEntityPart(this,1.8F,1.5F));
        addSubEntity("tail2",new AnimalEntityPart(this,1.5F,1.0F));
        addSubEntity("tail3",new AnimalEntityPart(this,1.5F,1.0F));
        addSubEntity("tail5",new AnimalEntityPart(this,1.5F,1.0F));
    }

    public boolean isColliding(@NotNull BlockPos pos, @NotNull BlockState state) {
        return super.isColliding(pos, state);
    }

    public boolean isMultipartEntity() {
        return true;
    }

    protected void registerGoals() {
        this.goalSelector.addGoal(1,new BreedGoal(this,0.9F));
        this.goalSelector.addGoal(1,new NWExtinctMoveUnderwater(this,1.1F));
        // The breach goal, at priority 2, cannot take the MOVE flag from the running priority-1
        // swim goal, and its canUse also waits for idle navigation. The swim goal can take over
        // again only while the breach is still swimming to its launch point. Interval 20 becomes a
        // 1-in-10 roll per check, and 1.9 is added to vertical speed at launch.
        this.goalSelector.addGoal(2,new NWExtinctAquaticBreachGoal(this,20,1.9F));
    }

    public int getHeadRotSpeed() {
        return 1;
    }

    @Override
    public boolean isFood(@NotNull ItemStack pStack) {
        return pStack.is(NWItems.CRICKETS.asItem());
    }

    @Nullable
    protected SoundEvent getAmbientSound() {
        // Sound events are fetched from their registered holders on each call.
        return NWSounds.BASILOSAURUS_LIVING.get();
    }
    @Nullable
    protected SoundEvent getDeathSound() {
        return NWSounds.BASILOSAURUS_DEATH.get();
    }
    @Nullable
    protected SoundEvent getHurtSound(@NotNull DamageSource pDamageSource) {
        return NWSounds.BASILOSAURUS_HURT.get();
    }

}
