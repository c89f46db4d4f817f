// Stand-in for Minecraft's net.minecraft.util.FastColor: packed ARGB colour helpers.
package net.minecraft.util;

public final class FastColor {
	private FastColor() {
	}

	public static final class ARGB32 {
		private ARGB32() {
		}

		public static int alpha(int c) { return c >>> 24; }

		public static int red(int c) { return c >> 16 & 0xFF; }

		public static int green(int c) { return c >> 8 & 0xFF; }

		public static int blue(int c) { return c & 0xFF; }

		public static int color(int a, int r, int g, int b) { return a << 24 | r << 16 | g << 8 | b; }

		public static int color(int r, int g, int b) { return color(255, r, g, b); }

		public static int opaque(int c) { return c | 0xFF000000; }

		public static int transparent(int c) { return c & 0x00FFFFFF; }

		public static int color(int alpha, int rgb) { return alpha << 24 | rgb & 0xFFFFFF; }
	}
}
