/*
 * Base for features that build a glowing coral shape: place draws one block at random from the
 * glowing coral block tag and hands its default state to the subclass's placeFeature, whose result
 * becomes the feature's result. Subclasses call placeCoralBlock for positions of their shape,
 * which sets the coral block and, by chance, decorates the spot above and the four sides from the
 * config's providers.
 */
package jp.synobex.server.world.feature.features;

import com.mojang.serialization.Codec;

import java.util.Optional;

import jp.synobex.server.tags.NWTags;
import jp.synobex.server.world.feature.configuration.CoralFeatureConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BaseCoralWallFanBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SeaPickleBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public abstract class GlowingCoralFeature extends Feature<CoralFeatureConfig> {
    public GlowingCoralFeature(Codec<CoralFeatureConfig> pCodec) {
        super(pCodec);
    }

    public boolean place(FeaturePlaceContext<CoralFeatureConfig> pContext) {
        RandomSource randomsource = pContext.random();
        WorldGenLevel worldgenlevel = pContext.level();
        BlockPos blockpos = pContext.origin();
        // When the tag has no entries the Optional is empty, placeFeature is never called and
        // place returns false.
        Optional<Block> optional = BuiltInRegistries.BLOCK.getRandomElementOf(NWTags.GLOWING_CORAL_BLOCKS, randomsource).map(Holder::value);
        return optional.filter(block -> this.placeFeature(pContext, worldgenlevel, randomsource, blockpos, block.defaultBlockState())).isPresent();
    }

    protected abstract boolean placeFeature(
            FeaturePlaceContext<CoralFeatureConfig> pContext, LevelAccessor pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState
    );

    protected boolean placeCoralBlock(FeaturePlaceContext<CoralFeatureConfig> pContext, LevelAccessor pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        CoralFeatureConfig coralfeatureconfiguration = pContext.config();
        BlockPos blockpos = pPos.above();
        BlockState blockstate = pLevel.getBlockState(pPos);
        // A spot qualifies only if it holds water or a glowing coral block and the block above is
        // water; otherwise nothing changes and false is returned.
        if ((blockstate.is(Blocks.WATER) || blockstate.is(NWTags.GLOWING_CORAL_BLOCKS)) && pLevel.getBlockState(blockpos).is(Blocks.WATER)) {
            // Flag 3 updates neighbours and sends the change to clients; the decorations below use
            // flag 2, which only sends to clients.
            pLevel.setBlock(pPos, pState, 3);
            if (pRandom.nextFloat() < 0.25F) {
                pLevel.setBlock(blockpos, coralfeatureconfiguration.block().getState(pRandom, pPos), 2);
            } else if (pRandom.nextFloat() < 0.05F) {
                pLevel.setBlock(blockpos, Blocks.SEA_PICKLE.defaultBlockState().setValue(SeaPickleBlock.PICKLES, Integer.valueOf(pRandom.nextInt(4) + 1)), 2);
            }

            // Each horizontal side rolls its own 20% chance and needs water there before a wall
            // fan is placed.
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                if (pRandom.nextFloat() < 0.2F) {
                    BlockPos blockpos1 = pPos.relative(direction);
                    if (pLevel.getBlockState(blockpos1).is(Blocks.WATER)) {
                        BlockState blockstate1 = coralfeatureconfiguration.fan_wall().getState(pRandom, pPos);
                        // Facing is set to the side's direction so the fan faces out from the
                        // coral block; states without FACING are placed unchanged.
                        if (blockstate1.hasProperty(BaseCoralWallFanBlock.FACING)) {
                            blockstate1 = blockstate1.setValue(BaseCoralWallFanBlock.FACING, direction);
                        }

                        pLevel.setBlock(blockpos1, blockstate1, 2);
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
