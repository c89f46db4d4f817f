// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer: draws one kind of entity (the stand-in draws nothing).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected float shadowRadius;
	protected float shadowStrength = 1.0F;
	private final Font font;

	protected EntityRenderer(EntityRendererProvider.Context context) {
		this.font = context.getFont();
	}

	public abstract ResourceLocation getTextureLocation(T entity);

	/**
	 * Empty in this stub; Minecraft's base render draws the name tag when the entity should show
	 * one.
	 */
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
	}

	protected float getShadowRadius(T entity) {
		return this.shadowRadius;
	}

	public Font getFont() {
		return this.font;
	}
}
