/*
 * Registers three item data components under the "newworld" namespace: an integer spawn type and
 * two strings. The holders become usable only after DATA_COMPONENTS has been registered to the mod
 * event bus.
 */
package jp.synobex.server.item;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.ExtraCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DataComponentTypes {

    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents("newworld");

    /**
     * Saved values must lie in 0 to 3 or the codec reports an error. The network side writes any
     * int as a var int without that range check.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> SPAWN_TYPE = DATA_COMPONENTS.register("spawnegg_type", () -> register(it -> it.persistent(ExtraCodecs.intRange(0, 3)).networkSynchronized(ByteBufCodecs.VAR_INT)));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> GRINDING_DATA = DATA_COMPONENTS.registerComponentType("grinding_data", it -> it.persistent(ExtraCodecs.ESCAPED_STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8).cacheEncoding());

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> DNA_DATA = DATA_COMPONENTS.registerComponentType("dna_data", it -> it.persistent(ExtraCodecs.ESCAPED_STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8).cacheEncoding());

    /**
     * Applies the caller's settings to a fresh builder and builds the type.
     */
    private static DataComponentType<Integer> register(UnaryOperator<DataComponentType.Builder<Integer>> pBuilderOperator) {
        return pBuilderOperator.apply(DataComponentType.builder()).build();
    }
}
