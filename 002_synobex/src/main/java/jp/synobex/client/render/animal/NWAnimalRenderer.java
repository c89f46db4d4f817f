/*
 * Renders each NWAnimalBase through GeckoLib, with one renderer per NWAnimal whose model, texture
 * and animation paths come from that animal's ResourceLocator. On each frame, preRender sets a
 * uniform scale from the entity's size, and the base renderer then draws the model and its layers.
 * After that, actuallyRender hands multipart entities to the animator from NWAnimationMap so their
 * hitboxes follow the bones just posed.
 */
package jp.synobex.client.render.animal;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jp.synobex.client.render.animal.animations.NWAnimationMap;
import jp.synobex.client.render.animal.animations.obj.NWClientAnimator;
import jp.synobex.client.render.animal.layer.ChristmasHatLayer;
import jp.synobex.client.render.animal.layer.EyelidLayer;
import jp.synobex.client.render.animal.layer.LuxLayer;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.ResourceLocator;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.GeckoLibConstants;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NWAnimalRenderer extends GeoEntityRenderer<NWAnimalBase> {
    public NWAnimalRenderer(EntityRendererProvider.Context renderManager, NWAnimal<? extends NWAnimalBase> animal) {
        super(renderManager, new DinosaurModel(animal));
        // Eyelid and Christmas hat layers are added only for extinct animals that are not aquatic;
        // the Lux layer below is added for every animal.
        if (animal.getAnimalAttributes().isExtinct() && animal.getAnimalAttributes().getType() != Type.AQUATIC) {
            this.addRenderLayer(new EyelidLayer(animal, this));
            this.addRenderLayer(new ChristmasHatLayer(this));
        }
        this.addRenderLayer(new LuxLayer<>(this));
    }

    @Override
    public void preRender(PoseStack poseStack, NWAnimalBase animatable, BakedGeoModel model, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // One renderer instance draws every entity of this animal, so the scale is reset from each
        // entity's own size before super applies it. Width and height get the same value, so the
        // model is never stretched.
        this.scaleHeight = animatable.getSize();
        this.scaleWidth = animatable.getSize();
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }

    /**
     * Resolves GeckoLib resources per entity through the animal's locator, so the paths can differ
     * from one entity to the next.
     */
    static class DinosaurModel extends GeoModel<NWAnimalBase> {
        private final ResourceLocator<NWAnimalBase> locator;

        public DinosaurModel(NWAnimal<? extends NWAnimalBase> animal) {
            this.locator = (ResourceLocator<NWAnimalBase>) animal.getAnimalAttributes().getLocator();
        }

        public ResourceLocation getModelResource(NWAnimalBase entity) {
            ResourceLocation location = this.locator.getModelLocation(entity);
            ResourceLocation altLocation = this.locator.getDefaultModelLocation(entity);

            // When the specific model is absent, getBakedModel may throw rather than return null,
            // so both outcomes reach the same fallback. Example: a missing specific model with a
            // default path returns the default. With no default, the exception thrown below is
            // itself caught and rethrown wrapped in a RuntimeException.
            try {
                final BakedGeoModel bakedModel = getBakedModel(location);

                if (bakedModel != null) {
                    return location;
                }

                if (altLocation == null) {
                    throw GeckoLibConstants.exception(location, "Unable to find model");
                }

                return altLocation;
            } catch(Exception e) {
                if (altLocation == null) {
                    throw new RuntimeException(e);
                }

                return altLocation;
            }
        }

        @Override
        public ResourceLocation getTextureResource(NWAnimalBase entity) {
            return this.locator.getTextureLocation(entity);
        }

        @Override
        public ResourceLocation getAnimationResource(NWAnimalBase entity) {
            return this.locator.getAnimationLocation(entity);
        }

        @Override
        public void setCustomAnimations(NWAnimalBase animatable, long instanceId, AnimationState<NWAnimalBase> animationState) {
            final EntityModelData data = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // Null for animals with no registered animator, in which case no custom bone animation
            // is applied.
            final NWClientAnimator clientAnimator = NWAnimationMap.get(animatable);

            if (clientAnimator != null)
            {
                clientAnimator.customAnimations(this.getAnimationProcessor(), data, animatable, instanceId, animationState);
            }
        }
    }

    @Override
    public void actuallyRender(PoseStack poseStack, NWAnimalBase animatable, BakedGeoModel model, @Nullable RenderType renderType, MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);

        // Runs after super, so the bones carry the world positions of the pose just rendered.
        if (animatable.isMultipartEntity())
        {
            final NWClientAnimator clientAnimator = NWAnimationMap.get(animatable);
            if (clientAnimator != null)
                clientAnimator.updateMultipartBoxes(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
    }

    @Override
    public float getMotionAnimThreshold(NWAnimalBase animatable) {
        return 0.005F;
    }
}
