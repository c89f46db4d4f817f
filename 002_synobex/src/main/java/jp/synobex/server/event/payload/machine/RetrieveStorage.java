/*
 * Holds a player name, a block position, a dinoName string and a slot index. The record defines
 * only its payload type and its wire codec.
 */
package jp.synobex.server.event.payload.machine;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import org.jetbrains.annotations.NotNull;

public record RetrieveStorage(String player, BlockPos pos,String dinoName, int slot) implements CustomPacketPayload {
    public static final Type<RetrieveStorage> TYPE = new Type<>(NewWorld.createIdentifier("retrieve_storage"));
    /**
     * Encodes player and dinoName as UTF-8 strings around the block position, then the slot as an
     * int. The field order must match on both sides.
     */
    public static final StreamCodec<ByteBuf, RetrieveStorage> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, RetrieveStorage::player,
            BlockPos.STREAM_CODEC, RetrieveStorage::pos,
            ByteBufCodecs.STRING_UTF8, RetrieveStorage::dinoName,
            ByteBufCodecs.INT, RetrieveStorage::slot,
            RetrieveStorage::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
