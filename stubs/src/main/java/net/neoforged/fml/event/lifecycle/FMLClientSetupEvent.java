// Stand-in for FML's net.neoforged.fml.event.lifecycle.FMLClientSetupEvent: client setup, fired after common setup on the client.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.fml.ModContainer;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
	public FMLClientSetupEvent(ModContainer container) { super(container); }
}
