/*
 * Carries the same four fields as RetrieveStorage (player name, block position, dinoName, slot)
 * under its own payload id, so the two requests stay distinguishable on the wire.
 */
package jp.synobex.server.event.payload.machine;

import jp.synobex.NewWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import org.jetbrains.annotations.NotNull;

public record SetStorage(String player, BlockPos pos, String dinoName, int slot) implements CustomPacketPayload {
    public static final Type<SetStorage> TYPE = new Type<>(NewWorld.createIdentifier("set_storage"));
    /**
     * The codec is typed on FriendlyByteBuf rather than a plain ByteBuf. Fields go out as player,
     * position, dinoName, then slot.
     */
    public static final StreamCodec<FriendlyByteBuf, SetStorage> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, SetStorage::player,
            BlockPos.STREAM_CODEC, SetStorage::pos,
            ByteBufCodecs.STRING_UTF8, SetStorage::dinoName,
            ByteBufCodecs.INT, SetStorage::slot,
            SetStorage::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
