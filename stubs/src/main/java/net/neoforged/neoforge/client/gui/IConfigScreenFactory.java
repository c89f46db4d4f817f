// Stand-in for NeoForge's net.neoforged.neoforge.client.gui.IConfigScreenFactory: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.client.gui;

public class IConfigScreenFactory {
}
