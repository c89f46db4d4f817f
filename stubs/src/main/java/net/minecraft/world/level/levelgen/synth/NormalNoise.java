// Stand-in for Minecraft's net.minecraft.world.level.levelgen.synth.NormalNoise: smooth seeded noise summed over octaves.
package net.minecraft.world.level.levelgen.synth;

public class NormalNoise {
	private final long seed;
	private final NoiseParameters parameters;

	private NormalNoise(long seed, NoiseParameters parameters) {
		this.seed = seed;
		this.parameters = parameters;
	}

	public static NormalNoise create(long seed, NoiseParameters parameters) {
		return new NormalNoise(seed, parameters);
	}

	/**
	 * This sums lattice value noise per octave with no final scaling, while Minecraft adds two
	 * offset Perlin noises and scales the sum by a factor drawn from the amplitudes.
	 */
	public double getValue(double x, double y, double z) {
		double total = 0;
		double[] amplitudes = parameters.amplitudes();
		for (int i = 0; i < amplitudes.length; i++) {
			if (amplitudes[i] == 0)
				continue;
			double frequency = Math.pow(2, parameters.firstOctave() + i);
			total += amplitudes[i] * smooth(x * frequency, y * frequency, z * frequency, seed + i);
		}
		return total;
	}

	/** Value noise in [-1, 1]: random values at lattice corners, blended smoothly. */
	private static double smooth(double x, double y, double z, long seed) {
		int x0 = (int) Math.floor(x), y0 = (int) Math.floor(y), z0 = (int) Math.floor(z);
		double fx = fade(x - x0), fy = fade(y - y0), fz = fade(z - z0);
		double result = 0;
		for (int c = 0; c < 8; c++) {
			int dx = c & 1, dy = (c >> 1) & 1, dz = (c >> 2) & 1;
			double weight = (dx == 1 ? fx : 1 - fx) * (dy == 1 ? fy : 1 - fy) * (dz == 1 ? fz : 1 - fz);
			result += weight * corner(x0 + dx, y0 + dy, z0 + dz, seed);
		}
		return result;
	}

	private static double fade(double t) {
		return t * t * (3 - 2 * t);
	}

	private static double corner(int x, int y, int z, long seed) {
		long h = seed ^ (x * 0x9E3779B97F4A7C15L) ^ (y * 0xC2B2AE3D27D4EB4FL) ^ (z * 0x165667B19E3779F9L);
		h ^= h >>> 33;
		h *= 0xFF51AFD7ED558CCDL;
		h ^= h >>> 33;
		return ((h >>> 11) * 0x1.0p-53) * 2 - 1;
	}

	public static final class NoiseParameters {
		private final int firstOctave;
		private final double[] amplitudes;

		public NoiseParameters(int firstOctave, double firstAmplitude, double... amplitudes) {
			this.firstOctave = firstOctave;
			this.amplitudes = new double[amplitudes.length + 1];
			this.amplitudes[0] = firstAmplitude;
			System.arraycopy(amplitudes, 0, this.amplitudes, 1, amplitudes.length);
		}

		public int firstOctave() {
			return firstOctave;
		}

		public double[] amplitudes() {
			return amplitudes.clone();
		}
	}
}
