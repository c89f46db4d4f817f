// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.PlacementUtils: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.data.worldgen.placement;

public class PlacementUtils {
}
