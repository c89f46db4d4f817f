// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
