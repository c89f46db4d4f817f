// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: runs goals by priority, one goal per flag.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class GoalSelector {
	private final List<WrappedGoal> availableGoals = new ArrayList<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
	private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

	public void addGoal(int priority, Goal goal) {
		// A list, so adding the same goal twice keeps two entries, and goals are re-sorted by
		// priority; Minecraft keeps a linked set in insertion order that ignores a goal already
		// present.
		this.availableGoals.add(new WrappedGoal(priority, goal));
		this.availableGoals.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
	}

	public void removeGoal(Goal goal) {
		for (WrappedGoal wrapped : this.availableGoals) {
			if (wrapped.getGoal() == goal && wrapped.isRunning()) {
				wrapped.stop();
			}
		}
		this.availableGoals.removeIf(wrapped -> wrapped.getGoal() == goal);
		this.lockedFlags.values().removeIf(wrapped -> wrapped.getGoal() == goal);
	}

	public void removeAllGoals(Predicate<Goal> filter) {
		for (WrappedGoal wrapped : new ArrayList<>(this.availableGoals)) {
			if (filter.test(wrapped.getGoal())) {
				this.removeGoal(wrapped.getGoal());
			}
		}
	}

	private static boolean goalContainsAnyFlags(WrappedGoal goal, Set<Goal.Flag> flags) {
		for (Goal.Flag flag : goal.getFlags()) {
			if (flags.contains(flag)) {
				return true;
			}
		}
		return false;
	}

	private boolean goalCanBeReplacedForAllFlags(WrappedGoal goal) {
		for (Goal.Flag flag : goal.getFlags()) {
			WrappedGoal holder = this.lockedFlags.get(flag);
			if (holder != null && holder != goal && holder.isRunning() && !holder.canBeReplacedBy(goal)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * One tick: stops running goals that may not continue, starts the usable goals whose flags are free
	 * (or held by a goal of lower priority that may be interrupted), then ticks the running goals.
	 */
	public void tick() {
		for (WrappedGoal goal : this.availableGoals) {
			if (goal.isRunning() && (goalContainsAnyFlags(goal, this.disabledFlags) || !goal.canContinueToUse())) {
				goal.stop();
			}
		}
		this.lockedFlags.values().removeIf(goal -> !goal.isRunning());
		for (WrappedGoal goal : this.availableGoals) {
			if (!goal.isRunning() && !goalContainsAnyFlags(goal, this.disabledFlags) && this.goalCanBeReplacedForAllFlags(goal) && goal.canUse()) {
				for (Goal.Flag flag : goal.getFlags()) {
					WrappedGoal holder = this.lockedFlags.get(flag);
					if (holder != null && holder != goal) {
						holder.stop();
					}
					this.lockedFlags.put(flag, goal);
				}
				goal.start();
			}
		}
		for (WrappedGoal goal : this.availableGoals) {
			if (goal.isRunning()) {
				goal.tick();
			}
		}
	}

	public Set<WrappedGoal> getAvailableGoals() {
		// Returns a copy, so changing the set leaves the selector unchanged; Minecraft returns its
		// own set.
		return new java.util.LinkedHashSet<>(this.availableGoals);
	}

	public Stream<WrappedGoal> getRunningGoals() {
		return this.availableGoals.stream().filter(WrappedGoal::isRunning);
	}

	public void disableControlFlag(Goal.Flag flag) {
		this.disabledFlags.add(flag);
	}

	public void enableControlFlag(Goal.Flag flag) {
		this.disabledFlags.remove(flag);
	}

	public void setControlFlag(Goal.Flag flag, boolean enabled) {
		if (enabled) {
			this.enableControlFlag(flag);
		} else {
			this.disableControlFlag(flag);
		}
	}
}
