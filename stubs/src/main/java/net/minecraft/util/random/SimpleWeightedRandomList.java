// Stand-in for Minecraft's net.minecraft.util.random.SimpleWeightedRandomList: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.util.random;

public class SimpleWeightedRandomList {
}
