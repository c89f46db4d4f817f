/*
 * Registers the mod's item data components in the "newworld" namespace, so stacks can carry a
 * spawn type, a variant, two strings, a sex flag and a block position. Each component pairs a
 * codec for saved data with a codec for network sync. The holders resolve only after
 * DATA_COMPONENTS is registered on the mod event bus.
 */
package jp.synobex.server.item;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import jp.synobex.server.item.obj.ExtinctVariant;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.ExtraCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DataComponentTypes {
    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "newworld");

    /**
     * Built through the private register helper instead of registerComponentType, and without
     * cacheEncoding. Saved data decodes only values 0 to 3 through intRange, while the var-int
     * network codec carries any int.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> SPAWN_TYPE = DATA_COMPONENTS.register("spawnegg_type", () -> register(builder -> builder.persistent(ExtraCodecs.intRange(0, 3)).networkSynchronized(ByteBufCodecs.VAR_INT)));

    /**
     * The value is saved with the escaped-string codec and synced as UTF-8. cacheEncoding keeps
     * the encoded form for equal values, and DNA_DATA uses the same setup.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> GRINDING_DATA = DATA_COMPONENTS.registerComponentType("grinding_data", builder -> builder.persistent(ExtraCodecs.ESCAPED_STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8).cacheEncoding());
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ExtinctVariant>> EXTINCT_VARIANT = DATA_COMPONENTS.registerComponentType("extinct_variant", builder -> builder.persistent(ExtinctVariant.CODEC).networkSynchronized(ExtinctVariant.STREAM_CODEC).cacheEncoding());


    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> DNA_DATA = DATA_COMPONENTS.registerComponentType("dna_data", builder -> builder.persistent(ExtraCodecs.ESCAPED_STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8).cacheEncoding());

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> MALE = DATA_COMPONENTS.registerComponentType("is_male", builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL).cacheEncoding());
    /**
     * Saved values must be zero or more, but the network side uses a plain fixed-width int with no
     * such check.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> ENTITY_VARIANT = DATA_COMPONENTS.registerComponentType("entity_variant", builder -> builder.persistent(ExtraCodecs.NON_NEGATIVE_INT).networkSynchronized(ByteBufCodecs.INT).cacheEncoding());

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<BlockPos>> POSITION = DATA_COMPONENTS.registerComponentType("blockpos", builder -> builder.persistent(BlockPos.CODEC).networkSynchronized(BlockPos.STREAM_CODEC).cacheEncoding());


    /**
     * Applies the caller's settings to a fresh builder and builds the type. In this class only
     * SPAWN_TYPE uses it.
     */
    private static <T> DataComponentType<T> register(UnaryOperator<DataComponentType.Builder<T>> builder) {
        return builder.apply(DataComponentType.builder()).build();
    }

}
