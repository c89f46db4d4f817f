// Stand-in for Minecraft's net.minecraft.world.entity.ai.memory.MemoryModuleType: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.entity.ai.memory;

public class MemoryModuleType<T> {
}
