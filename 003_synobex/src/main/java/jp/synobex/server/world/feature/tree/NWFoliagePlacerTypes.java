/*
 * A deferred register for foliage placer types in the newworld namespace.
 */
package jp.synobex.server.world.feature.tree;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWFoliagePlacerTypes {
    /**
     * This class adds no entries to the register.
     */
    public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACER_TYPES = DeferredRegister.create(Registries.FOLIAGE_PLACER_TYPE, "newworld");
}
