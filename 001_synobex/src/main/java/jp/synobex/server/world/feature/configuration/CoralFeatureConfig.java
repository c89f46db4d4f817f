/*
 * Record holding four block-state providers that configure a coral-style feature, plus the codec
 * that maps it to and from data.
 */
package jp.synobex.server.world.feature.configuration;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record CoralFeatureConfig(BlockStateProvider block, BlockStateProvider fan_ground, BlockStateProvider fan_wall, BlockStateProvider coral) implements FeatureConfiguration {
    /**
     * All four keys are required and use the component names exactly as written, so data lacking
     * any of block, fan_ground, fan_wall or coral fails to decode.
     */
    public static final Codec<CoralFeatureConfig> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                    BlockStateProvider.CODEC.fieldOf("block").forGetter((config) -> config.block),
                    BlockStateProvider.CODEC.fieldOf("fan_ground").forGetter((config) -> config.fan_ground),
                    BlockStateProvider.CODEC.fieldOf("fan_wall").forGetter((config) -> config.fan_wall),
                    BlockStateProvider.CODEC.fieldOf("coral").forGetter((config) -> config.coral)
                    )
                    .apply(instance, CoralFeatureConfig::new)
    );
}
