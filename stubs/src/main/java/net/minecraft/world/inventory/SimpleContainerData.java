// Stand-in for Minecraft's net.minecraft.world.inventory.SimpleContainerData: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.inventory;

public class SimpleContainerData {
}
