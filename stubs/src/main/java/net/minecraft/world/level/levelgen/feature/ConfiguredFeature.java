// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredFeature: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<T0, T1> {
}
