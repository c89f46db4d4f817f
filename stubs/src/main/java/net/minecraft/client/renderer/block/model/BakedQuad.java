// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.BakedQuad: one baked face (packed vertex data).
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public class BakedQuad {
	/** Ints per vertex: x, y, z (float bits), colour, u, v (float bits), uv2 and normal. */
	public static final int VERTEX_INTS = 8;
	protected final int[] vertices;
	protected final int tintIndex;
	protected final Direction direction;
	protected final TextureAtlasSprite sprite;
	private final boolean shade;

	public BakedQuad(int[] vertices, int tintIndex, Direction direction, TextureAtlasSprite sprite, boolean shade) {
		this.vertices = vertices;
		this.tintIndex = tintIndex;
		this.direction = direction;
		this.sprite = sprite;
		this.shade = shade;
	}

	public int[] getVertices() {
		return this.vertices;
	}

	public boolean isTinted() {
		return this.tintIndex != -1;
	}

	public int getTintIndex() {
		return this.tintIndex;
	}

	public TextureAtlasSprite getSprite() {
		return this.sprite;
	}

	public Direction getDirection() {
		return this.direction;
	}

	public boolean isShade() {
		return this.shade;
	}
}
