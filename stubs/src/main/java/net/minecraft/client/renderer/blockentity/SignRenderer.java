// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.SignRenderer: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.renderer.blockentity;

public class SignRenderer {
}
