/*
 * Block predicate for world generation that passes at positions with no view of the sky, carrying
 * a block state that its codec reads and writes under the state key.
 */
package jp.synobex.server.world.feature.predicate;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicateType;

import org.jetbrains.annotations.NotNull;

public class BromeliadPredicate implements BlockPredicate {
    public static final MapCodec<BromeliadPredicate> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(BlockState.CODEC.fieldOf("state").forGetter((predicate) -> predicate.state)).apply(instance, BromeliadPredicate::new));
    private final BlockState state;

    public BromeliadPredicate(BlockState pState) {
        this.state = pState;
    }

    @NotNull
    public BlockPredicateType<?> type() {
        // Resolves the registered type from NWBlockPredicates, so it can only be called after that
        // deferred registration has run.
        return NWBlockPredicates.BROMELIAD_PREDICATE.get();
    }

    @Override
    public boolean test(WorldGenLevel pLevel, BlockPos pPos) {
        return !pLevel.canSeeSky(pPos);
    }
}
