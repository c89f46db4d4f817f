/*
 * GeckoLib counterpart of NWBlockRenderer: it keeps GeckoLib's model rendering but takes its
 * bounds and distance culling from RenderUtils. This keeps animated and plain block entities
 * consistent.
 */
package jp.synobex.client.render.block.entity;

import jp.synobex.client.render.RenderUtils;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public abstract class NWGeoBlockRenderer <T extends BlockEntity & GeoAnimatable>extends GeoBlockRenderer<T> {
    public NWGeoBlockRenderer(GeoModel<T> model) {
        super(model);
    }
    public AABB getRenderBoundingBox(T blockEntity) {
        return RenderUtils.getRenderBoundingBox(blockEntity);
    }

    @Override
    public boolean shouldRender(T blockEntity, Vec3 cameraPos) {
        return RenderUtils.shouldRender(blockEntity,cameraPos);
    }
}
