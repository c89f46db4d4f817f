// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountPlacement: repeats the position a number of times.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;

public class CountPlacement extends PlacementModifier {
	private final IntProvider count;

	private CountPlacement(IntProvider count) {
		this.count = count;
	}

	public static CountPlacement of(IntProvider count) {
		return new CountPlacement(count);
	}

	public static CountPlacement of(int count) {
		return of(ConstantInt.of(count));
	}

	@Override
	public java.util.Map<String, Object> toJson() {
		return json("minecraft:count", "count", net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.toTree(IntProvider.CODEC, count));
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
		return IntStream.range(0, count.sample(random)).mapToObj(i -> pos);
	}
}
