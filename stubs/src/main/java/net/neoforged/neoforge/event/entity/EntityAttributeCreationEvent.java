// Stand-in for NeoForge's net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.event.entity;

public class EntityAttributeCreationEvent {
}
