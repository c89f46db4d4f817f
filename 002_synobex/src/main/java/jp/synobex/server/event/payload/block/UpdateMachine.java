/*
 * Carries a machine setting change for a block entity, identified by dimension, position, machine
 * name, data type and a new value as text. The stream codec writes and reads the five fields in
 * the order level, blockPos, machineName, dataType, newData, so both ends must use this record's
 * codec. update queues its work, resolves the dimension through the running server and checks the
 * sending player. Only then does it apply the value to an ArtificialWombBE or a SmallIncubatorBE.
 * updateClient passes the payload on to UpdatePayloadClient.
 */
package jp.synobex.server.event.payload.block;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;
import jp.synobex.client.event.payload.UpdatePayloadClient;
import jp.synobex.server.block.entity.geo.machines.ArtificialWombBE;
import jp.synobex.server.block.entity.geo.machines.SmallIncubatorBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

public record UpdateMachine(ResourceLocation level, BlockPos blockPos, String machineName, String dataType,
                            String newData) implements CustomPacketPayload {

    public static final Type<UpdateMachine> TYPE = new Type<>(NewWorld.createIdentifier("updatemachine"));
    public static final StreamCodec<ByteBuf, UpdateMachine> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC, UpdateMachine::level,
            BlockPos.STREAM_CODEC, UpdateMachine::blockPos,
            ByteBufCodecs.STRING_UTF8, UpdateMachine::machineName,
            ByteBufCodecs.STRING_UTF8, UpdateMachine::dataType,
            ByteBufCodecs.STRING_UTF8, UpdateMachine::newData,
            UpdateMachine::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Any exception inside the queued work is caught and dropped, so a bad payload leaves the
     * block entity unchanged and sends no reply.
     */
    public static void update(UpdateMachine updateMachine, IPayloadContext iPayloadContext) {
        // enqueueWork runs the body on the main game thread, which is needed before reading or
        // changing the level and its block entities.
        iPayloadContext.enqueueWork(() -> {
            ResourceKey<Level> type = ResourceKey.create(Registries.DIMENSION, updateMachine.level);
                try {
                    ServerLevel level = ServerLifecycleHooks.getCurrentServer().getLevel(type);
                    Player player = iPayloadContext.player();
                    // The change is applied only if all four checks pass: the dimension exists,
                    // the player is in that same level, the player is within reach of the block
                    // with an extra range of 4.0, and the level allows the player to interact at
                    // that position.
                    if (level != null && player.level() == level
                            && player.canInteractWithBlock(updateMachine.blockPos, 4.0)
                            && level.mayInteract(player, updateMachine.blockPos)) {
                        // Machine names match without regard to case, so "Artificial_Womb" is
                        // treated the same as "artificial_womb".
                        if (updateMachine.machineName.equalsIgnoreCase("artificial_womb")) {
                            BlockEntity foundEntity = level.getBlockEntity(updateMachine.blockPos);
                            if (foundEntity instanceof ArtificialWombBE blockEntity) {
                                // If newData is not an integer, parseInt throws
                                // NumberFormatException, which the outer catch absorbs.
                                blockEntity.setSliderPosition(Integer.parseInt(updateMachine.newData));
                            }
                        } else if (updateMachine.machineName.equalsIgnoreCase("small_incubator")) {
                            BlockEntity foundEntity = level.getBlockEntity(updateMachine.blockPos);
                            if (foundEntity instanceof SmallIncubatorBE blockEntity) {
                                if (updateMachine.dataType.equalsIgnoreCase("terrestial")) {
                                    // Any newData other than "true", compared without case, sets
                                    // the mode to false. For example, "yes" gives false.
                                    blockEntity.setTerrestialMode(updateMachine.newData.equalsIgnoreCase("true"));
                                } else if (updateMachine.dataType.equalsIgnoreCase("switch")) {
                                    // "switch" ignores newData and flips the current mode.
                                    blockEntity.setTerrestialMode(!blockEntity.isTerrestialMode());
                                }else{
                                    try{
                                        // Any other dataType is read as a slider number. For
                                        // example, dataType "3" with newData "40" calls
                                        // setSliderPos3(40).
                                        int slider = Integer.parseInt(updateMachine.dataType);
                                        // A slider number outside 1 to 5 matches no case and
                                        // changes nothing.
                                        switch (slider){
                                            case 1-> blockEntity.setSliderPos1(Integer.parseInt(updateMachine.newData));
                                            case 2-> blockEntity.setSliderPos2(Integer.parseInt(updateMachine.newData));
                                            case 3-> blockEntity.setSliderPos3(Integer.parseInt(updateMachine.newData));
                                            case 4-> blockEntity.setSliderPos4(Integer.parseInt(updateMachine.newData));
                                            case 5-> blockEntity.setSliderPos5(Integer.parseInt(updateMachine.newData));
                                        }
                                    }catch (NumberFormatException ignored){}
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {

                }
        });
    }

    public static void updateClient(UpdateMachine updateMachine, IPayloadContext iPayloadContext) {
        UpdatePayloadClient.updateClient(updateMachine, iPayloadContext);
    }

}
