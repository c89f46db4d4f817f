/*
 * Moves an entity position vector between server and clients, tagged with a dimension id, an
 * entity id and a hook string. On the server, sync resolves the dimension, applies the vector to
 * the entity through updatePos and relays the unchanged payload to every player tracking it. On a
 * client, syncClient looks the entity up in the local player's level and applies the vector the
 * same way. Both handlers act only on NWAnimalBase entities.
 */
package jp.synobex.server.event.payload.entity;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public record RecordEntityBoneSync(ResourceLocation registryName, int entityId, Vector3f vector3f, String hook) implements CustomPacketPayload {
    public static final Type<RecordEntityBoneSync> TYPE = new Type<> (NewWorld.createIdentifier("bone_sync"));
    /**
     * Fields are written in the listed order (dimension id, int entity id, three floats, UTF-8
     * hook) and handed back to the constructor in that order, so both sides must change together.
     */
    public static final StreamCodec<ByteBuf, RecordEntityBoneSync> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC, RecordEntityBoneSync::registryName,
            ByteBufCodecs.INT, RecordEntityBoneSync::entityId,
            ByteBufCodecs.VECTOR3F, RecordEntityBoneSync::vector3f,
            ByteBufCodecs.STRING_UTF8, RecordEntityBoneSync::hook,
            RecordEntityBoneSync::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void sync(RecordEntityBoneSync customPacketPayload, final IPayloadContext iPayloadContext){
        // The work is queued onto the main thread, since levels and entities must not be touched
        // from the network thread.
        iPayloadContext.enqueueWork(() -> {
            ResourceKey<Level> type = ResourceKey.create(Registries.DIMENSION,customPacketPayload.registryName());
            try {
                ServerLevel level = ServerLifecycleHooks.getCurrentServer().getLevel(type);
                // An unknown dimension id makes getLevel return null, and then the payload is
                // dropped.
                if(level != null) {
                    Entity entity = level.getEntity(customPacketPayload.entityId);
                    if (entity instanceof NWAnimalBase e) {
                        e.updatePos(customPacketPayload);

                        // The relay happens only after the server copy is updated, and it goes
                        // only to players tracking this entity.
                        PacketDistributor.sendToPlayersTrackingEntity(e,customPacketPayload);
                    }
                }
            }catch (Exception ignored){}
        });
    }

    public static void syncClient(RecordEntityBoneSync customPacketPayload, final IPayloadContext iPayloadContext){
        iPayloadContext.enqueueWork(() -> {
            LocalPlayer player = Minecraft.getInstance().player;
            if(player != null){
                ClientLevel level = player.clientLevel;
                Entity entity = level.getEntity(customPacketPayload.entityId);
                if(entity instanceof NWAnimalBase e){
                    e.updatePos(customPacketPayload);
                }
            }
        });
    }
}
