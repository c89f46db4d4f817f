/*
 * Draws the aquatic gate block entity with its GeckoLib model. Both inherited bound checks are
 * overridden so that RenderUtils also receives AquaticGate's block shape instead of working from
 * the block entity alone.
 */
package jp.synobex.client.render.block.entity;

import jp.synobex.client.model.block.entity.AquaticGateModel;
import jp.synobex.client.render.RenderUtils;
import jp.synobex.server.block.entity.geo.AquaticGate_BEntity;
import jp.synobex.server.block.obj.entityblock.AquaticGate;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class AquaticGateRenderer extends NWGeoBlockRenderer<AquaticGate_BEntity> {
    /**
     * The renderer context is ignored; each renderer builds its own AquaticGateModel.
     */
    public AquaticGateRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new AquaticGateModel());
    }

    @Override
    public boolean shouldRender(@NotNull AquaticGate_BEntity blockEntity, @NotNull Vec3 cameraPos) {
        // Visibility now depends on the gate's shape as well as the camera position.
        return RenderUtils.shouldRender(AquaticGate.getSHAPE(), blockEntity, cameraPos);
    }

    @Override
    public @NotNull AABB getRenderBoundingBox(@NotNull AquaticGate_BEntity blockEntity) {
        // Uses the same shape as shouldRender, so culling and the render box agree.
        return RenderUtils.getRenderBoundingBox(AquaticGate.getSHAPE(), blockEntity);
    }
}
