// Stand-in for Minecraft's net.minecraft.world.level.block.BaseCoralFanBlock: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.block;

public class BaseCoralFanBlock {
}
