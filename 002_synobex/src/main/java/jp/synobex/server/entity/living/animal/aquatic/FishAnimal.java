/*
 * Gives the mod's fish shared behaviour: bucket pickup and restore through Minecraft's Bucketable
 * hooks, an extra raw-meat drop, growth-based size, cricket food and a predatory goal set. The
 * FROM_BUCKET flag lives in synced entity data and is saved under "FromBucket" so it survives
 * reloads. Meat, bucket and size values come from the animal record held by the base class, so the
 * trout and arapaima add little more than spawn rules.
 */
package jp.synobex.server.entity.living.animal.aquatic;

import jp.synobex.server.entity.living.NWAquaticAnimalBase;
import jp.synobex.server.entity.living.animal.aquatic.obj.NWAquaticBreachGoal;
import jp.synobex.server.entity.objects.ai.movement.NWMoveUnderwater;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;
import jp.synobex.server.item.NWItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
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

import org.jetbrains.annotations.NotNull;

public class FishAnimal extends NWAquaticAnimalBase implements Bucketable
{
	/**
	 * Synced flag that must be registered in defineSynchedData before any get or set. That is why
	 * the builder call below defines it with false.
	 */
	private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.defineId(FishAnimal.class, EntityDataSerializers.BOOLEAN);

	public FishAnimal(EntityType<? extends NWAquaticAnimalBase> entityType, Level world)
	{
		super(entityType, world);
	}

	@Override
	public @NotNull InteractionResult mobInteract(@NotNull Player pPlayer, @NotNull InteractionHand pHand)
	{
		// Tries the standard bucket pickup first, which only acts when the player holds a water
		// bucket. If pickup yields no result, the base interaction's result is returned.
		return Bucketable.bucketMobPickup(pPlayer, pHand, this).orElse(super.mobInteract(pPlayer, pHand));
	}

	@Override
	protected void dropCustomDeathLoot(@NotNull ServerLevel serverLevel, @NotNull DamageSource damageSource, boolean recentlyHit)
	{
		super.dropCustomDeathLoot(serverLevel, damageSource, recentlyHit);
		// Adds one raw meat item, taken from this species' item set, on top of whatever loot the
		// base class drops.
		this.spawnAtLocation(new ItemStack(this.animal.getItems().getRawMeat().asItem(), 1));
	}

	@Override
	public float getSize()
	{
		// Babies use the INFANT entry of the scale map. Adults use the base scaling plus the
		// dimorphism offset, so a scaling of 1.0 with an offset of 0.1 gives 1.1.
		return this.isBaby() ? this.animal.getAnimalAttributes().getScaleMap().get(NWGrowthStages.INFANT) : this.animal.getAnimalAttributes().getScaling() + this.getSizeDimorphism();
	}

	@Override
	public int getHeadRotSpeed() {
		return 1;
	}

	@Override
	protected void registerGoals()
	{
		this.goalSelector.addGoal(1, new BreedGoal(this, (double) 0.9F));
		this.goalSelector.addGoal(1, new NWMoveUnderwater(this, (double) 1.1F));
		this.goalSelector.addGoal(2, new NWAquaticBreachGoal(this, 23));
		// Lower numbers win in the goal selector, so the melee attack at 0 outranks breeding and
		// underwater movement at 1 and the breach goal at 2.
		this.goalSelector.addGoal(0, new MeleeAttackGoal(this, 2.0D, true));
		// Salmon, players and cod are targeted at priority 2, ahead of tadpoles, tropical fish and
		// parrots at 10. The false argument lets each goal pick a target without line of sight.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Salmon.class, false));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Cod.class, false));
		this.targetSelector.addGoal(10, new NearestAttackableTargetGoal<>(this, Tadpole.class, false));
		this.targetSelector.addGoal(10, new NearestAttackableTargetGoal<>(this, TropicalFish.class, false));
		this.targetSelector.addGoal(10, new NearestAttackableTargetGoal<>(this, Parrot.class, false));
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.@NotNull Builder pBuilder)
	{
		super.defineSynchedData(pBuilder);
		pBuilder.define(FROM_BUCKET, false);
	}

	@Override
	public void readAdditionalSaveData(@NotNull CompoundTag pCompound)
	{
		super.readAdditionalSaveData(pCompound);
		this.setFromBucket(pCompound.getBoolean("FromBucket"));
	}

	@Override
	public void addAdditionalSaveData(@NotNull CompoundTag pCompound)
	{
		super.addAdditionalSaveData(pCompound);
		pCompound.putBoolean("FromBucket", this.fromBucket());
	}

	public boolean fromBucket()
	{
		return this.entityData.get(FROM_BUCKET);
	}

	public void setFromBucket(boolean pFromBucket)
	{
		this.entityData.set(FROM_BUCKET, pFromBucket);
	}

	public void saveToBucketTag(@NotNull ItemStack pStack)
	{
		// Stores only what Bucketable's default helper writes, so nothing specific to this class
		// goes into the bucket.
		Bucketable.saveDefaultDataToBucketTag(this, pStack);
	}

	public void loadFromBucketTag(@NotNull CompoundTag pTag)
	{
		Bucketable.loadDefaultDataFromBucketTag(this, pTag);
	}

	public @NotNull ItemStack getBucketItemStack()
	{
		return this.animal.getItems().getBucket().toStack();
	}

	public @NotNull SoundEvent getPickupSound()
	{
		return SoundEvents.BUCKET_FILL_FISH;
	}

	@Override
	public boolean isFood(@NotNull ItemStack pStack)
	{
		// Crickets are the only item accepted as this fish's food.
		return pStack.is(NWItems.CRICKETS.asItem());
	}
}
