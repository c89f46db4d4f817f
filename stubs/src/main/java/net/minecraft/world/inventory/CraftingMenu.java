// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingMenu: only the grid-changed hook the mod's mixin targets.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

public abstract class CraftingMenu extends RecipeBookMenu<CraftingInput, CraftingRecipe> {
	protected CraftingMenu(MenuType<?> menuType, int containerId) {
		super(menuType, containerId);
	}

	/** Puts the result of the matching recipe (or nothing) in the result slot. */
	protected static void slotChangedCraftingGrid(AbstractContainerMenu menu, Level level, Player player, CraftingContainer craftSlots, ResultContainer resultSlots, RecipeHolder<CraftingRecipe> recipe) {
		if (level.isClientSide) return;
		CraftingInput input = craftSlots.asCraftInput();
		ItemStack result = recipe != null && recipe.value().matches(input, level) ? recipe.value().assemble(input, level.registryAccess()) : ItemStack.EMPTY;
		resultSlots.setItem(0, result);
	}
}
