// Stand-in for Minecraft's net.minecraft.util.ByIdMap: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.util;

public class ByIdMap {
}
