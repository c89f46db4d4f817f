// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
