// Stand-in for FML's net.neoforged.fml.event.lifecycle.FMLDedicatedServerSetupEvent: dedicated server setup, fired after common setup on a dedicated server.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.fml.ModContainer;

public class FMLDedicatedServerSetupEvent extends ParallelDispatchEvent {
	public FMLDedicatedServerSetupEvent(ModContainer container) { super(container); }
}
