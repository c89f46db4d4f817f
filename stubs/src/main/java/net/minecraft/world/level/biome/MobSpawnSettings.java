// Stand-in for Minecraft's net.minecraft.world.level.biome.MobSpawnSettings: which mobs spawn in a biome, by category.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
	public static final MobSpawnSettings EMPTY = new Builder().build();

	private final float creatureGenerationProbability;
	private final Map<MobCategory, List<SpawnerData>> spawners;

	MobSpawnSettings(float creatureGenerationProbability, Map<MobCategory, List<SpawnerData>> spawners) {
		this.creatureGenerationProbability = creatureGenerationProbability;
		this.spawners = spawners;
	}

	public float getCreatureProbability() {
		return creatureGenerationProbability;
	}

	/** The spawners of one category; the list can be added to by biome modifiers. */
	public List<SpawnerData> getMobs(MobCategory category) {
		return spawners.computeIfAbsent(category, c -> new ArrayList<>());
	}

	java.util.Map<String, Object> toJson() {
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		spawners.forEach((category, list) -> json.put(category.getSerializedName(), list.stream().map(SpawnerData::toJson).toList()));
		return json;
	}

	public static class SpawnerData {
		public final EntityType<?> type;
		public final int weight;
		public final int minCount;
		public final int maxCount;

		public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
			// The type is kept as given; Minecraft's constructor swaps in the pig for any type of
			// the misc category.
			this.type = type;
			this.weight = weight;
			this.minCount = minCount;
			this.maxCount = maxCount;
		}

		public Map<String, Object> toJson() {
			Map<String, Object> json = new java.util.LinkedHashMap<>();
			json.put("type", EntityType.getKey(type).toString());
			json.put("weight", weight);
			json.put("minCount", minCount);
			json.put("maxCount", maxCount);
			return json;
		}

		@Override
		public String toString() {
			return type + "*(" + minCount + "-" + maxCount + "):" + weight;
		}
	}

	public static class Builder {
		private final Map<MobCategory, List<SpawnerData>> spawners = new HashMap<>();
		private float creatureGenerationProbability = 0.1F;

		public Builder addSpawn(MobCategory category, SpawnerData data) {
			spawners.computeIfAbsent(category, c -> new ArrayList<>()).add(data);
			return this;
		}

		public Builder creatureGenerationProbability(float probability) {
			this.creatureGenerationProbability = probability;
			return this;
		}

		public MobSpawnSettings build() {
			return new MobSpawnSettings(creatureGenerationProbability, spawners);
		}
	}
}
