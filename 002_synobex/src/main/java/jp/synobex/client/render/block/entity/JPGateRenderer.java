/*
 * Draws the Jurassic Park gate block entity with its GeckoLib model. Both inherited bound checks
 * are overridden so that RenderUtils also receives JurassicParkGate's block shape instead of
 * working from the block entity alone.
 */
package jp.synobex.client.render.block.entity;

import jp.synobex.client.model.block.entity.JPGateModel;
import jp.synobex.client.render.RenderUtils;
import jp.synobex.server.block.entity.geo.JurassicParkGate_BEntity;
import jp.synobex.server.block.obj.entityblock.JurassicParkGate;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class JPGateRenderer extends NWGeoBlockRenderer<JurassicParkGate_BEntity>
{
    /**
     * The renderer context is ignored; each renderer builds its own JPGateModel.
     */
    public JPGateRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new JPGateModel());
    }


    @Override
    public boolean shouldRender(@NotNull JurassicParkGate_BEntity blockEntity, @NotNull Vec3 cameraPos)
    {
        // Visibility now depends on the gate's shape as well as the camera position.
        return RenderUtils.shouldRender(JurassicParkGate.getSHAPE(), blockEntity, cameraPos);
    }

    @Override
    public @NotNull AABB getRenderBoundingBox(@NotNull JurassicParkGate_BEntity blockEntity)
    {
        // Uses the same shape as shouldRender, so culling and the render box agree.
        return RenderUtils.getRenderBoundingBox(JurassicParkGate.getSHAPE(), blockEntity);
    }
}
