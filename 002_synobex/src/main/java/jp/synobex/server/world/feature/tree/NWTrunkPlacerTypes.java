/*
 * Registers three trunk placer types in the "newworld" namespace, each pairing a placer's codec
 * with a registry entry so tree configurations can name and decode that placer; the placers'
 * type() methods read these holders back.
 */
package jp.synobex.server.world.feature.tree;

import jp.synobex.server.world.feature.tree.placers.trunk.BaobabTrunkPlacer;
import jp.synobex.server.world.feature.tree.placers.trunk.NewGuanacasteTrunkPlacer;
import jp.synobex.server.world.feature.tree.placers.trunk.SequoinaTrunkPlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWTrunkPlacerTypes {

    /**
     * Holders resolve only after this register is attached to the mod event bus and registration
     * has run, so calling get() earlier fails.
     */
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACER_TYPES = DeferredRegister.create(Registries.TRUNK_PLACER_TYPE, "newworld");

    /**
     * The string is the registry path, so data-driven tree configs must name exactly
     * "sequina_placer".
     */
    public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<SequoinaTrunkPlacer>> SEQUOINA_TRUNK_PLACER = TRUNK_PLACER_TYPES.register("sequina_placer", () -> new TrunkPlacerType<>(SequoinaTrunkPlacer.CODEC));
    public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<NewGuanacasteTrunkPlacer>> GUANACASTE_TRUNK_PLACER = TRUNK_PLACER_TYPES.register("guanacaste_placer", () -> new TrunkPlacerType<>(NewGuanacasteTrunkPlacer.CODEC));
    public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<BaobabTrunkPlacer>> BAOBAB_TRUNK_PLACER = TRUNK_PLACER_TYPES.register("baobab_placer", () -> new TrunkPlacerType<>(BaobabTrunkPlacer.CODEC));
}
