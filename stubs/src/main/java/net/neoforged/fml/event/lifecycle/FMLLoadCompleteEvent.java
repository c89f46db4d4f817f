// Stand-in for FML's net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent: fired last, when every mod is set up.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.fml.ModContainer;

public class FMLLoadCompleteEvent extends ParallelDispatchEvent {
	public FMLLoadCompleteEvent(ModContainer container) { super(container); }
}
