// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.featuresize.ThreeLayersFeatureSize: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.levelgen.feature.featuresize;

public class ThreeLayersFeatureSize {
}
