/*
 * Draws the grinder block entity with the grinder's GeckoLib model. It swaps the render type for a
 * translucent entity type, so alpha in the grinder texture is blended rather than drawn opaque.
 */
package jp.synobex.client.render.block.entity.machine;

import jp.synobex.client.model.block.entity.machine.GrinderModel;
import jp.synobex.client.render.block.entity.NWGeoBlockRenderer;
import jp.synobex.server.block.entity.geo.machines.GrinderBE;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class GrinderRenderer extends NWGeoBlockRenderer<GrinderBE> {
    /**
     * The provider context is not needed; all resources come from GrinderModel.
     */
    public GrinderRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new GrinderModel());
    }


    @Override
    public @Nullable RenderType getRenderType(GrinderBE animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Uses the texture GeckoLib resolved from GrinderModel and ignores the other arguments.
        return RenderType.entityTranslucent(texture);
    }
}
