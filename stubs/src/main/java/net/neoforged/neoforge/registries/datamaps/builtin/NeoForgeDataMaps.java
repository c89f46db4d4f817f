// Stand-in for NeoForge's net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.registries.datamaps.builtin;

public class NeoForgeDataMaps {
}
