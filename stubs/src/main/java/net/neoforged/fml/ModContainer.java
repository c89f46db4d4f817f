// Stand-in for NeoForge's net.neoforged.fml.ModContainer: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.fml;

public class ModContainer {
}
