// Stand-in for Minecraft's net.minecraft.client.color.item.ItemColors: the registered item tints.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
	private final Map<Item, ItemColor> colors = new HashMap<>();

	public void register(ItemColor color, ItemLike... items) {
		for (ItemLike item : items) this.colors.put(item.asItem(), color);
	}

	/** The tint, or -1 (no tint) when the item has no handler. */
	public int getColor(ItemStack stack, int tintIndex) {
		ItemColor color = this.colors.get(stack.getItem());
		return color == null ? -1 : color.getColor(stack, tintIndex);
	}

	public boolean hasColor(Item item) {
		return this.colors.containsKey(item);
	}
}
