// Stand-in for Minecraft's net.minecraft.core.BlockPos: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.core;

public class BlockPos {
}
