// Stand-in for NeoForge's net.neoforged.neoforge.capabilities.Capabilities: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.capabilities;

public class Capabilities {
}
