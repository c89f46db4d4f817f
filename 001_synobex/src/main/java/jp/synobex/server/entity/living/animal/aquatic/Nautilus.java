/*
 * Defines a bucketable aquatic animal that retracts into its shell when hurt, staying still and
 * taking reduced damage until a randomly sized timer runs out. actuallyHurt starts a retraction by
 * setting the in-shell flag, a random length and a zeroed timer, and it stores a player attacker
 * as an avoid target in the brain. customServerAiStep then advances the timer and clears the flag.
 * All shell state lives in synced entity data and is saved and loaded under nw. keys, while bucket
 * pickup is offered only outside the shell.
 */
package jp.synobex.server.entity.living.animal.aquatic;

import com.google.common.collect.ImmutableList;

import jp.synobex.server.entity.objects.ai.movement.NWMoveUnderwater;
import jp.synobex.server.entity.living.NWAquaticAnimalBase;
import jp.synobex.server.entity.living.animal.aquatic.obj.DeepSwimGoal;
import jp.synobex.server.entity.living.animal.aquatic.obj.ScaredOf;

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
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.NotNull;

public class Nautilus extends NWAquaticAnimalBase implements Bucketable {
	private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.defineId(Nautilus.class, EntityDataSerializers.BOOLEAN);
	/**
	 * True while retracted: it makes canMove return false, cuts incoming damage in hurt and
	 * disables bucket pickup.
	 */
	private static final EntityDataAccessor<Boolean> IS_IN_SHELL = SynchedEntityData.defineId(Nautilus.class, EntityDataSerializers.BOOLEAN);
	/**
	 * While set, the shell timer does not advance, so the animal stays retracted.
	 */
	private static final EntityDataAccessor<Boolean> IS_SCARED = SynchedEntityData.defineId(Nautilus.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Counts the timer steps taken since the current retraction began; it is compared against
	 * SHELL_LENGTH.
	 */
	private static final EntityDataAccessor<Integer> SHELL_TIMER = SynchedEntityData.defineId(Nautilus.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> SHELL_LENGTH = SynchedEntityData.defineId(Nautilus.class, EntityDataSerializers.INT);

	public Nautilus(EntityType<? extends NWAquaticAnimalBase> entityType, Level world) {
		super(entityType, world);
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		if (!isinShell())
		return Bucketable.bucketMobPickup(player, hand, this).orElse(super.mobInteract(player, hand));
		else
			return super.mobInteract(player, hand);

	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Damage while retracted is reduced by 1 and then divided by 2.5; for example, 6 becomes
		// (6 - 1) / 2.5 = 2, and 1 becomes 0.
		if (isinShell())
			amount = (amount - 1) / 2.5F;
		return super.hurt(source, amount);
	}

	@Override
	protected void actuallyHurt(DamageSource damageSource, float damageAmount) {
		super.actuallyHurt(damageSource, damageAmount);
		// A retraction starts only on a hit of at least 0.4 while the animal is outside the shell,
		// alive and with AI on, so further hits never restart one in progress.
		if(!this.isNoAi() && !this.isDeadOrDying() && !this.isinShell() && damageAmount >= 0.4f){
			this.stopInPlace();
			this.setIsInShell(true);
			// The 0.4 threshold keeps the upper bound at least 50, since 125 * 0.4 = 50. A hit of
			// 2.0 gives a length between 50 and 250 timer steps.
			this.setLength(getRandom().nextIntBetweenInclusive(50, (int) (125 * damageAmount)));
			this.setTimer(0);
			if (damageSource.getEntity() instanceof Player player) {
				// Only player attackers are stored; other damage sources leave the memory
				// unchanged.
				this.getBrain().setMemory(MemoryModuleType.AVOID_TARGET, player);
			}
		}
	}

	protected Brain.Provider<?> brainProvider() {
		// Registers AVOID_TARGET with no sensors, so the brain has a slot for the memory set in
		// actuallyHurt.
		return Brain.provider(ImmutableList.of(MemoryModuleType.AVOID_TARGET), ImmutableList.of());
	}

	@Override
	protected void customServerAiStep(){
		super.customServerAiStep();
		// The timer steps on about half of server ticks, so a length of 100 keeps the shell closed
		// for roughly 200 ticks on average.
		if(!this.level().isClientSide && random.nextBoolean()) {
			if (this.isinShell() && !this.isScared()) {
				// SHELL_TIMER is reset to 0 whenever a new retraction starts, so each retraction
				// runs for its full length.
				if (this.getTimer() >= this.getLength())
					this.setIsInShell(false);
				else
					this.incrementTimer();
			}
		}
	}

	@Override
	public boolean canMove(){
		return !this.isinShell();
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
		super.dropCustomDeathLoot(level, damageSource, recentlyHit);
		this.spawnAtLocation(new ItemStack(Items.NAUTILUS_SHELL,1));
		this.spawnAtLocation(new ItemStack(animal.getItems().getRawMeat().asItem(),1 ));
	}

	protected void registerGoals() {
		// DeepSwimGoal at 0 and ScaredOf at 1 take precedence over the wandering swim at 12.
		this.goalSelector.addGoal(0, new DeepSwimGoal(this, 1.0D));
		this.goalSelector.addGoal(1, new ScaredOf(this));
		this.goalSelector.addGoal(12, new NWMoveUnderwater(this, 0.9f));
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
		super.defineSynchedData(builder);
		builder.define(FROM_BUCKET, false);
		builder.define(IS_IN_SHELL, false);
		builder.define(IS_SCARED, false);
		builder.define(SHELL_TIMER, 0);
		builder.define(SHELL_LENGTH, 0);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putBoolean("FromBucket", this.fromBucket());
		compound.putBoolean("nw.isInShell", this.isinShell());
		compound.putBoolean("nw.isScared", this.isScared());
		compound.putInt("nw.shellTimer", this.getTimer());
		compound.putInt("nw.shellLength", this.getLength());
	}

	@Override
	public void readAdditionalSaveData(@NotNull CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		this.setFromBucket(compound.getBoolean("FromBucket"));
		// Each load key matches its save key. Missing keys read as false or 0, which leaves an
		// older save outside the shell.
		this.setIsInShell(compound.getBoolean("nw.isInShell"));
		this.setScared(compound.getBoolean("nw.isScared"));
		this.setTimer(compound.getInt("nw.shellTimer"));
		this.setLength(compound.getInt("nw.shellLength"));
	}

	public boolean fromBucket() {
		return entityData.get(FROM_BUCKET);
	}

	public boolean isinShell() {
		return entityData.get(IS_IN_SHELL);
	}

	public boolean isScared() {
		return entityData.get(IS_SCARED);
	}

	public int getTimer() {
		return entityData.get(SHELL_TIMER);
	}

	public int getLength() {
		return entityData.get(SHELL_LENGTH);
	}

	public void setFromBucket(boolean fromBucket) {
		this.entityData.set(FROM_BUCKET, fromBucket);
	}

	public void setIsInShell(boolean shell) {
		this.entityData.set(IS_IN_SHELL, shell);
	}

	public void setScared(boolean scared) {
		this.entityData.set(IS_SCARED, scared);
	}

	public void setLength(int length) {
		this.entityData.set(SHELL_LENGTH, length);
	}

	public void incrementTimer() {
		this.entityData.set(SHELL_TIMER, this.getTimer() + 1);
	}

	public void setTimer(int timer) {
		this.entityData.set(SHELL_TIMER, timer);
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

	public static boolean canSpawn(EntityType<Nautilus> nautilusEntityType, ServerLevelAccessor serverLevelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
		return checkSurfaceWaterAnimalSpawnRules(nautilusEntityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
	}
}
