/*
 * Attaches item-handler capabilities to the nine machine block entity types when the capability
 * event fires.
 */
package jp.synobex.server.block.entity;

import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public class NWCapabilities {

	/**
	 * Receives the RegisterCapabilitiesEvent, by which time the NWBlockEntities holders resolve.
	 * Each lambda ignores the requested side, so a query from any face, or with no face, gets the
	 * same handler from getItemHandler(). A type left out here exposes no item handler through
	 * this capability.
	 */
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {

		//Block
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, NWBlockEntities.GRINDER.get(), (blockEntity, direction) -> blockEntity.getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, NWBlockEntities.CENTRIFUGE.get(), (blockEntity, direction) -> blockEntity.getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, NWBlockEntities.DNA_SEQUENCER.get(), (blockEntity, direction) -> blockEntity.getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, NWBlockEntities.COMPUTER.get(), (blockEntity, direction) -> blockEntity.getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, NWBlockEntities.GENOME_EDITOR.get(), (blockEntity, direction) -> blockEntity.getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, NWBlockEntities.GENOME_STORAGE.get(), (blockEntity, direction) -> blockEntity.getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, NWBlockEntities.DNA_SYNTHESIZER.get(), (blockEntity, direction) -> blockEntity.getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, NWBlockEntities.ARTIFICIAL_WOMB.get(), (blockEntity, direction) -> blockEntity.getItemHandler());
		// A new machine type needs its own line here, like SMALL_INCUBATOR.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, NWBlockEntities.SMALL_INCUBATOR.get(), (blockEntity, direction) -> blockEntity.getItemHandler());

	}
}
