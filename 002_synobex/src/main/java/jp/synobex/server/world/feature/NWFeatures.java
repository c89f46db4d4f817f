/*
 * Registers two feature types under "newworld". Configured features name them by registry id, and
 * their codecs decode each configuration.
 */
package jp.synobex.server.world.feature;

import jp.synobex.server.world.feature.configuration.DoubleOreConfiguration;
import jp.synobex.server.world.feature.features.DoubleOreFeature;
import jp.synobex.server.world.feature.features.NWSimpleBlockFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's own feature types, used by NWConfiguredFeatures.
 */
public class NWFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "newworld");

    /**
     * Uses the vanilla SimpleBlockConfiguration, so its config has the same shape as
     * minecraft:simple_block.
     */
    public static final DeferredHolder<Feature<?>, NWSimpleBlockFeature> NW_SIMPLE_BLOCK = FEATURES.register("nw_simple_block",
            () -> new NWSimpleBlockFeature(SimpleBlockConfiguration.CODEC));

    /**
     * Registered as newworld:double_ore, not under the field's name; its config is read with
     * DoubleOreConfiguration.CODEC.
     */
    public static final DeferredHolder<Feature<?>, DoubleOreFeature> DOUBLE_ORE_FEATURE = FEATURES.register("double_ore",
            () -> new DoubleOreFeature(DoubleOreConfiguration.CODEC));
}
