// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite: a named region of a texture atlas (no pixels).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/**
 * Keeps no size or UV bounds, unlike Minecraft's sprite.
 */
public class TextureAtlasSprite {
	private final ResourceLocation atlasLocation;
	private final ResourceLocation name;

	public TextureAtlasSprite(ResourceLocation atlasLocation, ResourceLocation name) {
		this.atlasLocation = atlasLocation;
		this.name = name;
	}

	public ResourceLocation atlasLocation() {
		return this.atlasLocation;
	}

	public ResourceLocation getName() {
		return this.name;
	}

	@Override
	public String toString() {
		return "TextureAtlasSprite{" + this.name + " in " + this.atlasLocation + "}";
	}
}
