// Stand-in for NeoForge's net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
