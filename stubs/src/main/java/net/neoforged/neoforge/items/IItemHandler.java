// Stand-in for NeoForge's net.neoforged.neoforge.items.IItemHandler: slots of stacks that can be inserted into and extracted from.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
	int getSlots();

	/** The live stack in the slot; do not change it. */
	ItemStack getStackInSlot(int slot);

	/** Inserts what fits; returns the rest. With simulate nothing changes. */
	ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

	/** Takes up to amount items out of the slot. With simulate nothing changes. */
	ItemStack extractItem(int slot, int amount, boolean simulate);

	int getSlotLimit(int slot);

	boolean isItemValid(int slot, ItemStack stack);
}
