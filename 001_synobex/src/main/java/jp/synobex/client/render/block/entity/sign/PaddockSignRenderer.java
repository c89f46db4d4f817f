/*
 * Draws a paddock sign block entity as one standalone baked model. The model is picked by
 * combining the ISLAND and VARIANT block state values, and it is oriented by the block entity's
 * facing. It uses the same placement offsets as MuralRenderer but no size scaling, only a mirror
 * on X.
 */
package jp.synobex.client.render.block.entity.sign;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import jp.synobex.client.render.block.entity.NWBlockRenderer;
import jp.synobex.server.block.entity.sign.NWPaddockSign_BEntity;
import jp.synobex.server.block.obj.entityblock.sign.PaddockSign;
import jp.synobex.server.block.obj.enums.PaddockSignIsland;
import jp.synobex.server.block.obj.enums.PaddockSignVariant;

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

public class PaddockSignRenderer extends NWBlockRenderer<NWPaddockSign_BEntity> {
    /**
     * The item renderer is fetched from the context but its result is not kept.
     */
    public PaddockSignRenderer(BlockEntityRendererProvider.Context context) {
        context.getItemRenderer();
    }

    @Override
    public void render(NWPaddockSign_BEntity blockEntity, float partialTick, PoseStack stack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        stack.pushPose();
        PaddockSignVariant variant = blockEntity.getBlockState().getValue(PaddockSign.VARIANT);

        Direction direction = blockEntity.getDirection();

        // Island and variant are read together because both are part of the model key below.
        PaddockSignIsland island = blockEntity.getBlockState().getValue(PaddockSign.ISLAND);
        stack.mulPose(Axis.YP.rotationDegrees(180 - direction.toYRot()));
        // After the rotation by 180 - toYRot, these offsets are in the sign's frame; UP and DOWN
        // get no offset or depth scale.
        switch (direction) {
            case NORTH -> {
                stack.translate(1.0, 0f, 0.73);
                stack.scale(1, 1, 0.5f);
            }
            case WEST -> {
                stack.translate(0.0, 0f, 0.73);
                stack.scale(1, 1, 0.5f);
            }
            case EAST -> {
                stack.translate(1.0, 0f, -0.26);
                stack.scale(1, 1, 0.5f);
            }
            case SOUTH -> {
                stack.translate(0.0, 0f, -0.26);
                stack.scale(1, 1, 0.5f);
            }
        }


        // Mirrors along X at unit size, so the model keeps its own width and height.
        stack.scale(-1, 1f, 1f);
        // For example, island raw string "a" and variant name "b" give the key
        // "signs/paddock/islands/a_b".
        BakedModel model = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/paddock/islands/" + island.getRawStr() + "_" + variant.getName())));
        MultiBufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityTranslucent(InventoryMenu.BLOCK_ATLAS));
        // Quads with no culling face are drawn untinted, at the block's light and overlay.
        for (BakedQuad quad : model.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
            vertexConsumer.putBulkData(stack.last(), quad, 1f, 1f, 1f, 1f, packedLight, packedOverlay);
        }
        stack.popPose();
    }
}
