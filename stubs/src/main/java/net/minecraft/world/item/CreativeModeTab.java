// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.item;

public interface CreativeModeTab {
}
