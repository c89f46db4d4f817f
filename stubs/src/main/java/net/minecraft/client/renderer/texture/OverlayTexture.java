// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture: packed overlay coordinates (hurt/white flash).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	/** No flash and no red tint: u 0, v 10. */
	public static final int NO_OVERLAY = pack(0, 10);

	public static int pack(int u, int v) {
		return u | v << 16;
	}
}
