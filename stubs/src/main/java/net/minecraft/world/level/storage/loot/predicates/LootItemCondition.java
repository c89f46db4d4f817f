// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemCondition: a condition on a loot roll, kept as its loot table JSON.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@FunctionalInterface
public interface LootItemCondition {
	Map<String, Object> toJson();

	/** A condition with the given type and fields (alternating names and values). */
	static LootItemCondition of(String type, Object... fields) {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("condition", type);
		for (int i = 0; i + 1 < fields.length; i += 2)
			json.put((String) fields[i], fields[i + 1]);
		return () -> json;
	}

	@FunctionalInterface
	interface Builder {
		LootItemCondition build();

		default Builder invert() {
			return () -> of("minecraft:inverted", "term", build().toJson());
		}

		/**
		 * Chained calls nest one any_of inside another here; Minecraft's any_of builder keeps one
		 * flat list.
		 */
		default Builder or(Builder other) {
			return () -> of("minecraft:any_of", "terms", list(this, other));
		}

		default Builder and(Builder other) {
			return () -> of("minecraft:all_of", "terms", list(this, other));
		}

		private static List<Object> list(Builder first, Builder second) {
			List<Object> terms = new ArrayList<>();
			terms.add(first.build().toJson());
			terms.add(second.build().toJson());
			return terms;
		}
	}
}
