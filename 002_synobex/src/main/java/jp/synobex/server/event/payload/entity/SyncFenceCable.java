/*
 * Client-side update for fence cable parts. The payload carries an entity id and a position
 * vector, and syncClient applies the vector through updatePos when the id resolves, in the local
 * player's level, to a FenceCable.FencePart.
 */
package jp.synobex.server.event.payload.entity;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;
import jp.synobex.server.entity.other.FenceCable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public record SyncFenceCable(int entityId, Vector3f vector3f) implements CustomPacketPayload {
    public static final Type<SyncFenceCable> TYPE = new Type<>(NewWorld.createIdentifier("cable_sync"));
    /**
     * Encodes the int id and then the three floats, and the constructor receives them in that
     * order.
     */
    public static final StreamCodec<ByteBuf, SyncFenceCable> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, SyncFenceCable::entityId,
            ByteBufCodecs.VECTOR3F, SyncFenceCable::vector3f,
            SyncFenceCable::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void syncClient(SyncFenceCable customPacketPayload, final IPayloadContext iPayloadContext){
        iPayloadContext.enqueueWork(() -> {
            LocalPlayer player = Minecraft.getInstance().player;
            // Before the local player exists there is no client level to search, so the payload is
            // dropped.
            if(player != null){
                ClientLevel level = player.clientLevel;
                Entity entity = level.getEntity(customPacketPayload.entityId);
                // Ids that are missing or that belong to another entity type are ignored.
                if(entity instanceof FenceCable.FencePart e){
                    e.updatePos(customPacketPayload);
                }
            }
        });
    }
}
