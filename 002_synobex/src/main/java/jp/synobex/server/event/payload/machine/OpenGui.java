/*
 * Asks the client to open a named screen. The payload holds a resource id, a gui name and an
 * entity id, and openGui hands the whole record to NWClientEvents.openGui on the main thread.
 */
package jp.synobex.server.event.payload.machine;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;
import jp.synobex.client.event.NWClientEvents;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record OpenGui(ResourceLocation registryName, String guiName, int entityId) implements CustomPacketPayload {
    public static final Type<OpenGui> TYPE = new Type<> (NewWorld.createIdentifier("opengui"));
    /**
     * The wire order is the resource id, then the gui name as UTF-8, then the int entity id.
     */
    public static final StreamCodec<ByteBuf, OpenGui> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC, OpenGui::registryName,
            ByteBufCodecs.STRING_UTF8, OpenGui::guiName,
            ByteBufCodecs.INT, OpenGui::entityId,
            OpenGui::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void openGui(OpenGui openGui, IPayloadContext iPayloadContext){
        iPayloadContext.enqueueWork(() -> {
            // On a dedicated server the queued task does nothing, so the client events class is
            // only called on a physical client.
            if(FMLEnvironment.dist == Dist.CLIENT){
                NWClientEvents.openGui(openGui);
            }
        });
    }
}
