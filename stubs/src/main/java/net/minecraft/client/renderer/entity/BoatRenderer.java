// Stand-in for Minecraft's net.minecraft.client.renderer.entity.BoatRenderer: draws a boat model with the texture its type picks.
// The stand-in host has no vanilla boat types: subclasses supply the model and texture per boat.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Pair;
import com.mojang.math.Axis;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatRenderer extends EntityRenderer<Boat> {
	protected final boolean chestBoat;

	public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
		super(context);
		this.chestBoat = chestBoat;
		this.shadowRadius = 0.8F;
	}

	/**
	 * Unlike Minecraft's, this skips the hurt wobble, the bubble roll and the water-patch pass; it
	 * only turns, flips and draws the model.
	 */
	@Override
	public void render(Boat entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		poseStack.pushPose();
		poseStack.translate(0.0F, 0.375F, 0.0F);
		poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - entityYaw));
		Pair<ResourceLocation, ListModel<Boat>> pair = getModelWithLocation(entity);
		ListModel<Boat> model = pair.getSecond();
		poseStack.scale(-1.0F, -1.0F, 1.0F);
		model.setupAnim(entity, partialTick, 0.0F, entity.tickCount + partialTick, 0.0F, 0.0F);
		model.renderToBuffer(poseStack, bufferSource.getBuffer(model.renderType(pair.getFirst())), packedLight, OverlayTexture.NO_OVERLAY);
		poseStack.popPose();
		super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}

	@Override
	public ResourceLocation getTextureLocation(Boat entity) {
		return getModelWithLocation(entity).getFirst();
	}

	public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
		throw new IllegalStateException("The stand-in host has no vanilla boat types: " + boat);
	}
}
