// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemCondition: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemCondition {
}
