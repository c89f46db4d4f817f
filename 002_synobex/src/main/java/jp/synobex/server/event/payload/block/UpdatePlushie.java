/*
 * Sets which plushie a PlushieBlockEntity shows, identified by dimension and block position, and
 * then sends the same payload to every player. The codec writes level, blockPos and plushieName in
 * that order. update runs on the main thread through enqueueWork and applies the name with
 * setPlushieTypeRaw. updateClient passes incoming copies on to UpdatePlushieClient.
 */
package jp.synobex.server.event.payload.block;

import io.netty.buffer.ByteBuf;

import jp.synobex.NewWorld;
import jp.synobex.client.event.payload.UpdatePlushieClient;
import jp.synobex.server.block.entity.geo.PlushieBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

public record UpdatePlushie(ResourceLocation level, BlockPos blockPos, String plushieName)
    implements CustomPacketPayload {

  public static final Type<UpdatePlushie> TYPE = new Type<>(NewWorld.createIdentifier("updateplushie"));
  public static final StreamCodec<ByteBuf, UpdatePlushie> STREAM_CODEC = StreamCodec.composite(
      ResourceLocation.STREAM_CODEC, UpdatePlushie::level,
      BlockPos.STREAM_CODEC, UpdatePlushie::blockPos,
      ByteBufCodecs.STRING_UTF8, UpdatePlushie::plushieName,
      UpdatePlushie::new);

  @Override
  public @NotNull Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }

  public static void update(UpdatePlushie updateMachine, IPayloadContext iPayloadContext) {
    iPayloadContext.enqueueWork(() -> {
      ResourceKey<Level> type = ResourceKey.create(Registries.DIMENSION, updateMachine.level);
      try {
        // An unknown dimension gives a null level, and then nothing happens. An exception thrown
        // anywhere in this block is caught below and dropped.
        ServerLevel level = ServerLifecycleHooks.getCurrentServer().getLevel(type);
        if (level != null) {
          BlockEntity foundEntity = level.getBlockEntity(updateMachine.blockPos);
          if (foundEntity instanceof PlushieBlockEntity blockEntity) {
            // The name is stored exactly as received, through the raw setter.
            blockEntity.setPlushieTypeRaw(updateMachine.plushieName);
            // The broadcast happens only after the block entity is found and updated, so every
            // player receives the same payload and no broadcast is sent when there is no plushie
            // at the position.
            PacketDistributor.sendToAllPlayers(updateMachine);
          }
        }
      } catch (Exception ignored) {

      }
    });
  }

  public static void updateClient(UpdatePlushie updateMachine, IPayloadContext iPayloadContext) {
    UpdatePlushieClient.updateClient(updateMachine, iPayloadContext);
  }

}
