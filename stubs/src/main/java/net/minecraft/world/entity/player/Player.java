// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.entity.player;

public class Player {
}
