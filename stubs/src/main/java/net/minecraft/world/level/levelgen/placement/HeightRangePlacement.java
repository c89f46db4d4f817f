// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightRangePlacement: picks a height between two anchors.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
	private final VerticalAnchor minInclusive;
	private final VerticalAnchor maxInclusive;
	private final boolean triangle;

	private HeightRangePlacement(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, boolean triangle) {
		this.minInclusive = minInclusive;
		this.maxInclusive = maxInclusive;
		this.triangle = triangle;
	}

	/** Every height in the range is as likely. */
	public static HeightRangePlacement uniform(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
		return new HeightRangePlacement(minInclusive, maxInclusive, false);
	}

	/** Heights near the middle of the range are the likeliest. */
	public static HeightRangePlacement triangle(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
		return new HeightRangePlacement(minInclusive, maxInclusive, true);
	}

	@Override
	public java.util.Map<String, Object> toJson() {
		java.util.Map<String, Object> height = new java.util.LinkedHashMap<>();
		height.put("type", triangle ? "minecraft:trapezoid" : "minecraft:uniform");
		height.put("min_inclusive", minInclusive.toJson());
		height.put("max_inclusive", maxInclusive.toJson());
		return json("minecraft:height_range", "height", height);
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
		int min = minInclusive.resolveY(context.getMinBuildHeight(), context.getMaxBuildHeight());
		int max = maxInclusive.resolveY(context.getMinBuildHeight(), context.getMaxBuildHeight());
		// An empty range gives no position here, while Minecraft logs a warning and uses the lower
		// bound.
		if (max < min)
			return Stream.empty();
		int span = max - min;
		int y;
		if (triangle) {
			int half = span / 2;
			y = min + random.nextInt(span - half + 1) + random.nextInt(half + 1);
		} else {
			y = min + random.nextInt(span + 1);
		}
		return Stream.of(new BlockPos(pos.getX(), y, pos.getZ()));
	}
}
