// Stand-in for Minecraft's net.minecraft.world.level.levelgen.blockpredicates.BlockPredicateType: a registered kind of block predicate with its codec.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.MapCodec;

@FunctionalInterface
public interface BlockPredicateType<P extends BlockPredicate> {
	/** Type of the predicates built by BlockPredicate's factories; they are not written to data in this stand-in. */
	BlockPredicateType<BlockPredicate> BUILT_IN = () -> {
		throw new UnsupportedOperationException("built-in block predicates have no codec in this stand-in");
	};

	MapCodec<P> codec();
}
