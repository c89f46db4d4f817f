/*
 * Sends one machine's state to the client: its block position, a machine name, the water level,
 * the progress and two removal flags. handleClient queues work on the main thread and picks the
 * machine-specific sync handler by matching the name. One payload type therefore serves the
 * centrifuge, the artificial womb and the small incubator.
 */
package jp.synobex.server.event.payload.machine;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;
import jp.synobex.server.block.entity.geo.machines.ArtificialWombBE;
import jp.synobex.server.block.entity.geo.machines.CentrifugeBE;
import jp.synobex.server.block.entity.geo.machines.SmallIncubatorBE;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record UpdateMachinePacket(BlockPos pos, String machineName,
                                  int waterLevel,
                                  int progress,
                                  boolean removedTube,
                                  boolean removedDna) implements CustomPacketPayload {
    public static final Type<UpdateMachinePacket> TYPE = new Type<>(NewWorld.createIdentifier("update_centrifuge"));

    /**
     * The six fields go in order: the position, the name as UTF-8, two ints and two booleans. The
     * canonical constructor takes them in that same order.
     */
    public static final StreamCodec<ByteBuf, UpdateMachinePacket> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, UpdateMachinePacket::pos,
                    ByteBufCodecs.STRING_UTF8, UpdateMachinePacket::machineName,
                    ByteBufCodecs.INT, UpdateMachinePacket::waterLevel,
                    ByteBufCodecs.INT, UpdateMachinePacket::progress,
                    ByteBufCodecs.BOOL, UpdateMachinePacket::removedTube,
                    ByteBufCodecs.BOOL, UpdateMachinePacket::removedDna,
                    UpdateMachinePacket::new
            );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleClient(final UpdateMachinePacket updateCentrifugePacket, final IPayloadContext iPayloadContext) {
        iPayloadContext.enqueueWork(() -> {
            // Names match ignoring case, so "Centrifuge" and "CENTRIFUGE" both reach the
            // centrifuge handler. A name that matches none of the three branches is ignored.
            if(updateCentrifugePacket.machineName.equalsIgnoreCase("centrifuge")){
                // Each delegate receives the payload and the same context unchanged, and it
                // already runs inside the queued main-thread task.
                CentrifugeBE.SyncCentrifugePacket.handleClient(updateCentrifugePacket,iPayloadContext);
            }
            else if(updateCentrifugePacket.machineName.equalsIgnoreCase("artificial_womb")){
                ArtificialWombBE.SyncWombPacket.handleClient(updateCentrifugePacket,iPayloadContext);
            }
            else if(updateCentrifugePacket.machineName.equalsIgnoreCase("small_incubator")){
                SmallIncubatorBE.SyncIncubatorPacket.handleClient(updateCentrifugePacket,iPayloadContext);
            }
        });
    }
}
