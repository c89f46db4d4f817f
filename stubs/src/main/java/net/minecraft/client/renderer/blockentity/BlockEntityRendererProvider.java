// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRendererProvider {
}
