// Stand-in for Minecraft's net.minecraft.world.entity.animal.AbstractSchoolingFish: a fish that swims in schools.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.Level;

public abstract class AbstractSchoolingFish extends AbstractFish {
	protected AbstractSchoolingFish(EntityType<? extends AbstractSchoolingFish> type, Level level) {
		super(type, level);
	}

	/** A schooling fish swims about. */
	@Override
	protected void registerGoals() {
		// Minecraft also adds a flock-following goal.
		this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1.0, 40));
	}

	public int getMaxSchoolSize() {
		return 4;
	}
}
