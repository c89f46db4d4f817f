// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootItem: an entry that drops an item.
package net.minecraft.world.level.storage.loot.entries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
	private final Item item;

	LootItem(Item item, int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		super(weight, quality, conditions, functions);
		this.item = item;
	}

	public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
		return new ItemBuilder(item.asItem());
	}

	@Override
	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("type", "minecraft:item");
		json.put("name", BuiltInRegistries.ITEM.getKey(item).toString());
		putCommon(json);
		return json;
	}

	private static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
		private final Item item;

		ItemBuilder(Item item) {
			this.item = item;
		}

		@Override
		protected ItemBuilder getThis() {
			return this;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new LootItem(item, weight, quality, List.copyOf(conditions), List.copyOf(functions));
		}
	}
}
