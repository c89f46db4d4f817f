// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu: only the block atlas location the mod's renderers name.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;

public class InventoryMenu {
	public static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
}
