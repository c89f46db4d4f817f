/*
 * Draws an attraction sign block entity as two standalone baked models. The first is the flat sign
 * board; the second is a "_popout" layer drawn slightly in front of it. Both are chosen by the
 * block state's SIGN value and oriented by the block entity's facing. All transforms sit between
 * one push and pop, so nothing leaks to later renders.
 */
package jp.synobex.client.render.block.entity.sign;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import jp.synobex.client.render.block.entity.NWBlockRenderer;
import jp.synobex.server.block.entity.sign.NWAttractionSign_BEntity;
import jp.synobex.server.block.obj.entityblock.sign.AttractionSign;
import jp.synobex.server.block.obj.enums.AttractionSigns;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.neoforge.client.model.data.ModelData;

public class AttractionSignRenderer extends NWBlockRenderer<NWAttractionSign_BEntity> {
    /**
     * The context is not used; models are fetched from the global model manager on each render.
     */
    public AttractionSignRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void render(NWAttractionSign_BEntity blockEntity, float partialTick, PoseStack stack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        stack.pushPose();
        AttractionSigns sign = blockEntity.getBlockState().getValue(AttractionSign.SIGN);
        Direction direction = blockEntity.getDirection();

        // Using toYRot (SOUTH 0, WEST 90, NORTH 180, EAST 270), NORTH rotates by 0°, SOUTH by
        // 180°, WEST by 90° and EAST by -90°.
        stack.mulPose(Axis.YP.rotationDegrees(180 - direction.toYRot()));
        // The offsets are applied after the rotation, so they are in the sign's rotated frame; UP
        // and DOWN match no case and get no offset.
        switch (direction) {
            case NORTH -> {
                stack.translate(3.0, -0.55, 0.35f);
                stack.scale(1, 1, 0.5f);
            }
            case WEST -> {
                stack.translate(2.0, -0.55, 0.35f);
                stack.scale(1, 1, 0.5f);
            }
            case EAST -> {
                stack.translate(3.0, -0.55, -0.65f);
                stack.scale(1, 1, 0.5f);
            }
            case SOUTH -> {
                stack.translate(2.0, -0.55, -0.65f);
                stack.scale(1, 1, 0.5f);
            }
        }
        // Negative X mirrors the model; together with the earlier 0.5 depth scale, the board ends
        // up 5 wide, 2.5 tall and 1.25 deep relative to the model.
        stack.scale(-5, 2.5f, 2.5f);
        // The model key is "signs/attraction/" plus the sign name, looked up as a standalone
        // model.
        BakedModel model = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/attraction/" + sign.getName())));
        MultiBufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityTranslucent(InventoryMenu.BLOCK_ATLAS));
        // A null side asks for the quads that belong to no culling face; colour factors of 1 leave
        // the quads untinted.
        for (BakedQuad quad : model.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
            vertexConsumer.putBulkData(stack.last(), quad, 1f, 1f, 1f, 1f, packedLight, packedOverlay);
        }

        // Every case applies the same step: 0.205 in the current frame is 0.205 × 1.25 ≈ 0.256
        // blocks forward, and depth halves again to 0.625.
        switch (direction) {
            case NORTH -> {
                stack.translate(0, 0, 0.205);
                stack.scale(1, 1, 0.5f);
            }
            case WEST -> {
                stack.translate(0, 0, 0.205);
                stack.scale(1, 1, 0.5f);
            }
            case EAST -> {
                stack.translate(0, 0, 0.205);
                stack.scale(1, 1, 0.5f);
            }
            case SOUTH -> {
                stack.translate(0, 0, 0.205);
                stack.scale(1, 1, 0.5f);
            }
        }

        // Same key with "_popout" appended, drawn with the pose left by the step above.
        BakedModel model2 = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/attraction/" + sign.getName() + "_popout")));
        MultiBufferSource bufferSource2 = Minecraft.getInstance().renderBuffers().bufferSource();
        VertexConsumer vertexConsumer2 = bufferSource2.getBuffer(RenderType.entityTranslucent(InventoryMenu.BLOCK_ATLAS));
        for (BakedQuad quad : model2.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
            vertexConsumer2.putBulkData(stack.last(), quad, 1f, 1f, 1f, 1f, packedLight, packedOverlay);
        }
        stack.popPose();
    }
}
