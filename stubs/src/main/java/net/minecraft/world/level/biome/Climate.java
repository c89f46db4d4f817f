// Stand-in for Minecraft's net.minecraft.world.level.biome.Climate: climate parameters that pick a biome.
package net.minecraft.world.level.biome;

public class Climate {
	private static final float QUANTIZATION_FACTOR = 10000.0F;

	public static long quantizeCoord(float coord) {
		return (long) (coord * QUANTIZATION_FACTOR);
	}

	public static float unquantizeCoord(long coord) {
		return coord / QUANTIZATION_FACTOR;
	}

	public static ParameterPoint parameters(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness, float offset) {
		return new ParameterPoint(Parameter.point(temperature), Parameter.point(humidity), Parameter.point(continentalness), Parameter.point(erosion), Parameter.point(depth), Parameter.point(weirdness), quantizeCoord(offset));
	}

	public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
		return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, quantizeCoord(offset));
	}

	/** A closed range of one climate axis, kept as quantized longs. */
	public record Parameter(long min, long max) {
		public static Parameter point(float value) {
			return span(value, value);
		}

		public static Parameter span(float min, float max) {
			if (min > max)
				throw new IllegalArgumentException("min > max: " + min + " " + max);
			return new Parameter(quantizeCoord(min), quantizeCoord(max));
		}

		public static Parameter span(Parameter min, Parameter max) {
			if (min.min() > max.max())
				throw new IllegalArgumentException("min > max: " + min + " " + max);
			return new Parameter(min.min(), max.max());
		}

		@Override
		public String toString() {
			return min == max ? String.format(java.util.Locale.ROOT, "%d", min) : String.format(java.util.Locale.ROOT, "[%d-%d]", min, max);
		}
	}

	public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, long offset) {
	}
}
