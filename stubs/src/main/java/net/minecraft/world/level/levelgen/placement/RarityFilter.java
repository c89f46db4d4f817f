// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.RarityFilter: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter {
}
