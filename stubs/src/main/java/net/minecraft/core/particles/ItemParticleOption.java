// Stand-in for Minecraft's net.minecraft.core.particles.ItemParticleOption: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.core.particles;

public class ItemParticleOption {
}
