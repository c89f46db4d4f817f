/*
 * Exposes the grinder block entity's item handler as the block item-handler capability.
 */
package jp.synobex.server.block.entity;

import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public class NWCapabilities {

    @SuppressWarnings("unused")
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The direction is ignored, so every side gets the same handler.
        event.
                registerBlockEntity(Capabilities.ItemHandler.BLOCK,
                        NWBlockEntities.GRINDER.get(),
                (bE, direction) ->
                        bE.getItemHandler());
    }
}
