// Stand-in for NeoForge's net.neoforged.neoforge.items.SlotItemHandler: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.items;

public class SlotItemHandler {
}
