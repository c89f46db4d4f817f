// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize: how wide a tree must have room to be at each height.
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

public abstract class FeatureSize {
	protected final OptionalInt minClippedHeight;

	public FeatureSize(OptionalInt minClippedHeight) {
		this.minClippedHeight = minClippedHeight;
	}

	public abstract int getSizeAtHeight(int treeHeight, int y);

	/** The data form of this size, with its type. */
	public abstract java.util.Map<String, Object> toJson();

	protected java.util.Map<String, Object> json(String type, Object... fields) {
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		json.put("type", type);
		for (int i = 0; i + 1 < fields.length; i += 2)
			json.put((String) fields[i], fields[i + 1]);
		minClippedHeight.ifPresent(height -> json.put("min_clipped_height", height));
		return json;
	}

	public OptionalInt minClippedHeight() {
		return minClippedHeight;
	}
}
