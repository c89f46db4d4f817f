// Stand-in for Minecraft's net.minecraft.data.tags.BiomeTagsProvider: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.data.tags;

public class BiomeTagsProvider {
}
