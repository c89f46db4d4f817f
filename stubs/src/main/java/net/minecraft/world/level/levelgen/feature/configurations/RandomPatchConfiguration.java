// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.levelgen.feature.configurations;

public class RandomPatchConfiguration {
}
