// Stand-in for NeoForge's net.neoforged.bus.api.EventPriority: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.bus.api;

public class EventPriority {
}
