// Stand-in for NeoForge's net.neoforged.neoforge.network.handling.IPayloadContext: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.network.handling;

public class IPayloadContext {
}
