// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ArrowRenderer: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.renderer.entity;

public class ArrowRenderer<T> {
}
