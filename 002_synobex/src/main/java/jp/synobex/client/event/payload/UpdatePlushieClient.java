/*
 * Carries plushie type changes in both directions. updateClient applies a received UpdatePlushie
 * to the plushie block entity at its position in the client level. sendToServer builds the same
 * payload from the client's current dimension, the block entity's position and the new type name,
 * and sends it to the server.
 */
package jp.synobex.client.event.payload;

import jp.synobex.server.block.entity.geo.PlushieBlockEntity;
import jp.synobex.server.event.payload.block.UpdatePlushie;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import software.bernie.geckolib.util.ClientUtil;

public class UpdatePlushieClient {
    public static void updateClient(UpdatePlushie plushie, final IPayloadContext ignoredContext) {
        BlockEntity blockEntity = ClientUtil.getLevel().getBlockEntity(plushie.blockPos());
        // A position that holds no block entity, or a different kind, is left unchanged.
        if(blockEntity instanceof PlushieBlockEntity plush) {
            plush.setPlushieTypeRaw(plushie.plushieName());
        }
    }


    public static void sendToServer(PlushieBlockEntity plush, String plushieType) {
        Minecraft mc = Minecraft.getInstance();
        // The dimension comes from the client's current level, so this expects a level to be
        // loaded.
        PacketDistributor.sendToServer(new UpdatePlushie(mc.level.dimension().location(), plush.getBlockPos(), plushieType));
    }
}
