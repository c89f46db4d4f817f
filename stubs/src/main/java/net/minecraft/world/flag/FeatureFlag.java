// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlag: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.flag;

public class FeatureFlag {
}
