/*
 * Applies a machine update received on the client. It finds the block entity at the payload's
 * position in the client level. If the machine name is "small_incubator" (any case) and that
 * entity is a SmallIncubatorBE, it sets terrestrial mode from the data string.
 */
package jp.synobex.client.event.payload;

import jp.synobex.server.block.entity.geo.machines.SmallIncubatorBE;
import jp.synobex.server.event.payload.block.UpdateMachine;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import software.bernie.geckolib.util.ClientUtil;

public class UpdatePayloadClient {
    public static void updateClient(UpdateMachine machine, final IPayloadContext ignoredContext) {
        BlockEntity blockEntity = ClientUtil.getLevel().getBlockEntity(machine.blockPos());
        // Any data other than "true" (ignoring case) turns the mode off; other names or entity
        // types change nothing.
        if(machine.machineName().equalsIgnoreCase("small_incubator") && blockEntity instanceof SmallIncubatorBE incubatorBE)
            incubatorBE.setTerrestialMode(machine.newData().equalsIgnoreCase("true"));
    }
}
