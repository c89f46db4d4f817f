/*
 * Base for plain block entity renderers: both methods pass the block entity straight to
 * RenderUtils, giving subclasses shared default render bounds and visibility rules that they may
 * override.
 */
package jp.synobex.client.render.block.entity;

import jp.synobex.client.render.RenderUtils;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public abstract class NWBlockRenderer<T extends BlockEntity> implements BlockEntityRenderer<T>
{
    public @NotNull AABB getRenderBoundingBox(@NotNull T blockEntity)
    {
        return RenderUtils.getRenderBoundingBox(blockEntity);
    }

    /**
     * Default visibility test, with no block shape involved.
     */
    public boolean shouldRender(@NotNull T blockEntity, @NotNull Vec3 cameraPos)
    {
        return RenderUtils.shouldRender(blockEntity, cameraPos);
    }
}
