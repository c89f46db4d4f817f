package jp.synobex.client.render.animal.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.enums.NWEntityVariant;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.Color;

/**
 * Glow pass for variants that need it (such as lux): the model is drawn again with its own texture,
 * emissive and at full brightness, so it shows in the dark.
 */
public class LuxLayer<T extends NWAnimalBase> extends GeoRenderLayer<T>
{
    /**
     * Packed light with block and sky light both at 15.
     */
    private static final int FULL_BRIGHT = 0xF000F0;

    public LuxLayer(GeoRenderer<T> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, @Nullable RenderType renderType, MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        NWEntityVariant variant = animatable.getVariantByType();
        // Animals without a variant are skipped, as are variants whose getGlow is false.
        if (variant != null && variant.getGlow()) {
            // This layer's texture, drawn emissive and translucent so it blends over the base
            // pass.
            renderType = RenderType.entityTranslucentEmissive(this.getTextureResource(animatable));

            // FULL_BRIGHT replaces packedLight, so the glow keeps the same strength at any light
            // level.
            this.getRenderer().reRender(
                    bakedModel,
                    poseStack,
                    bufferSource,
                    animatable,
                    renderType,
                    bufferSource.getBuffer(renderType),
                    partialTick, FULL_BRIGHT, packedOverlay, Color.WHITE.argbInt());
        }
    }
}
