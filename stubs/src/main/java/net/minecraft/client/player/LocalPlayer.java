// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.player;

public class LocalPlayer {
}
