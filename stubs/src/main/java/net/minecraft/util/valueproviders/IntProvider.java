// Stand-in for Minecraft's net.minecraft.util.valueproviders.IntProvider: an integer drawn from a random source.
package net.minecraft.util.valueproviders;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
	private static final Codec<UniformInt> UNIFORM_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.STRING.fieldOf("type").forGetter(provider -> "minecraft:uniform"),
			Codec.INT.fieldOf("min_inclusive").forGetter(UniformInt::getMinValue),
			Codec.INT.fieldOf("max_inclusive").forGetter(UniformInt::getMaxValue)
	).apply(instance, (type, min, max) -> UniformInt.of(min, max)));

	/** A constant is written as a plain number, any other provider as a uniform range over its bounds. */
	public static final Codec<IntProvider> CODEC = Codec.either(Codec.INT, UNIFORM_CODEC).xmap(
			either -> either.map(ConstantInt::of, uniform -> uniform),
			provider -> provider.getMinValue() == provider.getMaxValue() ? Either.left(provider.getMinValue()) : Either.right(UniformInt.of(provider.getMinValue(), provider.getMaxValue())));

	public static Codec<IntProvider> codec(int minInclusive, int maxInclusive) {
		// The bounds are ignored here; Minecraft's codec rejects providers outside [min, max].
		return CODEC;
	}

	public abstract int sample(RandomSource random);

	public abstract int getMinValue();

	public abstract int getMaxValue();
}
