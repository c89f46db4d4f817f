// Stand-in for Minecraft's net.minecraft.data.PackOutput: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.data;

public class PackOutput {
}
