// Stand-in for Minecraft's net.minecraft.client.model.ListModel: an entity model made of a flat list of parts.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class ListModel<E extends Entity> extends EntityModel<E> {
	public ListModel() {
		this(RenderType::entityCutoutNoCull);
	}

	public ListModel(Function<ResourceLocation, RenderType> renderType) {
		super(renderType);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		for (ModelPart part : parts()) part.render(poseStack, buffer, packedLight, packedOverlay, color);
	}

	public abstract Iterable<ModelPart> parts();
}
