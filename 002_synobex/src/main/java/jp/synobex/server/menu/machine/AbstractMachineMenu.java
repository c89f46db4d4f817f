/*
 * Base menu that gives machine menus one shared shift-click behaviour, made final so subclasses
 * cannot override it. It assumes machine slots are added first, followed by the player's 27
 * inventory slots and then the 9 hotbar slots.
 */
package jp.synobex.server.menu.machine;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractMachineMenu extends AbstractContainerMenu {

	protected AbstractMachineMenu(@Nullable MenuType<?> menuType, int containerId) {
		super(menuType, containerId);
	}

	@NotNull
	@Override
	public final ItemStack quickMoveStack(@NotNull Player pPlayer, int pIndex) {
		Slot sourceSlot = this.slots.get(pIndex);
		if (!sourceSlot.hasItem()) return ItemStack.EMPTY;
		ItemStack sourceStack = sourceSlot.getItem();
		ItemStack copyOfSourceStack = sourceStack.copy();

		// Machine slot count; e.g. eight machine slots give 44 slots, slotcount 8, endIndex 44 and
		// hotbar 35 to 43.
		int slotcount = this.slots.size() - 36;
		if(slotcount <= 0) {
			return ItemStack.EMPTY;
		}
		int endIndex = 36 + slotcount;

		if (pIndex >= slotcount && pIndex <= this.slots.size()) {
			if (!this.moveItemStackTo(sourceStack, 0, slotcount, false)) {
				// If the machine slots are full, a stack from the main inventory falls back to the
				// hotbar, and one from the hotbar falls back to the main inventory.
				if (pIndex < endIndex - 9) {
					if (!this.moveItemStackTo(sourceStack, endIndex - 9, endIndex, false)) {
						return ItemStack.EMPTY;
					}
				} else {
					if (!this.moveItemStackTo(sourceStack, slotcount, endIndex - 9, false)) {
						return ItemStack.EMPTY;
					}
				}
			}
		} else if (pIndex >= slotcount) {
			System.out.println("Invalid slotIndex:" + pIndex);
			return ItemStack.EMPTY;
		} else {
			// Machine slots empty into the whole player range; upper bounds are exclusive.
			if (!this.moveItemStackTo(sourceStack, slotcount, endIndex, false)) {
				return ItemStack.EMPTY;
			}
		}

		// A fully moved stack is replaced by EMPTY.
		if (sourceStack.getCount() == 0) {
			sourceSlot.set(ItemStack.EMPTY);
		} else {
			sourceSlot.setChanged();
		}

		sourceSlot.onTake(pPlayer, sourceStack);
		return copyOfSourceStack;
	}
}
