// Stand-in for Minecraft's net.minecraft.util.ColorRGBA: a packed RGBA colour.
package net.minecraft.util;

public record ColorRGBA(int rgba) {
}
