// Stand-in for Minecraft's net.minecraft.util.valueproviders.UniformInt: an integer drawn evenly from [min, max].
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt extends IntProvider {
	private final int minInclusive;
	private final int maxInclusive;

	public static UniformInt of(int minInclusive, int maxInclusive) {
		if (maxInclusive < minInclusive)
			throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + minInclusive + ", max_inclusive: " + maxInclusive);
		return new UniformInt(minInclusive, maxInclusive);
	}

	private UniformInt(int minInclusive, int maxInclusive) {
		this.minInclusive = minInclusive;
		this.maxInclusive = maxInclusive;
	}

	@Override
	public int sample(RandomSource random) {
		return minInclusive + random.nextInt(maxInclusive - minInclusive + 1);
	}

	@Override
	public int getMinValue() {
		return minInclusive;
	}

	@Override
	public int getMaxValue() {
		return maxInclusive;
	}

	@Override
	public String toString() {
		return "[" + minInclusive + "-" + maxInclusive + "]";
	}
}
