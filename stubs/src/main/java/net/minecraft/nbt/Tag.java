// Stand-in for Minecraft's net.minecraft.nbt.Tag: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.nbt;

public class Tag {
}
