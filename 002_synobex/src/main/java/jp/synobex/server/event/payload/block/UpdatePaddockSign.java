/*
 * Holds the data for a paddock sign update: a dimension id, an int entity id, and a data type and
 * new value as strings. The codec encodes level, entityId, dataType and newData in that order
 * under the "updatesign" identifier.
 */
package jp.synobex.server.event.payload.block;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record UpdatePaddockSign( ResourceLocation level, int entityId, String dataType, String newData) implements CustomPacketPayload {


    public static final CustomPacketPayload.Type<UpdatePaddockSign> TYPE =
            new CustomPacketPayload.Type<>(NewWorld.createIdentifier("updatesign"));
    /**
     * The order of fields in the codec fixes the byte layout on the wire. Changing the order
     * breaks decoding between the two ends.
     */
    public static final StreamCodec<ByteBuf, UpdatePaddockSign> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC, UpdatePaddockSign::level,
            ByteBufCodecs.INT, UpdatePaddockSign::entityId,
            ByteBufCodecs.STRING_UTF8, UpdatePaddockSign::dataType,
            ByteBufCodecs.STRING_UTF8, UpdatePaddockSign::newData,
            UpdatePaddockSign::new);

    @Override
    public @NotNull CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
