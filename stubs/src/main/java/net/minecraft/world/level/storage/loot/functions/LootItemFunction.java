// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunction: a change to dropped items, kept as its loot table JSON.
package net.minecraft.world.level.storage.loot.functions;

import java.util.Map;

@FunctionalInterface
public interface LootItemFunction {
	Map<String, Object> toJson();

	@FunctionalInterface
	interface Builder {
		LootItemFunction build();
	}
}
