// Stand-in for Minecraft's net.minecraft.world.inventory.ContainerSynchronizer: where a server menu sends its changed slots and data values.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public interface ContainerSynchronizer {
	void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack);

	void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
