// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.BreedGoal: an animal in love walks to a partner and breeds.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class BreedGoal extends Goal {
	protected final Animal animal;
	private final Class<? extends Animal> partnerClass;
	protected final Level level;
	@Nullable
	protected Animal partner;
	private int loveTime;
	private final double speedModifier;

	public BreedGoal(Animal animal, double speedModifier) {
		this(animal, speedModifier, animal.getClass());
	}

	public BreedGoal(Animal animal, double speedModifier, Class<? extends Animal> partnerClass) {
		this.animal = animal;
		this.level = animal.level();
		this.partnerClass = partnerClass;
		this.speedModifier = speedModifier;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (!this.animal.isInLove()) {
			return false;
		}
		this.partner = this.getFreePartner();
		return this.partner != null;
	}

	@Override
	public boolean canContinueToUse() {
		return this.partner != null && this.partner.isAlive() && this.partner.isInLove() && this.loveTime < 60;
	}

	@Override
	public void stop() {
		this.partner = null;
		this.loveTime = 0;
	}

	@Override
	public void tick() {
		this.animal.getLookControl().setLookAt(this.partner, 10.0F, this.animal.getMaxHeadXRot());
		this.animal.getNavigation().moveTo(this.partner, this.speedModifier);
		++this.loveTime;
		if (this.loveTime >= this.adjustedTickDelay(60) && this.animal.distanceToSqr(this.partner) < 9.0) {
			this.breed();
		}
	}

	@Nullable
	private Animal getFreePartner() {
		// Every entity of the class in the box is a candidate; Minecraft's goal also drops those
		// beyond 8 blocks.
		List<? extends Animal> list = this.level.getEntitiesOfClass(this.partnerClass, this.animal.getBoundingBox().inflate(8.0));
		double best = Double.MAX_VALUE;
		Animal found = null;
		for (Animal other : list) {
			if (this.animal.canMate(other) && this.animal.distanceToSqr(other) < best) {
				found = other;
				best = this.animal.distanceToSqr(other);
			}
		}
		return found;
	}

	protected void breed() {
		if (this.level instanceof ServerLevel serverLevel) {
			this.animal.spawnChildFromBreeding(serverLevel, this.partner);
		}
	}
}
