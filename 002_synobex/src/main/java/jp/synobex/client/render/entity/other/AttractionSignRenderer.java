/*
 * Draws an attraction sign entity as two baked models stacked front to back: a base and a
 * "_popout" layer, both looked up from the entity's variant name. The pose is turned to face the
 * entity's direction, then shifted and scaled, and the base quads are emitted. The same pose is
 * then moved further forward and made thinner before the pop-out quads are emitted. Both layers
 * use the entity's packed light and no overlay tint. The single push/pop pair keeps every
 * transform local to this call.
 */
package jp.synobex.client.render.entity.other;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.entity.other.sign.NWAttractionSignEntity;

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

public class AttractionSignRenderer extends EntityRenderer<NWAttractionSignEntity> {

	public AttractionSignRenderer(EntityRendererProvider.Context pContext) {
		super(pContext);
	}

	@Override
	public @NotNull ResourceLocation getTextureLocation(@NotNull NWAttractionSignEntity pEntity) {
		// Returns the atlas that holds the painting back sprite, while the quads drawn in render
		// are bound to the block atlas.
		return Minecraft.getInstance().getPaintingTextures().getBackSprite().atlasLocation();
	}

	@Override
	public void render(NWAttractionSignEntity pEntity, float pEntityYaw, float pPartialTick,PoseStack stack,
					   @NotNull MultiBufferSource pBufferSource, int pPackedLight) {
		stack.pushPose();
		AttractionSigns sign =pEntity.getVariant();
		Direction direction = pEntity.getDirection();
		// Turns the facing into a yaw: north (180) gives 0 degrees and south (0) gives 180, so the
		// sign's front follows the entity.
		stack.mulPose(Axis.YP.rotationDegrees(180 - direction.toYRot()));
		stack.translate(3,-1.4,-0.6150000095367432);

		stack.scale(1.2F,1.2F,0.5F);

		// This stacks on the previous scale for a net (-6, 3, 1.25), and the negative X mirrors
		// the model after the turn.
		stack.scale(-5,2.5F, 2.5F);
		BakedModel model = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/attraction/"+ sign.getName())));
		MultiBufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
		VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityTranslucent(InventoryMenu.BLOCK_ATLAS));
		// A null side fetches the model's general quads rather than those of one culled face.
		for (BakedQuad quad : model.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
			vertexConsumer.putBulkData(stack.last(), quad, 1.0F, 1.0F, 1.0F, 1.0F, pPackedLight, OverlayTexture.NO_OVERLAY);
		}

		// Pop-out layer drawn slightly in front of the base sign
		stack.translate(0,0,0.205);
		// The 0.205 shift above is taken in the already scaled space, about 0.256 before scaling.
		// Halving depth here leaves the pop-out layer 0.625 deep against the base's 1.25.
		stack.scale(1F,1F, 0.5F);
		BakedModel model2 = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/attraction/"+ sign.getName()+"_popout")));
		MultiBufferSource bufferSource2 = Minecraft.getInstance().renderBuffers().bufferSource();
		VertexConsumer vertexConsumer2 = bufferSource2.getBuffer(RenderType.entityTranslucent(InventoryMenu.BLOCK_ATLAS));
		for (BakedQuad quad : model2.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
			vertexConsumer2.putBulkData(stack.last(), quad, 1.0F, 1.0F, 1.0F, 1.0F, pPackedLight, OverlayTexture.NO_OVERLAY);
		}

		// Undoes every rotate, translate and scale above so the caller's pose is left as it was.
		stack.popPose();
	}
}
