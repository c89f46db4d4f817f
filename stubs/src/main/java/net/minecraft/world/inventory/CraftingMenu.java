// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingMenu: the crafting table's menu, a 3x3 grid and its result slot over the
// player's inventory. Slots: 0 the result, 1-9 the grid, 10-36 the inventory, 37-45 the hotbar.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class CraftingMenu extends RecipeBookMenu<CraftingInput, CraftingRecipe> {
	private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
	private final ResultContainer resultSlots = new ResultContainer();
	private final ContainerLevelAccess access;
	private final Player player;

	public CraftingMenu(int containerId, Inventory inventory) {
		this(containerId, inventory, ContainerLevelAccess.NULL);
	}

	public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
		super(MenuType.CRAFTING, containerId);
		this.access = access;
		this.player = inventory.player;
		addSlot(new ResultSlot(player, craftSlots, resultSlots, 0, 124, 35));
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 3; x++)
				addSlot(new Slot(craftSlots, x + y * 3, 30 + x * 18, 17 + y * 18));
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 9; x++)
				addSlot(new Slot(inventory, 9 + x + y * 9, 8 + x * 18, 84 + y * 18));
		for (int x = 0; x < 9; x++)
			addSlot(new Slot(inventory, x, 8 + x * 18, 142));
	}

	/** Puts the result of the recipe the grid matches (the given one first), or nothing, in the result slot; on a server's level only. */
	protected static void slotChangedCraftingGrid(AbstractContainerMenu menu, Level level, Player player, CraftingContainer craftSlots, ResultContainer resultSlots, RecipeHolder<CraftingRecipe> recipe) {
		if (level.isClientSide || level.getServer() == null) return;
		CraftingInput input = craftSlots.asCraftInput();
		// Unlike Minecraft, the result shows without checking that the player may use the recipe,
		// and no slot packet is sent.
		ItemStack result = level.getServer().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level, recipe)
				.map(found -> found.value().assemble(input, level.registryAccess())).orElse(ItemStack.EMPTY);
		resultSlots.setItem(0, result);
	}

	@Override
	public void slotsChanged(Container container) {
		access.execute((level, pos) -> slotChangedCraftingGrid(this, level, player, craftSlots, resultSlots, null));
		super.slotsChanged(container);
	}

	/** What is left in the grid goes back to the player. */
	@Override
	public void removed(Player player) {
		super.removed(player);
		access.execute((level, pos) -> clearContainer(player, craftSlots));
	}

	@Override
	public boolean stillValid(Player player) {
		return stillValid(access, player, Blocks.CRAFTING_TABLE);
	}

	/** Shift-click: the result goes to the inventory (crafted once), the grid to the inventory, the inventory to the hotbar and back. */
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = slots.get(index);
		if (!slot.hasItem()) return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack moved = stack.copy();
		boolean done;
		if (index == 0) done = moveItemStackTo(stack, 10, 46, true);
		else if (index < 10) done = moveItemStackTo(stack, 10, 46, false);
		else if (index < 37) done = moveItemStackTo(stack, 37, 46, false);
		else done = moveItemStackTo(stack, 10, 37, false);
		if (!done) return ItemStack.EMPTY;
		if (index == 0) slot.onTake(player, moved);
		else if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
		else slot.setChanged();
		return moved;
	}

	@Override
	public int getResultSlotIndex() {
		return 0;
	}

	@Override
	public int getGridWidth() {
		return 3;
	}

	@Override
	public int getGridHeight() {
		return 3;
	}

	@Override
	public int getSize() {
		return 10;
	}
}
