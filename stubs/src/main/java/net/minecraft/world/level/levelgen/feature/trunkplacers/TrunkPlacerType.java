// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public class TrunkPlacerType<T> {
}
