// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext: where an item is drawn (the stand-in host draws items in the GUI only).
package net.minecraft.world.item;

public enum ItemDisplayContext {
	/**
	 * Only GUI here; Minecraft also has hand, head, ground and fixed.
	 */
	GUI
}
