/*
 * Defines a small swimming animal that a player can scoop into a bucket, that swims toward random
 * underwater points, and that breeds when fed crickets. A synced data entry holds whether it came
 * from a bucket. That entry is written to and read from the save tag under "FromBucket" and
 * exposed through the accessors Bucketable expects. Interaction tries the bucket pickup first and
 * otherwise returns the parent's result.
 */
package jp.synobex.server.entity.extinct.aquatic.fish.lycoptera;

import jp.synobex.server.entity.extinct.aquatic.NWExtinctAquaticBase;
import jp.synobex.server.entity.extinct.aquatic.obj.NWExtinctMoveUnderwater;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.item.NWItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class LycopteraEntity extends NWExtinctAquaticBase implements Bucketable {
    /**
     * Registered with a default of false in defineSynchedData, which has to run before fromBucket
     * or setFromBucket touch it.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.defineId(LycopteraEntity.class, EntityDataSerializers.BOOLEAN);

    public LycopteraEntity(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    public @NotNull InteractionResult mobInteract(@NotNull Player pPlayer, @NotNull InteractionHand pHand) {
        // When bucketMobPickup yields a result, that result is returned; otherwise the parent's
        // interaction result is.
        return Bucketable.bucketMobPickup(pPlayer, pHand, this).orElse(super.mobInteract(pPlayer, pHand));
    }

    protected void registerGoals() {
        // Both goals share priority 1 and the MOVE flag, so neither can take over from the other
        // while it is running.
        this.goalSelector.addGoal(1, new BreedGoal(this, 0.9F));
        this.goalSelector.addGoal(1, new NWExtinctMoveUnderwater(this, 1.1F));
    }

    protected void defineSynchedData(SynchedEntityData.@NotNull Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        pBuilder.define(FROM_BUCKET, false);
    }

    public void readAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        // getBoolean yields false when the key is missing, so tags without it load as not from a
        // bucket.
        this.setFromBucket(pCompound.getBoolean("FromBucket"));
    }

    public void addAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        pCompound.putBoolean("FromBucket", this.fromBucket());
    }

    public boolean fromBucket() {
        return this.entityData.get(FROM_BUCKET);
    }

    public void setFromBucket(boolean pFromBucket) {
        this.entityData.set(FROM_BUCKET, pFromBucket);
    }

    public void saveToBucketTag(@NotNull ItemStack pStack) {
        // Stores the default mob data on the bucket stack; loadFromBucketTag reads the same data
        // back.
        Bucketable.saveDefaultDataToBucketTag(this, pStack);
    }

    public void loadFromBucketTag(@NotNull CompoundTag pTag) {
        Bucketable.loadDefaultDataFromBucketTag(this, pTag);
    }

    public @NotNull ItemStack getBucketItemStack() {
        return this.animal.getItems().getBucket().toStack();
    }

    public @NotNull SoundEvent getPickupSound() {
        return SoundEvents.BUCKET_FILL_FISH;
    }

    @Override
    public boolean isFood(@NotNull ItemStack pStack) {
        return pStack.is(NWItems.CRICKETS.asItem());
    }
}
