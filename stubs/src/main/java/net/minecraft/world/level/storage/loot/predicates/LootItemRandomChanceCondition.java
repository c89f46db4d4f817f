// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition: passes with a fixed chance.
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemRandomChanceCondition {
	public static LootItemCondition.Builder randomChance(float chance) {
		return () -> LootItemCondition.of("minecraft:random_chance", "chance", chance);
	}
}
