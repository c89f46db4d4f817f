// Stand-in for Minecraft's net.minecraft.util.Mth: small math helpers.
package net.minecraft.util;

/**
 * Holds only part of Minecraft's Mth, so its other helpers are absent here rather than stubbed.
 */
public final class Mth {
	public static final float PI = (float) Math.PI;
	public static final float HALF_PI = PI / 2f;
	public static final float TWO_PI = PI * 2f;
	public static final float DEG_TO_RAD = PI / 180f;
	public static final float RAD_TO_DEG = 180f / PI;

	private Mth() {
	}

	/**
	 * Uses an exact Math.sin here, while Minecraft's Mth.sin and Mth.cos read a precomputed sine
	 * table, so results can differ slightly in the low digits.
	 */
	public static float sin(float a) { return (float) Math.sin(a); }

	public static float cos(float a) { return (float) Math.cos(a); }

	public static float sqrt(float a) { return (float) Math.sqrt(a); }

	public static int floor(float v) { return (int) Math.floor(v); }

	public static int floor(double v) { return (int) Math.floor(v); }

	public static long lfloor(double v) { return (long) Math.floor(v); }

	public static int ceil(float v) { return (int) Math.ceil(v); }

	public static int ceil(double v) { return (int) Math.ceil(v); }

	public static float abs(float v) { return Math.abs(v); }

	public static int abs(int v) { return Math.abs(v); }

	public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }

	public static long clamp(long v, long min, long max) { return Math.min(Math.max(v, min), max); }

	public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

	public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

	public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }

	public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }

	public static int lerpInt(float delta, int start, int end) { return start + floor(delta * (end - start)); }

	public static float inverseLerp(float v, float start, float end) { return (v - start) / (end - start); }

	public static double inverseLerp(double v, double start, double end) { return (v - start) / (end - start); }

	public static float wrapDegrees(float deg) {
		float d = deg % 360f;
		if (d >= 180f) d -= 360f;
		if (d < -180f) d += 360f;
		return d;
	}

	public static double wrapDegrees(double deg) {
		double d = deg % 360.0;
		if (d >= 180.0) d -= 360.0;
		if (d < -180.0) d += 360.0;
		return d;
	}

	public static int wrapDegrees(int deg) {
		int d = deg % 360;
		if (d >= 180) d -= 360;
		if (d < -180) d += 360;
		return d;
	}

	public static float degreesDifference(float a, float b) { return wrapDegrees(b - a); }

	public static float rotLerp(float delta, float start, float end) { return start + delta * wrapDegrees(end - start); }

	public static float rotateIfNecessary(float angle, float target, float max) {
		float diff = degreesDifference(angle, target);
		float step = clamp(diff, -max, max);
		return target - step;
	}

	public static float approachDegrees(float current, float target, float step) {
		float diff = degreesDifference(current, target);
		return current + clamp(diff, -step, step);
	}

	public static float approach(float current, float target, float step) {
		return current < target ? Math.min(current + step, target) : Math.max(current - step, target);
	}

	public static int nextInt(RandomSource random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }

	public static float nextFloat(RandomSource random, float min, float max) { return min >= max ? min : random.nextFloat() * (max - min) + min; }

	public static double nextDouble(RandomSource random, double min, double max) { return min >= max ? min : random.nextDouble() * (max - min) + min; }

	public static float randomBetween(RandomSource random, float min, float max) { return random.nextFloat() * (max - min) + min; }

	public static int randomBetweenInclusive(RandomSource random, int min, int max) { return random.nextInt(max - min + 1) + min; }

	public static double square(double v) { return v * v; }

	public static float square(float v) { return v * v; }

	public static int square(int v) { return v * v; }

	public static double length(double x, double y, double z) { return Math.sqrt(x * x + y * y + z * z); }

	/**
	 * Uses plain Math.atan2 here, while Minecraft's Mth.atan2 uses its own table-based
	 * approximation, so angles can differ slightly.
	 */
	public static double atan2(double y, double x) { return Math.atan2(y, x); }

	public static float invSqrt(float v) { return (float) (1.0 / Math.sqrt(v)); }

	public static boolean equal(float a, float b) { return Math.abs(b - a) < 1.0E-5F; }

	public static boolean equal(double a, double b) { return Math.abs(b - a) < 1.0E-5; }

	public static int sign(double v) { return v == 0 ? 0 : v > 0 ? 1 : -1; }

	public static int positiveModulo(int a, int b) { return Math.floorMod(a, b); }

	public static float positiveModulo(float a, float b) { return (a % b + b) % b; }

	public static double positiveModulo(double a, double b) { return (a % b + b) % b; }

	public static double frac(double v) { return v - Math.floor(v); }

	public static float frac(float v) { return v - (float) Math.floor(v); }

	public static int color(float r, float g, float b) { return color(floor(r * 255f), floor(g * 255f), floor(b * 255f)); }

	public static int color(int r, int g, int b) { return (r << 16) | (g << 8) | b; }

	public static float clampedLerp(float start, float end, float delta) { return delta < 0 ? start : delta > 1 ? end : lerp(delta, start, end); }

	public static double clampedLerp(double start, double end, double delta) { return delta < 0 ? start : delta > 1 ? end : lerp(delta, start, end); }

	public static double clampedMap(double v, double inMin, double inMax, double outMin, double outMax) {
		return clampedLerp(outMin, outMax, inverseLerp(v, inMin, inMax));
	}

	public static float map(float v, float inMin, float inMax, float outMin, float outMax) {
		return lerp(inverseLerp(v, inMin, inMax), outMin, outMax);
	}

	public static double map(double v, double inMin, double inMax, double outMin, double outMax) {
		return lerp(inverseLerp(v, inMin, inMax), outMin, outMax);
	}
}
