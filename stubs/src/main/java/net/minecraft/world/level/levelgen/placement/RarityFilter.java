// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.RarityFilter: keeps the position with a chance of 1 in N.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class RarityFilter extends PlacementFilter {
	private final int chance;

	private RarityFilter(int chance) {
		this.chance = chance;
	}

	public static RarityFilter onAverageOnceEvery(int chance) {
		return new RarityFilter(chance);
	}

	@Override
	public java.util.Map<String, Object> toJson() {
		return json("minecraft:rarity_filter", "chance", chance);
	}

	@Override
	protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) {
		return random.nextFloat() < 1.0F / chance;
	}
}
