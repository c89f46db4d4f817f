// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.MatchTool: passes when the tool matches an item predicate.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.critereon.ItemPredicate;

public class MatchTool {
	public static LootItemCondition.Builder toolMatches(ItemPredicate.Builder predicate) {
		return () -> LootItemCondition.of("minecraft:match_tool", "predicate", predicate.build().toJson());
	}
}
