// Stand-in for Minecraft's net.minecraft.resources.ResourceLocation: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.resources;

public class ResourceLocation {
}
