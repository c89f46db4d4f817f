// Stand-in for Minecraft's net.minecraft.world.inventory.RecipeBookMenu: a menu that works with the recipe book.
package net.minecraft.world.inventory;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;

public abstract class RecipeBookMenu<I extends RecipeInput, R extends Recipe<I>> extends AbstractContainerMenu {
	public RecipeBookMenu(MenuType<?> menuType, int containerId) {
		super(menuType, containerId);
	}

	public abstract int getResultSlotIndex();

	public abstract int getGridWidth();

	public abstract int getGridHeight();

	public abstract int getSize();
}
