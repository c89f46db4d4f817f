// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier: turns one position into the positions to place at.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class PlacementModifier {
	public abstract Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos);

	/** The data form of this modifier, with its type. */
	public abstract java.util.Map<String, Object> toJson();

	protected static java.util.Map<String, Object> json(String type, Object... fields) {
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		json.put("type", type);
		for (int i = 0; i + 1 < fields.length; i += 2)
			json.put((String) fields[i], fields[i + 1]);
		return json;
	}
}
