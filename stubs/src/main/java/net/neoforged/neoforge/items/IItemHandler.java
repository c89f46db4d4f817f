// Stand-in for NeoForge's net.neoforged.neoforge.items.IItemHandler: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.items;

public class IItemHandler {
}
