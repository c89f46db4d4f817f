// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipe: a pattern of ingredients, placed anywhere in the grid, mirrored or not.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
	private final int width;
	private final int height;
	/** Row by row; Ingredient.EMPTY where the pattern has a space. */
	private final List<Ingredient> ingredients;
	private final ItemStack result;

	public ShapedRecipe(int width, int height, List<Ingredient> ingredients, ItemStack result) {
		this.width = width;
		this.height = height;
		this.ingredients = ingredients;
		this.result = result;
	}

	@Override
	public boolean matches(CraftingInput input, Level level) {
		// Tries every offset of the untrimmed grid, mirrored and not; Minecraft's compares a
		// trimmed input of exactly the pattern's size, after checking its count of filled slots.
		for (int dx = 0; dx + width <= input.width(); dx++)
			for (int dy = 0; dy + height <= input.height(); dy++)
				if (matches(input, dx, dy, false) || matches(input, dx, dy, true)) return true;
		return false;
	}

	private boolean matches(CraftingInput input, int dx, int dy, boolean mirrored) {
		for (int x = 0; x < input.width(); x++) {
			for (int y = 0; y < input.height(); y++) {
				int px = x - dx;
				int py = y - dy;
				Ingredient wanted = Ingredient.EMPTY;
				if (px >= 0 && py >= 0 && px < width && py < height)
					wanted = ingredients.get((mirrored ? width - 1 - px : px) + py * width);
				if (!wanted.test(input.getItem(x, y))) return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
		return result.copy();
	}

	@Override
	public boolean canCraftInDimensions(int width, int height) {
		return width >= this.width && height >= this.height;
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		return result;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return RecipeSerializer.SHAPED_RECIPE;
	}
}
