// Stand-in for Minecraft's net.minecraft.advancements.critereon.InventoryChangeTrigger: fires when the inventory holds matching items.
package net.minecraft.advancements.critereon;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
	/**
	 * Holds only the item predicates. Minecraft's trigger instance also carries player and slot
	 * conditions, which this stub does not model.
	 */
	public record TriggerInstance(List<ItemPredicate> items) implements CriterionTriggerInstance {
		public static Criterion<TriggerInstance> hasItems(ItemPredicate... items) {
			return new Criterion<>("minecraft:inventory_changed", new TriggerInstance(List.of(items)));
		}

		public static Criterion<TriggerInstance> hasItems(ItemPredicate.Builder... items) {
			return hasItems(Arrays.stream(items).map(ItemPredicate.Builder::build).toArray(ItemPredicate[]::new));
		}

		public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
			return hasItems(Arrays.stream(items).map(item -> ItemPredicate.Builder.item().of(item).build()).toArray(ItemPredicate[]::new));
		}

		@Override
		public Map<String, Object> toJson() {
			Map<String, Object> json = new LinkedHashMap<>();
			json.put("items", items.stream().map(ItemPredicate::toJson).toList());
			return json;
		}
	}
}
