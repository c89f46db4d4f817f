// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class BlockMatchTest {
}
