// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction: sets the count of dropped items.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Keeps only the count's JSON form, so no number is ever rolled here.
 */
public class SetItemCountFunction {
	public static LootItemConditionalFunction.Builder<?> setCount(NumberProvider count) {
		return LootItemConditionalFunction.simpleBuilder("minecraft:set_count", "count", count.toJson(), "add", false);
	}

	public static LootItemConditionalFunction.Builder<?> setCount(NumberProvider count, boolean add) {
		return LootItemConditionalFunction.simpleBuilder("minecraft:set_count", "count", count.toJson(), "add", add);
	}
}
