package jp.synobex.server.world.feature.features;

import com.mojang.serialization.Codec;

import java.util.LinkedHashSet;
import java.util.Set;

import jp.synobex.server.world.feature.configuration.DoubleOreConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * An ore vein of two states: a clump of "size" blocks grown by a random walk from the origin gets
 * the first state of the matching target, and the target blocks around the clump get the second
 * state as a shell (frozen remains inside packed ice). A clump block that touches air is skipped
 * with the configured chance.
 */
public class DoubleOreFeature extends Feature<DoubleOreConfiguration> {
    public DoubleOreFeature(Codec<DoubleOreConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<DoubleOreConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        DoubleOreConfiguration config = context.config();

        // Insertion-ordered, so blocks are placed in walk order. A walk that steps back onto a
        // visited block adds no duplicate, so the clump can hold fewer than size blocks.
        Set<BlockPos> clump = new LinkedHashSet<>();
        BlockPos.MutableBlockPos cursor = context.origin().mutable();
        // A size of 0 leaves the clump empty and place returns false. A size of 1 holds only the
        // origin.
        for (int i = 0; i < config.size; i++) {
            // The copy is needed because move changes the cursor in place.
            clump.add(cursor.immutable());
            cursor.move(Direction.getRandom(random));
        }

        boolean placed = false;
        for (BlockPos pos : clump) {
            BlockState current = level.getBlockState(pos);
            // The first target whose predicate matches decides both states for this block. Later
            // targets are not tried.
            for (DoubleOreConfiguration.TargetBlockState target : config.targetStates) {
                if (!target.target.test(current, random)) {
                    continue;
                }
                // The float is drawn before the air check, so every matching block uses one random
                // draw. A chance of 0 never skips, and 1 skips every block that touches air.
                if (random.nextFloat() < config.discardChanceOnAirExposure && touchesAir(level, pos)) {
                    break;
                }
                // Flag 2 sends the change to clients without a neighbour update.
                level.setBlock(pos, target.state1, 2);
                for (Direction direction : Direction.values()) {
                    BlockPos shellPos = pos.relative(direction);
                    // Clump positions are excluded even before they are placed, so the shell never
                    // covers a block that becomes ore later in the loop.
                    if (!clump.contains(shellPos) && target.target.test(level.getBlockState(shellPos), random)) {
                        level.setBlock(shellPos, target.state2, 2);
                    }
                }
                placed = true;
                break;
            }
        }
        // True once any clump block was placed. Shell blocks are only set after one has been.
        return placed;
    }

    /**
     * Only the six face neighbours count. A diagonal air block does not expose the ore.
     */
    private static boolean touchesAir(WorldGenLevel level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (level.getBlockState(pos.relative(direction)).isAir()) {
                return true;
            }
        }
        return false;
    }
}
