// Stand-in for NeoForge's net.neoforged.neoforge.entity.PartEntity: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.entity;

public class PartEntity<T> {
}
