// Stand-in for Minecraft's net.minecraft.world.entity.AgeableMob: a mob with an age; negative age is a baby growing up.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	public static final int BABY_START_AGE = -24000;
	protected int age;
	protected int forcedAge;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	@Nullable
	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);

	public int getAge() {
		return this.age;
	}

	public void setAge(int age) {
		boolean wasBaby = this.isBaby();
		this.age = age;
		if (wasBaby != this.isBaby()) {
			this.refreshDimensions();
		}
	}

	/**
	 * Unlike Minecraft, reaching age 0 here does not then set the age to the forced age.
	 */
	public void ageUp(int seconds, boolean forced) {
		int old = this.age;
		int next = old + seconds * 20;
		if (next > 0) {
			next = 0;
		}
		this.setAge(next);
		if (forced) {
			this.forcedAge += next - old;
		}
	}

	public void ageUp(int seconds) {
		this.ageUp(seconds, false);
	}

	/**
	 * Reads the age field on both sides; Minecraft's clients read a synched baby flag instead.
	 */
	@Override
	public boolean isBaby() {
		return this.age < 0;
	}

	public void setBaby(boolean baby) {
		this.setAge(baby ? BABY_START_AGE : 0);
	}

	public boolean canBreed() {
		return false;
	}

	/** Babies count up to 0 (grown); adults count a breeding cooldown down to 0. */
	@Override
	public void aiStep() {
		super.aiStep();
		if (this.isAlive() && !this.level().isClientSide) {
			if (this.age < 0) {
				this.setAge(this.age + 1);
			} else if (this.age > 0) {
				this.setAge(this.age - 1);
			}
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("Age", this.age);
		tag.putInt("ForcedAge", this.forcedAge);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		this.setAge(tag.getInt("Age"));
		this.forcedAge = tag.getInt("ForcedAge");
	}
}
