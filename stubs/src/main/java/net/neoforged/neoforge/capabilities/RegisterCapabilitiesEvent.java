// Stand-in for NeoForge's net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.capabilities;

public class RegisterCapabilitiesEvent {
}
