/*
 * Draws the centrifuge block entity from CentrifugeModel, switching to a translucent render type;
 * bounds and culling are inherited unchanged from NWGeoBlockRenderer.
 */
package jp.synobex.client.render.block.entity.machine;

import jp.synobex.client.model.block.entity.machine.CentrifugeModel;
import jp.synobex.client.render.block.entity.NWGeoBlockRenderer;
import jp.synobex.server.block.entity.geo.machines.CentrifugeBE;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class CentrifugeRenderer extends NWGeoBlockRenderer<CentrifugeBE> {
    public CentrifugeRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new CentrifugeModel());
    }

    @Override
    public @Nullable RenderType getRenderType(CentrifugeBE animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // entityTranslucent blends texture alpha, so see-through parts of the texture are drawn
        // partly transparent rather than opaque.
        return RenderType.entityTranslucent(texture);
    }
}
