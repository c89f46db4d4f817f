// Stand-in for Minecraft's net.minecraft.world.level.block.LiquidBlock: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.block;

public class LiquidBlock {
}
