/*
 * Draws plushie blocks with one shared GeckoLib geometry whose texture is picked per block entity
 * from its plushie type. Instead of the facing-based turn, each plushie is spun about the vertical
 * axis by its block state's rotation segment, and it is drawn with a translucent render type.
 */
package jp.synobex.client.render.block.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import jp.synobex.NewWorld;
import jp.synobex.server.block.entity.geo.PlushieBlockEntity;
import jp.synobex.server.block.obj.entityblock.fence.FenceBlockBase;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.RotationSegment;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class PlushieRenderer extends GeoBlockRenderer<PlushieBlockEntity> {
    public PlushieRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new GeoModel<PlushieBlockEntity>() {
            @Override
            public ResourceLocation getModelResource(PlushieBlockEntity animatable) {
                return NewWorld.createIdentifier("geo/block/plushie.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(PlushieBlockEntity animatable) {
                // The type is lowercased to form the file name, so a type of "Raptor" loads
                // textures/entity/plushie/raptor.png; a null type would throw here.
                return NewWorld.createIdentifier("textures/entity/plushie/"+animatable.getPlushieType().toLowerCase()+".png");
            }

            @Override
            public ResourceLocation getAnimationResource(PlushieBlockEntity animatable) {
                // Points at the shared empty.animation.json rather than a plushie-specific file.
                return NewWorld.createIdentifier("animations/empty.animation.json");
            }
        });
    }
    // Facing-based rotation is skipped; preRender rotates by the block's rotation segment instead
    protected void rotateBlock(Direction facing, PoseStack poseStack) {
    }

    @Override
    public void preRender(PoseStack poseStack, PlushieBlockEntity animatable, BakedGeoModel model, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        // The base preRender runs first, then this rotation is multiplied onto the pose stack.
        // convertToDegrees gives 22.5 degrees per segment, so segment 4 becomes a -90 degree turn
        // about +Y. The state must carry FenceBlockBase.ROTATION, otherwise getValue throws.
        poseStack.mulPose(Axis.YP.rotationDegrees(-RotationSegment.convertToDegrees(animatable.getBlockState().getValue(FenceBlockBase.ROTATION))));
    }

    @Override
    public @Nullable RenderType getRenderType(PlushieBlockEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // entityTranslucent lets texture alpha blend instead of being drawn opaque.
        return RenderType.entityTranslucent(texture);
    }
}
