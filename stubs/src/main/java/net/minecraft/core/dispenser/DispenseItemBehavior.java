// Stand-in for Minecraft's net.minecraft.core.dispenser.DispenseItemBehavior: what a dispenser does with an item.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@FunctionalInterface
public interface DispenseItemBehavior {
	Logger LOGGER = LogManager.getLogger();
	DispenseItemBehavior NOOP = (source, stack) -> stack;

	/** Returns the stack left in the dispenser slot. */
	ItemStack dispense(BlockSource source, ItemStack stack);
}
