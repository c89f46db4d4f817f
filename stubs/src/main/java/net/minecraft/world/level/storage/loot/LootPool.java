// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool: rolls, entries, conditions and functions of one pool.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
	private final List<LootPoolEntryContainer> entries;
	private final List<LootItemCondition> conditions;
	private final List<LootItemFunction> functions;
	private final NumberProvider rolls;
	private final NumberProvider bonusRolls;

	LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions, NumberProvider rolls, NumberProvider bonusRolls) {
		this.entries = entries;
		this.conditions = conditions;
		this.functions = functions;
		this.rolls = rolls;
		this.bonusRolls = bonusRolls;
	}

	public static Builder lootPool() {
		return new Builder();
	}

	public NumberProvider getRolls() {
		return rolls;
	}

	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("rolls", rolls.toJson());
		json.put("bonus_rolls", bonusRolls.toJson());
		json.put("entries", entries.stream().map(LootPoolEntryContainer::toJson).toList());
		if (!conditions.isEmpty())
			json.put("conditions", conditions.stream().map(LootItemCondition::toJson).toList());
		if (!functions.isEmpty())
			json.put("functions", functions.stream().map(LootItemFunction::toJson).toList());
		return json;
	}

	public static class Builder implements FunctionUserBuilder<Builder>, ConditionUserBuilder<Builder> {
		private final List<LootPoolEntryContainer> entries = new ArrayList<>();
		private final List<LootItemCondition> conditions = new ArrayList<>();
		private final List<LootItemFunction> functions = new ArrayList<>();
		private NumberProvider rolls = ConstantValue.exactly(1.0F);
		private NumberProvider bonusRolls = ConstantValue.exactly(0.0F);

		public Builder setRolls(NumberProvider rolls) {
			this.rolls = rolls;
			return this;
		}

		public Builder setBonusRolls(NumberProvider bonusRolls) {
			this.bonusRolls = bonusRolls;
			return this;
		}

		public Builder add(LootPoolEntryContainer.Builder<?> entry) {
			entries.add(entry.build());
			return this;
		}

		@Override
		public Builder when(LootItemCondition.Builder condition) {
			conditions.add(condition.build());
			return this;
		}

		@Override
		public Builder apply(LootItemFunction.Builder function) {
			functions.add(function.build());
			return this;
		}

		@Override
		public Builder unwrap() {
			return this;
		}

		/**
		 * Minecraft's builder throws IllegalArgumentException when rolls is null; this stub builds
		 * the pool anyway, so a null rolls fails only later in toJson.
		 */
		public LootPool build() {
			return new LootPool(List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions), rolls, bonusRolls);
		}
	}
}
