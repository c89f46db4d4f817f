// Stand-in for NeoForge's net.neoforged.fml.event.IModBusEvent: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
