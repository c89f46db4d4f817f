package jp.synobex.client.render.block.entity.fence;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import jp.synobex.client.model.block.entity.fence.GeoHighFenceModel;
import jp.synobex.client.render.block.entity.NWGeoBlockRenderer;
import jp.synobex.server.block.entity.geo.fences.GeoHighSecurityFence;
import jp.synobex.server.block.obj.entityblock.fence.FenceBlockBase;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.RotationSegment;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;

/**
 * Draws the high security fence pole. The wires between poles are drawn by the cable entity, not
 * here.
 */
public class GeoHighFenceRenderer extends NWGeoBlockRenderer<GeoHighSecurityFence> {
    public GeoHighFenceRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new GeoHighFenceModel());
    }

    // Facing-based rotation is skipped; preRender rotates by the block's rotation segment instead
    @Override
    protected void rotateBlock(Direction facing, PoseStack poseStack) {
    }

    /**
     * Runs before the bones are drawn, so the turn covers the whole pole. Each of the sixteen
     * ROTATION steps is 22.5°; for example, step 8 gives 180°, and the pole is turned by -180°
     * about Y.
     */
    @Override
    public void preRender(PoseStack poseStack, GeoHighSecurityFence animatable, BakedGeoModel model, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // The base set-up runs first. The turn is then multiplied onto the pose it leaves, in that
        // frame.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        // Same turn as the plushie: the pole faces the way it was placed, in sixteen steps.
        poseStack.mulPose(Axis.YP.rotationDegrees(-RotationSegment.convertToDegrees(animatable.getBlockState().getValue(FenceBlockBase.ROTATION))));
    }
}
