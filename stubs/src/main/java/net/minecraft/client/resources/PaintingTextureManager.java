// Stand-in for Minecraft's net.minecraft.client.resources.PaintingTextureManager: sprites of the paintings atlas.
package net.minecraft.client.resources;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public class PaintingTextureManager {
	public static final ResourceLocation PAINTINGS_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/paintings.png");
	/**
	 * Fixed here; Minecraft looks this sprite up in the loaded atlas.
	 */
	private final TextureAtlasSprite backSprite = new TextureAtlasSprite(PAINTINGS_ATLAS, ResourceLocation.withDefaultNamespace("back"));

	public TextureAtlasSprite getBackSprite() {
		return this.backSprite;
	}
}
