/*
 * Serverbound network payload that asks the server to damage or remove a fence cable entity. It
 * carries a dimension id, a damage type id, an entity id, a kill flag and a damage amount, written
 * in that order by the stream codec. On receipt, sync runs on the main thread, finds the entity in
 * the named dimension and acts only after checking that the sender may reach and interact with it.
 */
package jp.synobex.server.event.payload.entity;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;
import jp.synobex.server.entity.other.FenceCable;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

public record SyncDamageEvent(ResourceLocation registryName, ResourceLocation loc, int entityId, boolean kill,float damage) implements CustomPacketPayload {
    public static final Type<SyncDamageEvent> TYPE = new Type<>(NewWorld.createIdentifier("damage_sync"));
    /**
     * The codec reads fields in the same order they are written and passes them to the record
     * constructor in that order, so the two must stay aligned.
     */
    public static final StreamCodec<ByteBuf, SyncDamageEvent> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC, SyncDamageEvent::registryName,
            ResourceLocation.STREAM_CODEC, SyncDamageEvent::loc,
            ByteBufCodecs.INT, SyncDamageEvent::entityId,
            ByteBufCodecs.BOOL, SyncDamageEvent::kill,
            ByteBufCodecs.FLOAT, SyncDamageEvent::damage,
            SyncDamageEvent::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void sync(SyncDamageEvent customPacketPayload, final IPayloadContext iPayloadContext){
        // Deferring to enqueueWork runs the lookup and damage on the server thread rather than the
        // network thread.
        iPayloadContext.enqueueWork(() -> {
            // registryName is a dimension id, not the damage type; loc holds the damage type.
            ResourceKey<Level> type = ResourceKey.create(Registries.DIMENSION,customPacketPayload.registryName());
            // Any exception inside the try is discarded, so a failed lookup or damage call leaves
            // the world unchanged.
            try {
                ServerLevel level = ServerLifecycleHooks.getCurrentServer().getLevel(type);
                if(level != null) {
                    Entity entity = level.getEntity(customPacketPayload.entityId);
                    // The target must be a FenceCable in the sender's own level, within 4.0 blocks
                    // of interaction reach, at a position the sender may modify.
                    if(entity instanceof FenceCable && iPayloadContext.player() instanceof ServerPlayer player
                            && player.level() == level && player.canInteractWithEntity(entity, 4.0)
                            && level.mayInteract(player, entity.blockPosition())){
                        // When kill is true, damage and loc are ignored.
                        if(customPacketPayload.kill()){
                            entity.kill();
                        }else{
                            entity.hurt(level.damageSources().source(ResourceKey.create(Registries.DAMAGE_TYPE, customPacketPayload.loc)),
                                    customPacketPayload.damage);
                        }
                    }
                }
            }catch (Exception ignored){}
        });
    }

    public static void syncClient(SyncDamageEvent customPacketPayload, final IPayloadContext iPayloadContext){
    }
}
