package jp.synobex.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.synobex.TestHost;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The crafting table crafts with the mod's recipes and its mixin (the DNA sample -> syringe -> egg steps of the machine chain). */
class CraftingTableTest {
	/** A player at a crafting table, its menu open. */
	static AbstractContainerMenu table(ServerPlayer player, BlockPos pos) {
		ServerLevel level = TestHost.level;
		level.setBlock(pos, Blocks.CRAFTING_TABLE.defaultBlockState(), 3);
		// Two and a half blocks south of the table, within reach, so useItemOn opens its menu.
		player.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 2.5);
		player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
		return assertInstanceOf(CraftingMenu.class, player.containerMenu);
	}

	/** Puts the stacks in the grid slots from the first, shift-clicks the result and gives what the inventory got. */
	static ItemStack craft(AbstractContainerMenu menu, ServerPlayer player, ItemStack... grid) {
		// Slot 0 is the result and 1 to 9 the grid, row by row; grid[i] goes to grid slot i, and
		// slots past the array keep what they held.
		for (int i = 0; i < grid.length; i++) menu.getSlot(1 + i).set(grid[i]);
		// Copied before the shift-click, which takes the result out of slot 0.
		ItemStack result = menu.getSlot(0).getItem().copy();
		menu.quickMove(player, 0);
		// Every stack given here is a single item, so one craft uses up the whole grid.
		for (int i = 1; i < 10; i++) assertTrue(menu.getSlot(i).getItem().isEmpty(), "the grid is used up");
		assertTrue(result.isEmpty() || player.getInventory().contains(result), "the inventory got " + result);
		return result;
	}

	static ItemStack stone() {
		return new ItemStack(Blocks.STONE);
	}

	static ItemStack smooth() {
		return new ItemStack(Blocks.SMOOTH_STONE);
	}

	@Test
	void dnaSampleIsCraftedIntoASyringeAndAnEgg() {
		TestHost.load();
		ServerPlayer player = new ServerPlayer(TestHost.server, TestHost.level, "crafter");
		// Far from the other test classes' spots in the shared level.
		AbstractContainerMenu menu = table(player, new BlockPos(6000, 64, 6000));
		NWAnimal.Items<?> items = NWAnimals.OURANOSAURUS.getItems();

		// the mod's CraftingGui mixin copies the DNA item's variant onto the result
		ItemStack sample = items.getDna_sample().toStack();
		sample.set(DataComponentTypes.ENTITY_VARIANT, 3);
		// Agar, a gap, the empty syringe, then the sample at the start of the second row.
		ItemStack syringe = craft(menu, player, NWItems.PETRI_DISH_AGAR.toStack(), ItemStack.EMPTY, NWItems.EMPTY_SYRINGE.toStack(), sample);
		assertTrue(syringe.is(items.getDna_syringe()), syringe.toString());
		assertEquals(3, syringe.get(DataComponentTypes.ENTITY_VARIANT));
		// A copy, as the syringe itself is already in the player's inventory.
		ItemStack egg = craft(menu, player, new ItemStack(Items.EGG), syringe.copy());
		assertTrue(egg.is(items.getEgg()), egg.toString());
		assertEquals(3, egg.get(DataComponentTypes.ENTITY_VARIANT));
		// a shaped recipe (2x3) in the right two columns; a stray stack in the left one spoils it
		ItemStack e = ItemStack.EMPTY;
		ItemStack frame = craft(menu, player, e, stone(), stone(), e, stone(), stone(), e, smooth(), smooth());
		assertTrue(frame.is(NWBlocks.SIGN_FRAME.asItem()), frame.toString());
		// The same frame with a stone in the top-left slot: no result.
		ItemStack[] spoilt = {stone(), stone(), stone(), e, stone(), stone(), e, smooth(), smooth()};
		for (int i = 0; i < 9; i++) menu.getSlot(1 + i).set(spoilt[i]);
		assertTrue(menu.getSlot(0).getItem().isEmpty());
		// Cleared so the next craft starts on an empty grid.
		for (int i = 0; i < 9; i++) menu.getSlot(1 + i).set(e);
		// four logs in a square make wood
		ItemStack log = new ItemStack(NWBlocks.SEQUOIA.LOG.get());
		// Logs in the top-left two by two square: grid slots 0, 1, 3 and 4.
		ItemStack wood = craft(menu, player, log, log.copy(), e, log.copy(), log.copy());
		assertTrue(wood.is(NWBlocks.SEQUOIA.WOOD.get().asItem()), wood.toString());
		player.closeContainer();
	}
}
