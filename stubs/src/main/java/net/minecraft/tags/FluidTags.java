// Stand-in for Minecraft's net.minecraft.tags.FluidTags: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.tags;

public class FluidTags {
}
