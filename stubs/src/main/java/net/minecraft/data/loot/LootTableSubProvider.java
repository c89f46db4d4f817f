// Stand-in for Minecraft's net.minecraft.data.loot.LootTableSubProvider: hands out loot tables by key.
package net.minecraft.data.loot;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

@FunctionalInterface
public interface LootTableSubProvider {
	void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output);
}
