/*
 * Draws a mural block entity as one standalone baked model, oriented by the block entity's facing.
 * The model is stretched to the mural variant's size in sixteenths of a block. The variant comes
 * from the block state's SIGN property, and all transforms are undone by the final pop.
 */
package jp.synobex.client.render.block.entity.sign;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import jp.synobex.client.render.block.entity.NWBlockRenderer;
import jp.synobex.server.block.entity.sign.NWMuralSign_BEntity;
import jp.synobex.server.block.obj.entityblock.sign.Mural;
import jp.synobex.server.block.obj.enums.MuralVariant;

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

public class MuralRenderer extends NWBlockRenderer<NWMuralSign_BEntity> {
    public MuralRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void render(NWMuralSign_BEntity blockEntity, float partialTick, PoseStack stack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        stack.pushPose();
        MuralVariant variant = blockEntity.getBlockState().getValue(Mural.SIGN);
        Direction direction = blockEntity.getDirection();

        // NORTH rotates by 0°, SOUTH by 180°, WEST by 90° and EAST by -90°, from toYRot's 180, 0,
        // 90 and 270.
        stack.mulPose(Axis.YP.rotationDegrees(180 - direction.toYRot()));
        // Offsets apply in the rotated frame and halve the depth; UP and DOWN fall through with
        // neither.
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
        // Width and height are in sixteenths, so a 32×48 variant scales X by -2 (mirrored) and Y
        // by 3; depth stays at the 0.5 set above.
        stack.scale(-variant.getWidth() / 16f, variant.getHeight() / 16f, 1f);
        // The lookup key is "signs/mural/" followed by the variant's mural name.
        BakedModel model = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/mural/" + variant.getMuralName())));
        MultiBufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityTranslucent(InventoryMenu.BLOCK_ATLAS));
        // Quads with no culling face are drawn untinted, at the block's light and overlay.
        for (BakedQuad quad : model.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
            vertexConsumer.putBulkData(stack.last(), quad, 1f, 1f, 1f, 1f, packedLight, packedOverlay);
        }
        stack.popPose();
    }
}
