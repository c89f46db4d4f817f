// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver: a cave or canyon carver with its settings; the stand-in world carves nothing.
package net.minecraft.world.level.levelgen.carver;

public record ConfiguredWorldCarver<WC>(Object worldCarver, WC config) {
}
