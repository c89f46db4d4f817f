// Stand-in for Minecraft's net.minecraft.advancements.critereon.ItemPredicate: a test on an item stack, kept as its JSON.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record ItemPredicate(Map<String, Object> toJson) {
	public static class Builder {
		private final List<String> items = new ArrayList<>();
		private TagKey<Item> tag;
		private MinMaxBounds.Ints count = MinMaxBounds.Ints.ANY;
		private final Map<String, Object> subPredicates = new LinkedHashMap<>();

		public static Builder item() {
			return new Builder();
		}

		public Builder of(ItemLike... items) {
			for (ItemLike item : items)
				this.items.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
			return this;
		}

		public Builder of(TagKey<Item> tag) {
			this.tag = tag;
			return this;
		}

		public Builder withCount(MinMaxBounds.Ints count) {
			this.count = count;
			return this;
		}

		public <T extends ItemSubPredicate> Builder withSubPredicate(ItemSubPredicate.Type<T> type, T predicate) {
			subPredicates.put(type.name(), predicate.toJson());
			return this;
		}

		public ItemPredicate build() {
			Map<String, Object> json = new LinkedHashMap<>();
			// Here a tag always wins over listed items, whatever the call order. In Minecraft each
			// of() call replaces the previous item set, so the later call wins.
			if (tag != null)
				json.put("items", "#" + tag.location());
			else if (!items.isEmpty())
				json.put("items", items.size() == 1 ? items.get(0) : List.copyOf(items));
			if (!count.isAny())
				json.put("count", count.toJson());
			if (!subPredicates.isEmpty())
				json.put("predicates", new LinkedHashMap<>(subPredicates));
			return new ItemPredicate(json);
		}
	}
}
