// Stand-in for NeoForge's net.neoforged.neoforge.registries.DeferredItem: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.registries;

public class DeferredItem<T> {
}
