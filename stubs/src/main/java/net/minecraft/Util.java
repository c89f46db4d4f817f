// Stand-in for Minecraft's net.minecraft.Util: a plain replacement for the host class, with only what the mod uses.
package net.minecraft;

public class Util {
}
