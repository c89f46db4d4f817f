// Stand-in for NeoForge's net.neoforged.bus.api.Event: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.bus.api;

public class Event {
}
