// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.entity.player;

public class Inventory {
}
