/*
 * A GeckoLib render layer that runs after the base model pass. It takes the locator once, from the
 * animal's attributes, when the layer is built. On each call, render checks that the entity is an
 * NWExtinctBase whose eyes are closed, then gets the eyelid texture through getTextureResource. If
 * a texture comes back, it draws the same baked model a second time with it. Entities of any other
 * base class, or with open eyes, get no extra draw.
 */
package jp.synobex.client.render.animal.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.ResourceLocator;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.Color;

/**
 * Draws closed eyelids over an extinct animal while its eyes are shut (asleep, or blinking), by
 * re-rendering the model with the eyelid texture from the animal's locator.
 */
public class EyelidLayer extends GeoRenderLayer<NWAnimalBase>
{
    private final ResourceLocator<NWAnimalBase> locator;

    public EyelidLayer(NWAnimal<? extends NWAnimalBase> animal, GeoRenderer<NWAnimalBase> entityRendererIn) {
        super(entityRendererIn);
        // The cast widens the locator's type to NWAnimalBase so getEyelidLocation can take the
        // entity type this renderer is given; generics are erased, so the cast is not checked at
        // run time.
        this.locator = (ResourceLocator<NWAnimalBase>) animal.getAnimalAttributes().getLocator();
    }

    @Override
    public void render(PoseStack poseStack, NWAnimalBase animatable, BakedGeoModel bakedModel, @Nullable RenderType renderType, MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        if (animatable instanceof NWExtinctBase extinctBase && extinctBase.getEyesClosed()) {
            ResourceLocation location = this.getTextureResource(animatable);
            // A locator without eyelids returns null, and then nothing is drawn.
            if (location != null) {
                // Cutout drops fully transparent texels, so only the lid areas of the texture
                // cover the base pass; no-cull keeps faces that point away from the camera.
                renderType = RenderType.entityCutoutNoCull(location);

                // The already posed bakedModel is drawn again, so the lids follow the head's
                // current pose; white colour leaves the texture untinted.
                this.getRenderer().reRender(
                        bakedModel,
                        poseStack,
                        bufferSource,
                        animatable,
                        renderType,
                        bufferSource.getBuffer(renderType),
                        partialTick, packedLight, packedOverlay, Color.WHITE.argbInt());
            }
        }
    }

    @Override
    public ResourceLocation getTextureResource(NWAnimalBase entity) {
        return this.locator.getEyelidLocation(entity);
    }
}
