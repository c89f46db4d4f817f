// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer: one entry of a loot pool, kept as its JSON.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
	protected final List<LootItemCondition> conditions;

	protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
		this.conditions = conditions;
	}

	public abstract Map<String, Object> toJson();

	protected void putConditions(Map<String, Object> json) {
		if (!conditions.isEmpty())
			json.put("conditions", conditions.stream().map(LootItemCondition::toJson).toList());
	}

	public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
		protected final List<LootItemCondition> conditions = new ArrayList<>();

		protected abstract T getThis();

		@Override
		public T when(LootItemCondition.Builder condition) {
			conditions.add(condition.build());
			return getThis();
		}

		@Override
		public final T unwrap() {
			return getThis();
		}

		/** This entry, and the given one when this one does not apply. */
		public AlternativesEntry.Builder otherwise(Builder<?> other) {
			return new AlternativesEntry.Builder(this, other);
		}

		public abstract LootPoolEntryContainer build();
	}
}
