// Stand-in for NeoForge's net.neoforged.neoforge.event.RegisterCommandsEvent: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.event;

public class RegisterCommandsEvent {
}
