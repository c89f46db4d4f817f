/*
 * Registers the guanacaste foliage placer type under newworld, tying the id guanacaste_foliage to
 * the codec of GuanacasteFoliagePlacer.
 */
package jp.synobex.server.world.feature.tree;

import jp.synobex.server.world.feature.tree.placers.GuanacasteFoliagePlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWFoliagePlacerTypes {
    public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACER_TYPES = DeferredRegister.create(Registries.FOLIAGE_PLACER_TYPE, "newworld");

    /**
     * The supplier defers creating the type until registration runs; data files then refer to the
     * placer as newworld:guanacaste_foliage.
     */
    public static final DeferredHolder<FoliagePlacerType<?>, FoliagePlacerType<GuanacasteFoliagePlacer>>
            GUANACASTE_FOLIAGE = FOLIAGE_PLACER_TYPES.register("guanacaste_foliage", () -> new FoliagePlacerType<>(GuanacasteFoliagePlacer.CODEC));
}
