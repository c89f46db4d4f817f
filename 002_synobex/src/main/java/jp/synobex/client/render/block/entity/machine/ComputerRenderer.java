/*
 * Draws the computer machine from a GeckoLib model built inline, with fixed geometry, texture and
 * animation paths under the newworld namespace, and renders it translucently; bounds and culling
 * come from NWGeoBlockRenderer.
 */
package jp.synobex.client.render.block.entity.machine;

import jp.synobex.client.render.block.entity.NWGeoBlockRenderer;
import jp.synobex.server.block.entity.geo.machines.ComputerBE;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.GeoModel;

public class ComputerRenderer extends NWGeoBlockRenderer<ComputerBE> {
    public ComputerRenderer(BlockEntityRendererProvider.Context ctx) {
        // An anonymous GeoModel keeps the resource paths next to the renderer instead of in a
        // separate model class.
        super(new GeoModel<ComputerBE>() {
            @Override
            public ResourceLocation getModelResource(ComputerBE animatable) {
                // The paths ignore the block entity, so every computer shares one model and
                // texture.
                return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/machine/computer.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(ComputerBE animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/machine/computer.png");
            }

            @Override
            public ResourceLocation getAnimationResource(ComputerBE animatable) {
                // Shares the empty.animation.json file also used by other machine renderers.
                return ResourceLocation.fromNamespaceAndPath("newworld", "animations/empty.animation.json");
            }
        });
    }

    @Override
    public @Nullable RenderType getRenderType(ComputerBE animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Translucent so texture alpha is blended.
        return RenderType.entityTranslucent(texture);
    }
}
