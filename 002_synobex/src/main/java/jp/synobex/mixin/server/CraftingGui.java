/*
 * Runs after vanilla recomputes the crafting-table result and copies a DNA item's entity variant
 * onto that result. It scans the grid for a DNAItem. If that stack carries ENTITY_VARIANT and
 * there is a non-empty result, the same integer is written to the result as both its
 * ENTITY_VARIANT and its custom model data, so a variant of 3 also selects model 3.
 */
package jp.synobex.mixin.server;

import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.obj.entity.dna.DNAItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CraftingMenu.class)
public abstract class CraftingGui extends RecipeBookMenu<CraftingInput, CraftingRecipe> {
	/**
	 * Forwards to the superclass so the mixin class compiles as a RecipeBookMenu subclass; the
	 * cast is unchecked.
	 */
	public CraftingGui(MenuType<?> type, int syncId) {
		super((MenuType<CraftingMenu>)type, syncId);
	}

	@Inject(method = "slotChangedCraftingGrid",at = @At(value = "TAIL"))
	private static void slotChangedCraftingGrid(AbstractContainerMenu menu, Level level, Player player, CraftingContainer craftSlots, ResultContainer resultSlots, RecipeHolder<CraftingRecipe> recipe, CallbackInfo ci) {
		ItemStack stack = null;
		// Every slot is checked without breaking, so if the grid holds several DNA items, the last
		// one in slot order supplies the variant.
		for (var item : craftSlots.getItems()) {
			if (item.getItem() instanceof DNAItem) {stack = item;}
		}
		
		if (stack != null && stack.has(DataComponentTypes.ENTITY_VARIANT)){
			// has() was checked just above, so the 0 fallback is not reached here.
			int inputTag = stack.getOrDefault(DataComponentTypes.ENTITY_VARIANT,0);
			ItemStack resultStack = resultSlots.getItem(0);
			// No recipe result: leave the shared empty stack untouched
			if (resultStack.isEmpty()) {return;}
			resultStack.set(DataComponentTypes.ENTITY_VARIANT,inputTag);
			resultStack.set(DataComponents.CUSTOM_MODEL_DATA,new CustomModelData(inputTag));
			// The modified stack is stored back into result slot 0 so the menu sees the updated
			// result.
			resultSlots.setItem(0,resultStack);
		}
	}
}
