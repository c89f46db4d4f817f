// Stand-in for Minecraft's net.minecraft.world.SimpleContainer: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world;

public class SimpleContainer {
}
