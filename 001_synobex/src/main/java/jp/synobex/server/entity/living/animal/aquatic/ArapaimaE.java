/*
 * Defines a bucketable aquatic animal that targets salmon, cod, players, tadpoles, tropical fish
 * and parrots, breeds on crickets and drops raw meat on death. Its size, meat item and bucket item
 * all come from the inherited animal description, so those values change there rather than here. A
 * synced FROM_BUCKET flag lives in entity data. It is written to and read from the save tag under
 * one key, and it is exposed through the Bucketable methods that the vanilla bucket pickup code
 * calls.
 */
package jp.synobex.server.entity.living.animal.aquatic;

import jp.synobex.server.entity.objects.ai.movement.NWMoveUnderwater;
import jp.synobex.server.entity.living.NWAquaticAnimalBase;
import jp.synobex.server.entity.living.animal.aquatic.obj.NWAquaticBreachGoal;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.NotNull;

public class ArapaimaE extends NWAquaticAnimalBase implements Bucketable {
    /**
     * Synced boolean registered against this class; it has to be defined in defineSynchedData
     * before get or set can use it.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.defineId(ArapaimaE.class, EntityDataSerializers.BOOLEAN);

    public ArapaimaE(EntityType<? extends NWAquaticAnimalBase> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Tries a bucket pickup first. bucketMobPickup yields an empty Optional when the held item
        // is not a water bucket, and the base interaction result is returned then.
        return (InteractionResult)Bucketable.bucketMobPickup(player, hand, this).orElse(super.mobInteract(player, hand));
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        this.spawnAtLocation(new ItemStack(animal.getItems().getRawMeat().asItem(), 1));
    }

    @Override
    public float getSize() {
        // Babies use the INFANT entry of the scale map, which is unboxed from Float, so a map
        // without that entry throws a NullPointerException. Adults add the dimorphism offset to
        // the base scaling; for example, 1.0 + 0.15 gives 1.15.
        return this.isBaby() ? (Float)animal.getAnimalAttributes().getScaleMap().get(NWGrowthStages.INFANT) : animal.getAnimalAttributes().getScaling() + getSizeDimorphism();
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete, so melee attack at priority 0 runs ahead of
        // breeding and swimming at 1. The value 0.8999999761581421 is the float 0.9 widened to
        // double.
        this.goalSelector.addGoal(1, new BreedGoal(this, 0.8999999761581421));
        this.goalSelector.addGoal(1, new NWMoveUnderwater(this, 1.100000023841858));
        this.goalSelector.addGoal(2, new NWAquaticBreachGoal(this, 23));
        this.goalSelector.addGoal(0, new MeleeAttackGoal(this, 2.0, true));
        // Passing false means a target need not be visible. Salmon, players and cod share priority
        // 2, ahead of tadpoles, tropical fish and parrots at 10.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, Salmon.class, false));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, Player.class, false));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, Cod.class, false));
        this.targetSelector.addGoal(10, new NearestAttackableTargetGoal(this, Tadpole.class, false));
        this.targetSelector.addGoal(10, new NearestAttackableTargetGoal(this, TropicalFish.class, false));
        this.targetSelector.addGoal(10, new NearestAttackableTargetGoal(this, Parrot.class, false));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(FROM_BUCKET, false);
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // getBoolean returns false when the key is absent, so saves without it load as not from a
        // bucket.
        this.setFromBucket(compound.getBoolean("FromBucket"));
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putBoolean("FromBucket", this.fromBucket());
    }

    public boolean fromBucket() {
        return (Boolean)this.entityData.get(FROM_BUCKET);
    }

    public void setFromBucket(boolean fromBucket) {
        this.entityData.set(FROM_BUCKET, fromBucket);
    }


    public void saveToBucketTag(ItemStack stack) {
        Bucketable.saveDefaultDataToBucketTag(this, stack);
    }

    public void loadFromBucketTag(CompoundTag tag) {
        Bucketable.loadDefaultDataFromBucketTag(this, tag);
    }

    public ItemStack getBucketItemStack() {
        return this.animal.getItems().getBucket().toStack();
    }

    public SoundEvent getPickupSound() {
        return SoundEvents.BUCKET_FILL_FISH;
    }

    public boolean isFood(@NotNull ItemStack stack) {
        // Breeding checks this to decide which held item puts the animal in love; only crickets
        // count.
        return stack.is(NWItems.CRICKETS.asItem());
    }

    public static boolean canSpawn(EntityType<ArapaimaE> nautilusEntityType, ServerLevelAccessor serverLevelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        // Delegates to the vanilla water-animal check that limits spawns to surface water.
        return checkSurfaceWaterAnimalSpawnRules(nautilusEntityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
    }
}
