// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: the player's 36 main slots, 4 armour slots and off hand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final int INVENTORY_SIZE = 36;
	public static final int SELECTION_SIZE = 9;
	public static final int SLOT_OFFHAND = 40;
	public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(this.items, this.armor, this.offhand);
	public int selected;
	public final Player player;
	private int timesChanged;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return this.selected >= 0 && this.selected < SELECTION_SIZE ? this.items.get(this.selected) : ItemStack.EMPTY;
	}

	public static int getSelectionSize() {
		return SELECTION_SIZE;
	}

	public static boolean isHotbarSlot(int slot) {
		return slot >= 0 && slot < SELECTION_SIZE;
	}

	public int getFreeSlot() {
		for (int i = 0; i < this.items.size(); i++) {
			if (this.items.get(i).isEmpty()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The game tries the selected hotbar slot and the off hand before this scan; this stub
	 * searches only the 36 main slots in order.
	 */
	private int getSlotWithRemainingSpace(ItemStack stack) {
		for (int i = 0; i < this.items.size(); i++) {
			ItemStack here = this.items.get(i);
			if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack) && here.getCount() < this.getMaxStackSize(here)) {
				return i;
			}
		}
		return -1;
	}

	/** Merges the stack into matching stacks, then empty slots; true when all of it went in. */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty()) {
			return false;
		}
		while (!stack.isEmpty()) {
			int slot = this.getSlotWithRemainingSpace(stack);
			if (slot == -1) {
				slot = this.getFreeSlot();
				if (slot == -1) {
					break;
				}
				int moved = Math.min(stack.getCount(), this.getMaxStackSize(stack));
				this.items.set(slot, stack.copyWithCount(moved));
				stack.shrink(moved);
			} else {
				ItemStack here = this.items.get(slot);
				int moved = Math.min(stack.getCount(), this.getMaxStackSize(here) - here.getCount());
				here.grow(moved);
				stack.shrink(moved);
			}
			this.setChanged();
		}
		return stack.isEmpty();
	}

	public boolean add(int slot, ItemStack stack) {
		if (slot == -1) {
			return this.add(stack);
		}
		// Unlike the game, an occupied slot is never merged into, even with the same item.
		if (this.items.get(slot).isEmpty()) {
			this.items.set(slot, stack.copy());
			stack.setCount(0);
			return true;
		}
		return false;
	}

	/** Adds what fits and drops the rest at the player. */
	public void placeItemBackInInventory(ItemStack stack) {
		if (!this.add(stack) && !stack.isEmpty()) {
			this.player.drop(stack, false);
		}
	}

	public int findSlotMatchingItem(ItemStack stack) {
		for (int i = 0; i < this.items.size(); i++) {
			if (!this.items.get(i).isEmpty() && ItemStack.isSameItemSameComponents(stack, this.items.get(i))) {
				return i;
			}
		}
		return -1;
	}

	private NonNullList<ItemStack> listFor(int slot) {
		int index = slot;
		for (NonNullList<ItemStack> list : this.compartments) {
			if (index < list.size()) {
				return list;
			}
			index -= list.size();
		}
		return null;
	}

	private int indexIn(int slot) {
		int index = slot;
		for (NonNullList<ItemStack> list : this.compartments) {
			if (index < list.size()) {
				return index;
			}
			index -= list.size();
		}
		return -1;
	}

	@Override
	public int getContainerSize() {
		return this.items.size() + this.armor.size() + this.offhand.size();
	}

	@Override
	public boolean isEmpty() {
		for (NonNullList<ItemStack> list : this.compartments) {
			for (ItemStack stack : list) {
				if (!stack.isEmpty()) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		NonNullList<ItemStack> list = this.listFor(slot);
		return list == null ? ItemStack.EMPTY : list.get(this.indexIn(slot));
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		NonNullList<ItemStack> list = this.listFor(slot);
		if (list == null || list.get(this.indexIn(slot)).isEmpty() || amount <= 0) {
			return ItemStack.EMPTY;
		}
		ItemStack result = list.get(this.indexIn(slot)).split(amount);
		this.setChanged();
		return result;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		NonNullList<ItemStack> list = this.listFor(slot);
		if (list == null) {
			return ItemStack.EMPTY;
		}
		ItemStack old = list.get(this.indexIn(slot));
		list.set(this.indexIn(slot), ItemStack.EMPTY);
		return old;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		NonNullList<ItemStack> list = this.listFor(slot);
		if (list != null) {
			list.set(this.indexIn(slot), stack);
			this.setChanged();
		}
	}

	public void removeItem(ItemStack stack) {
		for (NonNullList<ItemStack> list : this.compartments) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) == stack) {
					list.set(i, ItemStack.EMPTY);
					return;
				}
			}
		}
	}

	@Override
	public void setChanged() {
		++this.timesChanged;
	}

	public int getTimesChanged() {
		return this.timesChanged;
	}

	@Override
	public boolean stillValid(Player player) {
		return player.isAlive() && player.distanceToSqr(this.player) <= 64.0;
	}

	public boolean contains(ItemStack stack) {
		for (NonNullList<ItemStack> list : this.compartments) {
			for (ItemStack here : list) {
				if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void clearContent() {
		for (NonNullList<ItemStack> list : this.compartments) {
			list.replaceAll(s -> ItemStack.EMPTY);
		}
	}

	public void dropAll() {
		for (NonNullList<ItemStack> list : this.compartments) {
			for (int i = 0; i < list.size(); i++) {
				ItemStack stack = list.get(i);
				if (!stack.isEmpty()) {
					this.player.drop(stack, true);
					list.set(i, ItemStack.EMPTY);
				}
			}
		}
	}
}
