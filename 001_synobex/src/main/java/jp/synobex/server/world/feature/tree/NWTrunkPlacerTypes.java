/*
 * Registers three trunk placer types under the newworld namespace, each binding an id to the codec
 * of its trunk placer class so tree features in data can name them.
 */
package jp.synobex.server.world.feature.tree;

import jp.synobex.server.world.feature.tree.placers.BaobabTrunkPlacer;
import jp.synobex.server.world.feature.tree.placers.GuanacasteTrunkPlacer;
import jp.synobex.server.world.feature.tree.placers.SequoinaTrunkPlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWTrunkPlacerTypes {
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACER_TYPES = DeferredRegister.create(Registries.TRUNK_PLACER_TYPE, "newworld");

    /**
     * Data files must refer to this placer by the id sequina_placer exactly as registered here,
     * not by the holder's name.
     */
    public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<SequoinaTrunkPlacer>> SEQUOINA_TRUNK_PLACER = TRUNK_PLACER_TYPES.register("sequina_placer",
            () -> new TrunkPlacerType<>(SequoinaTrunkPlacer.CODEC)
    );

    /**
     * Each supplier runs only when registration happens, creating the type around the placer's
     * codec.
     */
    public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<GuanacasteTrunkPlacer>> GUANACASTE_TRUNK_PLACER = TRUNK_PLACER_TYPES.register("guanacaste_placer",
            () -> new TrunkPlacerType<>(GuanacasteTrunkPlacer.CODEC)
    );

    public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<BaobabTrunkPlacer>> BAOBAB_TRUNK_PLACER = TRUNK_PLACER_TYPES.register("baobab_placer",
            () -> new TrunkPlacerType<>(BaobabTrunkPlacer.CODEC)
    );
}
