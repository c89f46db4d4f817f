// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.BakedQuad: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
}
