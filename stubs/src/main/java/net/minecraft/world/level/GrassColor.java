// Stand-in for Minecraft's net.minecraft.world.level.GrassColor: grass tint from temperature and downfall.
// The host reads a colour map texture; this stand-in blends between a dry (yellow-brown) and a wet (green) tint.
package net.minecraft.world.level;

public final class GrassColor {
	private GrassColor() {
	}

	public static int get(double temperature, double downfall) {
		double t = Math.max(0, Math.min(1, temperature));
		double d = Math.max(0, Math.min(1, downfall)) * t;
		int dry = 0xBFB755, wet = 0x48B518;
		int r = (int) (((dry >> 16) & 255) * (1 - d) + ((wet >> 16) & 255) * d);
		int g = (int) (((dry >> 8) & 255) * (1 - d) + ((wet >> 8) & 255) * d);
		int b = (int) ((dry & 255) * (1 - d) + (wet & 255) * d);
		return 0xFF000000 | r << 16 | g << 8 | b;
	}

	public static int getDefaultColor() {
		return get(0.5, 1.0);
	}
}
