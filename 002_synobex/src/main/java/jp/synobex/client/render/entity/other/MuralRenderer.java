/*
 * Draws a mural entity as one baked model, picked by the variant's mural name and stretched to the
 * variant's width and height. The pose is turned to the entity's facing, offset by half the
 * mural's size and scaled. The quads are then emitted with the entity's light on a cutout, no-cull
 * layer. The push/pop pair keeps these transforms local to the call.
 */
package jp.synobex.client.render.entity.other;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.entity.other.sign.NWMuralSignEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;

public class MuralRenderer extends EntityRenderer<NWMuralSignEntity> {

	public MuralRenderer(EntityRendererProvider.Context pContext) {
		super(pContext);
	}

	@Override
	public @NotNull ResourceLocation getTextureLocation(@NotNull NWMuralSignEntity pEntity) {
		return Minecraft.getInstance().getPaintingTextures().getBackSprite().atlasLocation();
	}

	@Override
	public void render(NWMuralSignEntity pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, @NotNull MultiBufferSource pBufferSource, int pPackedLight) {
		pPoseStack.pushPose();
		MuralVariant sign = pEntity.getVariant();
		Direction direction = pEntity.getDirection();
		pPoseStack.mulPose(Axis.YP.rotationDegrees(180 - direction.toYRot()));
		// Shifts by half the mural's size: a 4 by 2 mural moves (2, -1, -0.2345), and the next two
		// scales then make it (-4, 2, 0.5).
		pPoseStack.translate(sign.getWidth() / 2d, -sign.getHeight() / 2d, -0.2345);
		pPoseStack.scale(1F, 1F, 0.5F);
		// The negative width mirrors X after the turn, the same flip the attraction sign applies.
		pPoseStack.scale(-sign.getWidth(), sign.getHeight(), 1);
		BakedModel model = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/mural/" + sign.getMuralName())));
		MultiBufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
		// Cutout with no back-face culling draws both faces and treats each texel as fully opaque
		// or fully clear, unlike the translucent layer the attraction sign uses.
		VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(InventoryMenu.BLOCK_ATLAS));
		for (BakedQuad quad : model.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
			vertexConsumer.putBulkData(pPoseStack.last(), quad, 1.0F, 1.0F, 1.0F, 1.0F, pPackedLight, OverlayTexture.NO_OVERLAY);
		}
		pPoseStack.popPose();
	}
}
