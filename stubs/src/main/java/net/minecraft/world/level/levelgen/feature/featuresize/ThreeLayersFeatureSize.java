// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.featuresize.ThreeLayersFeatureSize: lower, middle and upper widths.
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

public class ThreeLayersFeatureSize extends FeatureSize {
	private final int limit;
	private final int upperLimit;
	private final int lowerSize;
	private final int middleSize;
	private final int upperSize;

	public ThreeLayersFeatureSize(int limit, int upperLimit, int lowerSize, int middleSize, int upperSize, OptionalInt minClippedHeight) {
		super(minClippedHeight);
		this.limit = limit;
		this.upperLimit = upperLimit;
		this.lowerSize = lowerSize;
		this.middleSize = middleSize;
		this.upperSize = upperSize;
	}

	@Override
	public java.util.Map<String, Object> toJson() {
		return json("minecraft:three_layers_feature_size", "limit", limit, "upper_limit", upperLimit, "lower_size", lowerSize, "middle_size", middleSize, "upper_size", upperSize);
	}

	@Override
	public int getSizeAtHeight(int treeHeight, int y) {
		if (y < limit)
			return lowerSize;
		return y >= treeHeight - upperLimit ? upperSize : middleSize;
	}
}
