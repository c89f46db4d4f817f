/*
 * Bone meal is handled in three steps, in the order the host calls them. isValidBonemealTarget
 * allows use only when the block above is air. isBonemealSuccess accepts every use.
 * performBonemeal places a configured feature starting one block up. The feature is looked up by
 * key in the level's registry on every use, so what grows comes from data, not from this class.
 */
package jp.synobex.server.block.obj;

import jp.synobex.server.world.feature.NWConfiguredFeatures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Grove moss block. Bone meal on it spreads a patch of grove moss and plants around it, like the
 * vanilla moss block does with its own patch.
 */
public class GroveMossBlock extends Block implements BonemealableBlock {
    public GroveMossBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isValidBonemealTarget(@NotNull LevelReader level, BlockPos pos, @NotNull BlockState state) {
        return level.getBlockState(pos.above()).isAir();
    }

    @Override
    public boolean isBonemealSuccess(@NotNull Level level, @NotNull RandomSource random, @NotNull BlockPos pos, @NotNull BlockState state) {
        // Always true, so once the air check has passed, every use of bone meal takes effect.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, @NotNull RandomSource random, BlockPos pos, @NotNull BlockState state) {
        // If the registry or the key is absent, the Optional is empty and the bone meal has no
        // effect. Otherwise the feature is placed at pos.above() using the level's own chunk
        // generator and the random source that was passed in.
        level.registryAccess().registry(Registries.CONFIGURED_FEATURE)
                .flatMap(registry -> registry.getHolder(NWConfiguredFeatures.GROVE_MOSS_PATCH_BONEMEAL))
                .ifPresent(feature -> feature.value().place(level, level.getChunkSource().getGenerator(), random, pos.above()));
    }
}
