// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: a menu of slots and synced int values.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private final List<DataSlot> dataSlots = new ArrayList<>();
	/** What the client was last sent of each slot. */
	private final List<ItemStack> remoteSlots = new ArrayList<>();
	private ContainerSynchronizer synchronizer;
	private final MenuType<?> menuType;
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
				&& player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
	}

	protected static void checkContainerSize(Container container, int min) {
		if (container.getContainerSize() < min) {
			throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + min);
		}
	}

	protected static void checkContainerDataCount(ContainerData data, int min) {
		if (data.getCount() < min) {
			throw new IllegalArgumentException("Container data count " + data.getCount() + " is smaller than expected " + min);
		}
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	protected DataSlot addDataSlot(DataSlot slot) {
		dataSlots.add(slot);
		return slot;
	}

	protected void addDataSlots(ContainerData data) {
		for (int i = 0; i < data.getCount(); i++) addDataSlot(DataSlot.forContainer(data, i));
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public List<ItemStack> getItems() {
		List<ItemStack> items = new ArrayList<>();
		for (Slot slot : slots) items.add(slot.getItem());
		return items;
	}

	/** Sets a synced value, as the client does when the server's value arrives. */
	public void setData(int id, int value) {
		dataSlots.get(id).set(value);
	}

	/** The server player's menu sends its changes to the player's client through this. */
	public void setSynchronizer(ContainerSynchronizer synchronizer) {
		this.synchronizer = synchronizer;
		broadcastFullState();
	}

	/** Sends the slots and data values that changed since the last call (when a synchronizer is set). */
	public void broadcastChanges() {
		// The carried stack is never synced here; Minecraft sends its changes too.
		for (int i = 0; i < slots.size(); i++) {
			ItemStack stack = slots.get(i).getItem();
			if (i >= remoteSlots.size()) remoteSlots.add(ItemStack.EMPTY);
			if (!ItemStack.matches(remoteSlots.get(i), stack)) {
				remoteSlots.set(i, stack.copy());
				if (synchronizer != null) synchronizer.sendSlotChange(this, i, stack);
			}
		}
		for (int i = 0; i < dataSlots.size(); i++) {
			if (dataSlots.get(i).checkAndClearUpdateFlag() && synchronizer != null) synchronizer.sendDataChange(this, i, dataSlots.get(i).get());
		}
	}

	/** Sends every slot and data value. */
	public void broadcastFullState() {
		remoteSlots.clear();
		for (int i = 0; i < slots.size(); i++) {
			remoteSlots.add(slots.get(i).getItem().copy());
			if (synchronizer != null) synchronizer.sendSlotChange(this, i, slots.get(i).getItem());
		}
		for (int i = 0; i < dataSlots.size(); i++) {
			dataSlots.get(i).checkAndClearUpdateFlag();
			if (synchronizer != null) synchronizer.sendDataChange(this, i, dataSlots.get(i).get());
		}
	}

	/**
	 * The state id is ignored here; Minecraft keeps it as the menu's state id.
	 */
	public void setItem(int slotId, int stateId, ItemStack stack) {
		getSlot(slotId).set(stack);
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		this.carried = stack;
	}

	public boolean clickMenuButton(Player player, int id) {
		return false;
	}

	public void slotsChanged(Container container) {
		broadcastChanges();
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	/** Shift-click on a slot: moves its stack as quickMoveStack says, repeating while whole stacks move. */
	public void quickMove(Player player, int index) {
		ItemStack moved = quickMoveStack(player, index);
		while (!moved.isEmpty() && ItemStack.isSameItem(getSlot(index).getItem(), moved)) {
			moved = quickMoveStack(player, index);
		}
	}

	public void removed(Player player) {
		if (!carried.isEmpty()) {
			giveBack(player, carried);
			carried = ItemStack.EMPTY;
		}
	}

	/** Gives everything in the container back to the player (or drops it at the player). */
	protected void clearContainer(Player player, Container container) {
		for (int i = 0; i < container.getContainerSize(); i++) {
			ItemStack stack = container.removeItemNoUpdate(i);
			if (!stack.isEmpty()) giveBack(player, stack);
		}
	}

	private static void giveBack(Player player, ItemStack stack) {
		if (!player.getInventory().add(stack)) player.drop(stack, false);
	}

	/**
	 * Moves the stack into the slots from start (inclusive) to end (exclusive), walking backwards when reverse is set:
	 * first onto matching stacks, then into empty slots that take it. The stack is shrunk by what moved; true if anything moved.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.isStackable()) {
			for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
				Slot slot = slots.get(reverse ? end - 1 - n : start + n);
				ItemStack here = slot.getItem();
				if (!here.isEmpty() && ItemStack.isSameItemSameComponents(stack, here)) {
					int max = slot.getMaxStackSize(here);
					int move = Math.min(stack.getCount(), max - here.getCount());
					if (move > 0) {
						stack.shrink(move);
						here.grow(move);
						slot.setChanged();
						moved = true;
					}
				}
			}
		}
		for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
			Slot slot = slots.get(reverse ? end - 1 - n : start + n);
			if (!slot.hasItem() && slot.mayPlace(stack)) {
				int move = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
				slot.setByPlayer(stack.split(move));
				slot.setChanged();
				moved = true;
				break;
			}
		}
		return moved;
	}
}
