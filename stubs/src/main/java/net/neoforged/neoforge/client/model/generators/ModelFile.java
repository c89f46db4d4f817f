// Stand-in for NeoForge's net.neoforged.neoforge.client.model.generators.ModelFile: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.client.model.generators;

public class ModelFile {
}
