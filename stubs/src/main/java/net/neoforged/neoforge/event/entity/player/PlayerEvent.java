// Stand-in for NeoForge's net.neoforged.neoforge.event.entity.player.PlayerEvent: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.event.entity.player;

public class PlayerEvent {
}
