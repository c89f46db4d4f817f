/*
 * A payload carrying a player string, a block position and one integer, newData, registered under
 * the path updategenome.
 */
package jp.synobex.server.event.payload;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import org.jetbrains.annotations.NotNull;

public record UpdateGenome(String player, BlockPos pos, int newData) implements CustomPacketPayload{
    /**
     * Any code that registers or looks up this type must use exactly the path updategenome.
     */
    public static final Type<UpdateGenome> TYPE = new Type<>(NewWorld.createIdentifier("updategenome"));
    /**
     * Encoded in declaration order: the UTF-8 player string, then the position, then newData as a
     * four-byte int.
     */
    public static final StreamCodec<ByteBuf, UpdateGenome> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            UpdateGenome::player,
            BlockPos.STREAM_CODEC,
            UpdateGenome::pos,
            ByteBufCodecs.INT,
            UpdateGenome::newData,
            UpdateGenome::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
