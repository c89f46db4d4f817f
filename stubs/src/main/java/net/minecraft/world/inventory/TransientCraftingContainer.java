// Stand-in for Minecraft's net.minecraft.world.inventory.TransientCraftingContainer: a crafting grid that tells its menu of each change.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

/**
 * Crafting grid whose setChanged tells the menu, unlike the game's, which stays empty while
 * setItem reports.
 */
public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
	private final AbstractContainerMenu menu;
	private final int width;
	private final int height;

	public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
		super(width * height);
		this.menu = menu;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void setChanged() {
		menu.slotsChanged(this);
	}
}
