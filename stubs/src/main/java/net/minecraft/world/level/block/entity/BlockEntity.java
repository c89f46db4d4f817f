// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
