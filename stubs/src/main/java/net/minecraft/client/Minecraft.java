// Stand-in for Minecraft's net.minecraft.client.Minecraft: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client;

public class Minecraft {
}
