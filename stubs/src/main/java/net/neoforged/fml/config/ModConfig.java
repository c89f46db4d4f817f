// Stand-in for NeoForge's net.neoforged.fml.config.ModConfig: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.fml.config;

public class ModConfig {
}
