/*
 * Models a nautilus that hides in its shell when hurt and comes out after a random delay.
 * actuallyHurt starts the retreat by setting IS_IN_SHELL, resetting SHELL_TIMER and drawing
 * SHELL_LENGTH. While the flag is set, hurt shrinks incoming damage, canMove reports false and
 * bucket pickup is refused. customServerAiStep then advances the timer until it reaches the length
 * and clears the flag, pausing while IS_SCARED is set. All five values live in synced entity data
 * and are written to the save tag, so a reloaded nautilus resumes mid-retreat.
 */
package jp.synobex.server.entity.living.animal.aquatic;

import com.google.common.collect.ImmutableList;

import jp.synobex.server.entity.living.NWAquaticAnimalBase;
import jp.synobex.server.entity.living.animal.aquatic.obj.DeepSwimGoal;
import jp.synobex.server.entity.living.animal.aquatic.obj.ScaredOf;
import jp.synobex.server.entity.objects.ai.movement.NWMoveUnderwater;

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

public class NautilusE extends NWAquaticAnimalBase implements Bucketable
{
	/**
	 * Each accessor must be defined in defineSynchedData before use. SHELL_TIMER counts steps
	 * spent in the shell, and SHELL_LENGTH is the count at which the nautilus leaves it.
	 */
	private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.defineId(NautilusE.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> IS_IN_SHELL = SynchedEntityData.defineId(NautilusE.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> IS_SCARED = SynchedEntityData.defineId(NautilusE.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Integer> SHELL_TIMER = SynchedEntityData.defineId(NautilusE.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> SHELL_LENGTH = SynchedEntityData.defineId(NautilusE.class, EntityDataSerializers.INT);

	public NautilusE(EntityType<? extends NWAquaticAnimalBase> entityType, Level world)
	{
		super(entityType, world);
	}

	@Override
	public @NotNull InteractionResult mobInteract(@NotNull Player pPlayer, @NotNull InteractionHand pHand)
	{
		// Bucket pickup is only offered while out of the shell; a retracted nautilus gets just the
		// base interaction.
		if (!this.isinShell()) {
			return Bucketable.bucketMobPickup(pPlayer, pHand, this).orElse(super.mobInteract(pPlayer, pHand));
		}
		return super.mobInteract(pPlayer, pHand);
	}

	@Override
	public String getRootName()
	{
		return "shell11";
	}

	@Override
	public boolean hurt(@NotNull DamageSource pSource, float pAmount)
	{
		// While retracted, damage becomes (amount - 1) / 2.5, so 6 becomes 2.0 and 1 becomes 0.
		// This runs before the base hurt logic and therefore before actuallyHurt.
		if(this.isinShell()) pAmount = ((pAmount-1)/2.5f);
		return super.hurt(pSource, pAmount);
	}

	@Override
	protected void actuallyHurt(@NotNull DamageSource pDamageSource, float pDamageAmount)
	{
		super.actuallyHurt(pDamageSource, pDamageAmount);
		// The retreat starts only for a living, AI-driven nautilus that is not already retracted
		// and takes at least 0.4 damage. Hits taken while hidden, already reduced by hurt, never
		// restart the timer.
		if (!this.isNoAi() && !this.isDeadOrDying() && !this.isinShell() && (double) pDamageAmount >= (0.4f)) {
			this.stopInPlace();
			this.setIsInShell(true);
			this.setTimer(0);
			// The upper bound grows with damage: 2 damage gives a length between 50 and 250 steps.
			// At the 0.4 minimum the bound works out to 50, so the range never falls below 50 to
			// 50.
			this.setLength(this.getRandom().nextIntBetweenInclusive(50, (int) (125f * pDamageAmount)));
			// A player attacker is remembered as the target to avoid, which needs AVOID_TARGET
			// registered in brainProvider.
			if (pDamageSource.getEntity() instanceof Player player) this.getBrain().setMemory(MemoryModuleType.AVOID_TARGET, player);
		}

	}

	@Override
	protected Brain.@NotNull Provider<?> brainProvider()
	{
		// Registers only the avoid-target memory. The brain keeps memories only for registered
		// types, so without this the memory set in actuallyHurt would be dropped.
		return Brain.provider(ImmutableList.of(MemoryModuleType.AVOID_TARGET), ImmutableList.of());
	}

	@Override
	protected void customServerAiStep()
	{
		super.customServerAiStep();
		// The coin flip advances the timer on about half the server steps, so a length of 100
		// keeps the nautilus retracted for roughly 200 steps. While scared, the count stops
		// entirely.
		if (!this.level().isClientSide && this.random.nextBoolean() && this.isinShell() && !this.isScared()) {
			if (this.getTimer() >= this.getLength()) this.setIsInShell(false);
			else this.incrementTimer();
		}
	}

	@Override
	public boolean canMove()
	{
		return !this.isinShell();
	}

	@Override
	protected void dropCustomDeathLoot(@NotNull ServerLevel serverLevel, @NotNull DamageSource damageSource, boolean recentlyHit)
	{
		super.dropCustomDeathLoot(serverLevel, damageSource, recentlyHit);
		// Drops one vanilla nautilus shell plus one raw meat item from this species' item set, on
		// top of the base loot.
		this.spawnAtLocation(new ItemStack(Items.NAUTILUS_SHELL, 1));
		this.spawnAtLocation(new ItemStack(this.animal.getItems().getRawMeat().asItem(), 1));
	}

	@Override
	protected void registerGoals()
	{
		// Priority 0 makes the deep-swim goal outrank ScaredOf at 1 and the underwater movement at
		// 12.
		this.goalSelector.addGoal(0, new DeepSwimGoal(this, 1));
		this.goalSelector.addGoal(1, new ScaredOf(this));
		this.goalSelector.addGoal(12, new NWMoveUnderwater(this, 0.9f));

	}

	@Override
	protected void defineSynchedData(SynchedEntityData.@NotNull Builder pBuilder)
	{
		super.defineSynchedData(pBuilder);
		pBuilder.define(FROM_BUCKET, false);
		pBuilder.define(IS_IN_SHELL, false);
		pBuilder.define(IS_SCARED, false);
		pBuilder.define(SHELL_TIMER, 0);
		pBuilder.define(SHELL_LENGTH, 0);
	}

	@Override
	public void addAdditionalSaveData(@NotNull CompoundTag pCompound)
	{
		super.addAdditionalSaveData(pCompound);
		pCompound.putBoolean("FromBucket", this.fromBucket());
		pCompound.putBoolean("nw.isInShell", this.isinShell());
		pCompound.putBoolean("nw.isScared", this.isScared());
		pCompound.putInt("nw.shellTimer", this.getTimer());
		pCompound.putInt("nw.shellLength", this.getLength());
	}

	@Override
	public void readAdditionalSaveData(@NotNull CompoundTag pCompound)
	{
		super.readAdditionalSaveData(pCompound);
		this.setFromBucket(pCompound.getBoolean("FromBucket"));
		// Restoring the timer and length together lets a retreat resume where it stopped when the
		// world reloads.
		this.setIsInShell(pCompound.getBoolean("nw.isInShell"));
		this.setScared(pCompound.getBoolean("nw.isScared"));
		this.setTimer(pCompound.getInt("nw.shellTimer"));
		this.setLength(pCompound.getInt("nw.shellLength"));
	}

	public boolean fromBucket()
	{
		return this.entityData.get(FROM_BUCKET);
	}

	public boolean isinShell()
	{
		return this.entityData.get(IS_IN_SHELL);
	}

	public boolean isScared()
	{
		return this.entityData.get(IS_SCARED);
	}

	public int getTimer()
	{
		return this.entityData.get(SHELL_TIMER);
	}

	public int getLength()
	{
		return this.entityData.get(SHELL_LENGTH);
	}

	public void setFromBucket(boolean pFromBucket)
	{
		this.entityData.set(FROM_BUCKET, pFromBucket);
	}

	public void setIsInShell(boolean shell)
	{
		this.entityData.set(IS_IN_SHELL, shell);
	}

	public void setScared(boolean scared)
	{
		this.entityData.set(IS_SCARED, scared);
	}

	public void setLength(int length)
	{
		this.entityData.set(SHELL_LENGTH, length);
	}

	public void incrementTimer()
	{
		this.entityData.set(SHELL_TIMER, this.getTimer() + 1);
	}

	public void setTimer(int timer)
	{
		this.entityData.set(SHELL_TIMER, timer);
	}

	public void saveToBucketTag(@NotNull ItemStack pStack)
	{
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

	public static boolean canSpawn(EntityType<NautilusE> nautilusEntityType, ServerLevelAccessor serverLevelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource)
	{
		return checkSurfaceWaterAnimalSpawnRules(nautilusEntityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
	}
}
