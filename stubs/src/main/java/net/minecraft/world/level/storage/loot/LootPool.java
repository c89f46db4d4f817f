// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.storage.loot;

public class LootPool {
}
