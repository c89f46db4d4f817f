// Stand-in for Minecraft's net.minecraft.stats.Stats: the statistic types the mod awards.
package net.minecraft.stats;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class Stats {
	public static final StatType<Item> ITEM_USED = new StatType<>("used");
	public static final StatType<Item> ITEM_CRAFTED = new StatType<>("crafted");
	public static final StatType<Block> BLOCK_MINED = new StatType<>("mined");

	private Stats() {
	}
}
