// Stand-in for Minecraft's net.minecraft.world.inventory.Slot: one slot of a menu, showing one slot of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A menu slot that holds no item itself; it reads and writes one index of its container, and
 * placing through safeInsert stores the stack with set, where the game uses setByPlayer.
 */
public class Slot {
	private final int slot;
	public final Container container;
	/** Index of this slot in its menu, set by AbstractContainerMenu.addSlot. */
	public int index;
	public final int x;
	public final int y;

	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	public void onTake(Player player, ItemStack stack) {
		setChanged();
	}

	public boolean mayPlace(ItemStack stack) {
		return true;
	}

	public ItemStack getItem() {
		return container.getItem(slot);
	}

	public boolean hasItem() {
		return !getItem().isEmpty();
	}

	public void setByPlayer(ItemStack stack) {
		set(stack);
	}

	public void set(ItemStack stack) {
		container.setItem(slot, stack);
		setChanged();
	}

	public void setChanged() {
		container.setChanged();
	}

	public int getMaxStackSize() {
		return container.getMaxStackSize();
	}

	public int getMaxStackSize(ItemStack stack) {
		return Math.min(getMaxStackSize(), stack.getMaxStackSize());
	}

	public ItemStack remove(int amount) {
		return container.removeItem(slot, amount);
	}

	public boolean mayPickup(Player player) {
		return true;
	}

	public boolean isActive() {
		return true;
	}

	public int getContainerSlot() {
		return slot;
	}

	/** Puts as much of the stack as this slot takes; returns what is left. */
	public ItemStack safeInsert(ItemStack stack, int max) {
		if (stack.isEmpty() || !mayPlace(stack)) return stack;
		ItemStack here = getItem();
		int move = Math.min(Math.min(max, stack.getCount()), getMaxStackSize(stack) - here.getCount());
		if (move <= 0) return stack;
		if (here.isEmpty()) {
			set(stack.split(move));
		} else if (ItemStack.isSameItemSameComponents(here, stack)) {
			stack.shrink(move);
			here.grow(move);
			set(here);
		}
		return stack;
	}

	public ItemStack safeInsert(ItemStack stack) {
		return safeInsert(stack, stack.getCount());
	}
}
