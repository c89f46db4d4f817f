// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: the pools of a loot table, written as loot table JSON.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTable {
	public static final LootTable EMPTY = new LootTable(LootContextParamSets.EMPTY, null, List.of(), List.of());

	private final LootContextParamSet paramSet;
	private final ResourceLocation randomSequence;
	private final List<LootPool> pools;
	private final List<LootItemFunction> functions;

	LootTable(LootContextParamSet paramSet, ResourceLocation randomSequence, List<LootPool> pools, List<LootItemFunction> functions) {
		this.paramSet = paramSet;
		this.randomSequence = randomSequence;
		this.pools = pools;
		this.functions = functions;
	}

	public static Builder lootTable() {
		return new Builder();
	}

	public LootContextParamSet getParamSet() {
		return paramSet;
	}

	public List<LootPool> getPools() {
		return pools;
	}

	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("type", paramSet.getName());
		if (!pools.isEmpty())
			json.put("pools", pools.stream().map(LootPool::toJson).toList());
		if (!functions.isEmpty())
			json.put("functions", functions.stream().map(LootItemFunction::toJson).toList());
		if (randomSequence != null)
			json.put("random_sequence", randomSequence.toString());
		return json;
	}

	public static class Builder implements FunctionUserBuilder<Builder> {
		private final List<LootPool> pools = new ArrayList<>();
		private final List<LootItemFunction> functions = new ArrayList<>();
		private LootContextParamSet paramSet = LootContextParamSets.ALL_PARAMS;
		private ResourceLocation randomSequence;

		public Builder withPool(LootPool.Builder pool) {
			pools.add(pool.build());
			return this;
		}

		public Builder setParamSet(LootContextParamSet paramSet) {
			this.paramSet = paramSet;
			return this;
		}

		public Builder setRandomSequence(ResourceLocation randomSequence) {
			this.randomSequence = randomSequence;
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

		public LootTable build() {
			return new LootTable(paramSet, randomSequence, List.copyOf(pools), List.copyOf(functions));
		}
	}
}
