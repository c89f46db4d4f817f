// Stand-in for NeoForge's net.neoforged.fml.event.lifecycle.FMLClientSetupEvent: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
