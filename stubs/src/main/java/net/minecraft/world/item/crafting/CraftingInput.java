// Stand-in for Minecraft's net.minecraft.world.item.crafting.CraftingInput: the stacks of a crafting grid.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record CraftingInput(int width, int height, List<ItemStack> items) implements RecipeInput {
	/**
	 * Keeps empty border rows and columns, which Minecraft's of trims away.
	 */
	public static CraftingInput of(int width, int height, List<ItemStack> items) {
		return new CraftingInput(width, height, List.copyOf(items));
	}

	@Override
	public ItemStack getItem(int index) {
		return items.get(index);
	}

	public ItemStack getItem(int column, int row) {
		return items.get(column + row * width);
	}

	@Override
	public int size() {
		return items.size();
	}
}
