// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ArrowRenderer: renderer base for arrow-like projectiles.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.projectile.AbstractArrow;

public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
	public ArrowRenderer(EntityRendererProvider.Context context) {
		super(context);
	}
}
