// Stand-in for Minecraft's net.minecraft.world.level.levelgen.blockpredicates.BlockPredicateType: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.levelgen.blockpredicates;

public class BlockPredicateType<T> {
}
