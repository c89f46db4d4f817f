// Stand-in for NeoForge's net.neoforged.neoforge.client.gui.ConfigurationScreen: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.client.gui;

public class ConfigurationScreen {
}
