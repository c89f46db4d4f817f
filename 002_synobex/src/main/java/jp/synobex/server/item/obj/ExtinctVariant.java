/*
 * Wraps an int variant id so it is saved as a plain int and sent as a var-int. DEFAULT holds zero.
 */
package jp.synobex.server.item.obj;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record ExtinctVariant(int value) {
    public static final ExtinctVariant DEFAULT = new ExtinctVariant(0);
    public static final Codec<ExtinctVariant> CODEC = Codec.INT.xmap(ExtinctVariant::new, ExtinctVariant::value);
    public static final StreamCodec<ByteBuf, ExtinctVariant> STREAM_CODEC = ByteBufCodecs.VAR_INT.map(ExtinctVariant::new, ExtinctVariant::value);
}
