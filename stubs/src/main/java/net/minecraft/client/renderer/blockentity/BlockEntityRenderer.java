// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderer: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRenderer<T> {
}
