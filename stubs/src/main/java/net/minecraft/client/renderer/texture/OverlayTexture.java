// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
}
