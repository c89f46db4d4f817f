// Stand-in for Minecraft's net.minecraft.world.entity.animal.Animal: an ageable mob that is fed into love mode and breeds.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	private int inLove;
	@Nullable
	private UUID loveCause;

	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public abstract boolean isFood(ItemStack stack);

	@Override
	public void aiStep() {
		super.aiStep();
		if (this.getAge() != 0) {
			this.inLove = 0;
		}
		if (this.inLove > 0) {
			// Only counts down in this stub; Minecraft's Animal also shows heart particles every
			// tenth tick while in love.
			--this.inLove;
		}
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		boolean hurt = super.hurt(source, amount);
		if (hurt) {
			this.inLove = 0;
		}
		return hurt;
	}

	/** Feeding: an adult falls in love, a baby grows a little. */
	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (this.isFood(stack)) {
			int age = this.getAge();
			if (!this.level().isClientSide && age == 0 && this.canFallInLove()) {
				this.usePlayerItem(player, hand, stack);
				this.setInLove(player);
				return InteractionResult.SUCCESS;
			}
			if (this.isBaby()) {
				this.usePlayerItem(player, hand, stack);
				this.ageUp((int) ((float) (-age / 20) * 0.1F), true);
				return this.level().isClientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
			}
			if (this.level().isClientSide) {
				return InteractionResult.CONSUME;
			}
		}
		return super.mobInteract(player, hand);
	}

	protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
		if (!player.hasInfiniteMaterials()) {
			stack.shrink(1);
		}
	}

	public boolean canFallInLove() {
		return this.inLove <= 0;
	}

	public void setInLove(@Nullable Player player) {
		this.inLove = 600;
		if (player != null) {
			this.loveCause = player.getUUID();
		}
	}

	public void setInLoveTime(int ticks) {
		this.inLove = ticks;
	}

	public int getInLoveTime() {
		return this.inLove;
	}

	public boolean isInLove() {
		return this.inLove > 0;
	}

	public void resetLove() {
		this.inLove = 0;
	}

	@Nullable
	public UUID getLoveCauseId() {
		return this.loveCause;
	}

	public boolean canMate(Animal other) {
		return other != this && other.getClass() == this.getClass() && this.isInLove() && other.isInLove();
	}

	@Override
	public boolean canBreed() {
		return this.getAge() == 0;
	}

	/** Makes the offspring with getBreedOffspring, places it here as a baby and adds it to the level. */
	public void spawnChildFromBreeding(ServerLevel level, Animal mate) {
		AgeableMob child = this.getBreedOffspring(level, mate);
		if (child != null) {
			child.setBaby(true);
			child.moveTo(this.getX(), this.getY(), this.getZ(), 0.0F, 0.0F);
			this.finalizeSpawnChildFromBreeding(level, mate, child);
			level.addFreshEntityWithPassengers(child);
		}
	}

	public void finalizeSpawnChildFromBreeding(ServerLevel level, Animal mate, @Nullable AgeableMob child) {
		// Only ages and love are reset here; Minecraft also credits the breeding player's stats
		// and drops experience orbs.
		this.setAge(6000);
		mate.setAge(6000);
		this.resetLove();
		mate.resetLove();
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("InLove", this.inLove);
		if (this.loveCause != null) {
			// Stored as a string here; Minecraft writes LoveCause as a UUID int array, so the save
			// formats differ.
			tag.putString("LoveCause", this.loveCause.toString());
		}
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		this.inLove = tag.getInt("InLove");
		this.loveCause = tag.contains("LoveCause") ? UUID.fromString(tag.getString("LoveCause")) : null;
	}
}
