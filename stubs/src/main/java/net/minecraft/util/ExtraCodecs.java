// Stand-in for Minecraft's net.minecraft.util.ExtraCodecs: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.util;

public class ExtraCodecs {
}
