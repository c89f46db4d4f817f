/*
 * A payload carrying a block position, a dinoName and a variantArray, with both names sent as
 * strings, under the update_storage_data identifier.
 */
package jp.synobex.server.event.payload;

import jp.synobex.NewWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import org.jetbrains.annotations.NotNull;

public record UpdateStorageData(BlockPos pos, String dinoName, String variantArray) implements CustomPacketPayload {
    public static final Type<UpdateStorageData> TYPE = new Type<>(NewWorld.createIdentifier("update_storage_data"));
    /**
     * Built for FriendlyByteBuf; the wire order is pos, dinoName, variantArray, and each string is
     * length-prefixed UTF-8.
     */
    public static final StreamCodec<FriendlyByteBuf, UpdateStorageData> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            UpdateStorageData::pos,
            ByteBufCodecs.STRING_UTF8,
            UpdateStorageData::dinoName,
            ByteBufCodecs.STRING_UTF8,
            UpdateStorageData::variantArray,
            UpdateStorageData::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }


}
