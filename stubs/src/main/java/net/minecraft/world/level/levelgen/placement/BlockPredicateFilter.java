// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.BlockPredicateFilter: keeps positions a block predicate accepts.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public class BlockPredicateFilter extends PlacementFilter {
	private final BlockPredicate predicate;

	private BlockPredicateFilter(BlockPredicate predicate) {
		this.predicate = predicate;
	}

	public static BlockPredicateFilter forPredicate(BlockPredicate predicate) {
		return new BlockPredicateFilter(predicate);
	}

	@Override
	public java.util.Map<String, Object> toJson() {
		return json("minecraft:block_predicate_filter", "predicate", net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.toTree(BlockPredicate.CODEC, predicate));
	}

	@Override
	protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) {
		return predicate.test(context.getLevel(), pos);
	}
}
