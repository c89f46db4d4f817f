// Stand-in for Minecraft's net.minecraft.client.model.EntityModel: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.model;

public class EntityModel<T> {
}
