/*
 * Draws the genome editor from a GeckoLib model built inline, with fixed geometry, texture and
 * animation paths under the newworld namespace, and renders it translucently; bounds and culling
 * come from NWGeoBlockRenderer.
 */
package jp.synobex.client.render.block.entity.machine;

import jp.synobex.client.render.block.entity.NWGeoBlockRenderer;
import jp.synobex.server.block.entity.geo.machines.GenomeEditorBE;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.GeoModel;

public class GenomeEditorRenderer extends NWGeoBlockRenderer<GenomeEditorBE> {
    public GenomeEditorRenderer(BlockEntityRendererProvider.Context ctx) {
        // The block entity argument is never read, so all editors share these resources.
        super(new GeoModel<GenomeEditorBE>() {
            @Override
            public ResourceLocation getModelResource(GenomeEditorBE animatable) {
                // The geometry file is named genome_engineering_computer while the texture is
                // genome_editor, so the two names follow no single pattern and must be kept in
                // step separately.
                return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/machine/genome_engineering_computer.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(GenomeEditorBE animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/machine/genome_editor.png");
            }

            @Override
            public ResourceLocation getAnimationResource(GenomeEditorBE animatable) {
                // Uses the shared empty animation file.
                return ResourceLocation.fromNamespaceAndPath("newworld", "animations/empty.animation.json");
            }
        });
    }

    @Override
    public @Nullable RenderType getRenderType(GenomeEditorBE animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Translucent so texture alpha is blended.
        return RenderType.entityTranslucent(texture);
    }
}
