/*
 * Picks a state from the configured provider for the origin, writes it only if it can survive
 * there, and reports whether anything was written, so a failed try places nothing at all. Each
 * write uses flag 2, which sends the change to clients without notifying neighbours.
 */
package jp.synobex.server.world.feature.features;

import com.mojang.serialization.Codec;

import jp.synobex.server.block.plant.obj.BasicTripplePlant;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

/**
 * Places one block, like the vanilla simple block feature, but only where it can survive. Two- and
 * three-block plants get all their parts, and only when the blocks above are free.
 */
public class NWSimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
    public NWSimpleBlockFeature(Codec<SimpleBlockConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos pos = context.origin();
        // The state is chosen before the survival check, so a provider that gives a state unable
        // to survive at this spot fails the try rather than picking again.
        BlockState state = context.config().toPlace().getState(context.random(), pos);
        if (!state.canSurvive(level, pos)) {
            return false;
        }
        if (state.getBlock() instanceof BasicTripplePlant) {
            // A three-block plant needs both cells above the base empty; if either is filled, for
            // example by a leaf at pos+2, nothing is placed.
            if (!level.isEmptyBlock(pos.above()) || !level.isEmptyBlock(pos.above(2))) {
                return false;
            }
            // The plant's own placeAt is used rather than setBlock so that its upper parts are
            // written along with the base.
            BasicTripplePlant.placeAt(level, state, pos, 2);
        } else if (state.getBlock() instanceof DoublePlantBlock) {
            if (!level.isEmptyBlock(pos.above())) {
                return false;
            }
            DoublePlantBlock.placeAt(level, state, pos, 2);
        } else {
            level.setBlock(pos, state, 2);
        }
        return true;
    }
}
