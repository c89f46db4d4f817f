/*
 * A payload that sends a block position with two integers, waterLevel and progress, and two flags,
 * removedTube and removedDna, under the update_centrifuge identifier.
 */
package jp.synobex.server.event.payload;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import org.jetbrains.annotations.NotNull;

public record UpdateCentrifugePacket(BlockPos pos, int waterLevel, int progress, boolean removedTube, boolean removedDna) implements CustomPacketPayload {
    public static final Type<UpdateCentrifugePacket> TYPE = new Type<>(NewWorld.createIdentifier("update_centrifuge"));
    /**
     * Encodes pos first, then the two ints at four bytes each, then the two booleans at one byte
     * each; the decoder reads in the same order into the record constructor.
     */
    public static final StreamCodec<ByteBuf, UpdateCentrifugePacket> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            UpdateCentrifugePacket::pos,
            ByteBufCodecs.INT,
            UpdateCentrifugePacket::waterLevel,
            ByteBufCodecs.INT,
            UpdateCentrifugePacket::progress,
            ByteBufCodecs.BOOL,
            UpdateCentrifugePacket::removedTube,
            ByteBufCodecs.BOOL,
            UpdateCentrifugePacket::removedDna,
            UpdateCentrifugePacket::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
