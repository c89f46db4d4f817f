/*
 * Base for the GeckoLib block renderers: it forwards the model to GeoBlockRenderer and, like the
 * plain base, routes render bounds and visibility to RenderUtils with only the block entity. The
 * gate subclasses override both methods to add their block shape.
 */
package jp.synobex.client.render.block.entity;

import jp.synobex.client.render.RenderUtils;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public abstract class NWGeoBlockRenderer<T extends BlockEntity & GeoAnimatable> extends GeoBlockRenderer<T>
{
    /**
     * The model supplies the geometry, texture and animation paths.
     */
    public NWGeoBlockRenderer(GeoModel<T> model) {
        super(model);
    }

    public @NotNull AABB getRenderBoundingBox(@NotNull T blockEntity)
    {
        return RenderUtils.getRenderBoundingBox(blockEntity);
    }

    public boolean shouldRender(@NotNull T blockEntity, @NotNull Vec3 cameraPos)
    {
        return RenderUtils.shouldRender(blockEntity, cameraPos);
    }
}
