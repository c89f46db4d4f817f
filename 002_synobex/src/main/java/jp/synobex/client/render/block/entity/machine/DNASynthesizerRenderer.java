/*
 * Draws the DNA synthesizer from a GeckoLib model built inline, with fixed geometry, texture and
 * animation paths under the newworld namespace, and renders it translucently; bounds and culling
 * come from NWGeoBlockRenderer.
 */
package jp.synobex.client.render.block.entity.machine;

import jp.synobex.client.render.block.entity.NWGeoBlockRenderer;
import jp.synobex.server.block.entity.geo.machines.DNASynthesizerBE;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.GeoModel;

public class DNASynthesizerRenderer extends NWGeoBlockRenderer<DNASynthesizerBE> {
    public DNASynthesizerRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new GeoModel<DNASynthesizerBE>() {
            @Override
            public ResourceLocation getModelResource(DNASynthesizerBE animatable) {
                // Every synthesizer uses these same paths; the block entity argument is not read.
                return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/machine/dna_synthesizer.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(DNASynthesizerBE animatable) {
                // The texture sits under textures/block/artificial/machine while the geometry sits
                // under geo/block/machine, so moving the assets means updating both paths.
                return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/machine/dna_synthesizer.png");
            }

            @Override
            public ResourceLocation getAnimationResource(DNASynthesizerBE animatable) {
                // Uses the shared empty animation file.
                return ResourceLocation.fromNamespaceAndPath("newworld", "animations/empty.animation.json");
            }
        });
    }

    @Override
    public @Nullable RenderType getRenderType(DNASynthesizerBE animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Translucent so texture alpha is blended.
        return RenderType.entityTranslucent(texture);
    }
}
