// Stand-in for NeoForge's net.neoforged.neoforge.registries.DeferredRegister: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.registries;

public class DeferredRegister<T> {
}
