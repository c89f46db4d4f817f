// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.material;

public class FluidState {
}
