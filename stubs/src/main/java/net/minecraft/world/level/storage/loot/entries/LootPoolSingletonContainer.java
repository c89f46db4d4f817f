// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer: an entry giving one thing, with weight and item functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
	protected final int weight;
	protected final int quality;
	protected final List<LootItemFunction> functions;

	protected LootPoolSingletonContainer(int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		super(conditions);
		this.weight = weight;
		this.quality = quality;
		this.functions = functions;
	}

	/** Adds weight, quality, functions and conditions to an entry's JSON. */
	protected void putCommon(Map<String, Object> json) {
		if (weight != 1)
			json.put("weight", weight);
		if (quality != 0)
			json.put("quality", quality);
		if (!functions.isEmpty())
			json.put("functions", functions.stream().map(LootItemFunction::toJson).toList());
		putConditions(json);
	}

	public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
		protected int weight = 1;
		protected int quality = 0;
		protected final List<LootItemFunction> functions = new ArrayList<>();

		@Override
		public T apply(LootItemFunction.Builder function) {
			functions.add(function.build());
			return getThis();
		}

		public T setWeight(int weight) {
			this.weight = weight;
			return getThis();
		}

		public T setQuality(int quality) {
			this.quality = quality;
			return getThis();
		}
	}
}
