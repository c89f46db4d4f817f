// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.block.state;

public class BlockState {
}
