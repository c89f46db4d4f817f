// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapelessRecipe: a set of ingredients, each taken by one stack anywhere in the grid.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements CraftingRecipe {
	private final List<Ingredient> ingredients;
	private final ItemStack result;

	public ShapelessRecipe(List<Ingredient> ingredients, ItemStack result) {
		this.ingredients = ingredients;
		this.result = result;
	}

	/** True when the grid's stacks and the ingredients pair up one to one. */
	@Override
	public boolean matches(CraftingInput input, Level level) {
		List<ItemStack> stacks = new ArrayList<>();
		for (ItemStack stack : input.items())
			if (!stack.isEmpty()) stacks.add(stack);
		return stacks.size() == ingredients.size() && pair(stacks, new boolean[ingredients.size()], 0);
	}

	private boolean pair(List<ItemStack> stacks, boolean[] used, int next) {
		if (next == stacks.size()) return true;
		for (int i = 0; i < ingredients.size(); i++) {
			if (!used[i] && ingredients.get(i).test(stacks.get(next))) {
				used[i] = true;
				if (pair(stacks, used, next + 1)) return true;
				used[i] = false;
			}
		}
		return false;
	}

	@Override
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
		return result.copy();
	}

	@Override
	public boolean canCraftInDimensions(int width, int height) {
		return width * height >= ingredients.size();
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		return result;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return RecipeSerializer.SHAPELESS_RECIPE;
	}
}
