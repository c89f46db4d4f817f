/*
 * Base for plain block entity renderers, which hand their bounds and culling to RenderUtils so
 * every subclass culls the same way.
 */
package jp.synobex.client.render.block.entity;

import jp.synobex.client.render.RenderUtils;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class NWBlockRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    public AABB getRenderBoundingBox(T blockEntity) {
        return RenderUtils.getRenderBoundingBox(blockEntity);
    }

    @Override
    public boolean shouldRender(T blockEntity, Vec3 cameraPos) {
        return RenderUtils.shouldRender(blockEntity,cameraPos);
    }
}
