// Stand-in for GeckoLib's software.bernie.geckolib.util.Color: an ARGB colour.
package software.bernie.geckolib.util;

public record Color(int argbInt) {
	public static final Color WHITE = new Color(0xFFFFFFFF);
	public static final Color BLACK = new Color(0xFF000000);

	public static Color ofARGB(int a, int r, int g, int b) {
		return new Color((a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255);
	}

	public static Color ofRGB(int r, int g, int b) {
		return ofARGB(255, r, g, b);
	}

	public int getAlpha() {
		return this.argbInt >>> 24;
	}

	public int getRed() {
		return this.argbInt >> 16 & 255;
	}

	public int getGreen() {
		return this.argbInt >> 8 & 255;
	}

	public int getBlue() {
		return this.argbInt & 255;
	}
}
