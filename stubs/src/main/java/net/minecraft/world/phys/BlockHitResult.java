// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.phys;

public class BlockHitResult {
}
