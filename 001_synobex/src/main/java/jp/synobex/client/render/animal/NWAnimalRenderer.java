/*
 * Renders every animal through GeckoLib with a model whose resources all come from the animal's
 * ResourceLocator. preRender scales the animal to its current size before GeckoLib draws it. The
 * model falls back to the locator's default geometry when the primary one cannot be baked. It also
 * turns the head and neck bones toward where the entity is looking.
 */
package jp.synobex.client.render.animal;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.ResourceLocator;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.GeckoLibConstants;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NWAnimalRenderer extends GeoEntityRenderer<NWAnimalBase> {

    /**
     * One renderer is built per animal type; its model captures that type's locator once at
     * construction.
     */
    public NWAnimalRenderer(EntityRendererProvider.Context renderManager, NWAnimal<? extends NWAnimalBase> animal) {
        super(renderManager, new DinosaurModel(animal));
    }

    @Override
    public void preRender(PoseStack poseStack, NWAnimalBase animatable, BakedGeoModel model, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Both scales are set on every frame before super.preRender runs, so a size change shows
        // up on the next frame without a new renderer.
        scaleHeight = animatable.getSize();
        scaleWidth = animatable.getSize();

        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    public boolean shouldRender(NWAnimalBase livingEntity, Frustum camera, double camX, double camY, double camZ) {
        return super.shouldRender(livingEntity, camera, camX, camY, camZ);
    }

    /**
     * Resolves each resource through the locator for the entity being drawn, so one model instance
     * can serve entities with different resources.
     */
    static class DinosaurModel extends GeoModel<NWAnimalBase> {

        private final ResourceLocator<NWAnimalBase> locator;

public DinosaurModel(NWAnimal<? extends NWAnimalBase> animal) {
// Unchecked cast: the locator is used with NWAnimalBase even though the animal type may be a
// subtype.
locator = (ResourceLocator<NWAnimalBase>) animal.getAnimalAttributes().getLocator();

}

@Override
public ResourceLocation getModelResource(NWAnimalBase entity) {
// The primary location is tried first and altLocation is the fallback; a null fallback means a
// missing primary model is fatal.
ResourceLocation location = locator.getModelLocation(entity);
ResourceLocation altLocation = locator.getDefaultModelLocation(entity);

        try {
            // A null result and a thrown lookup are handled the same way: either returns
            // altLocation when one exists.
            BakedGeoModel bakedModel = getBakedModel(location);

            if (bakedModel == null) {
                if (altLocation != null)
                    return altLocation;

                // This exception is caught by the catch below, so with no fallback it ends up
                // wrapped in a RuntimeException.
                throw GeckoLibConstants.exception(location, "Unable to find model");
            }
        }
        catch (Exception ex) {
            if (altLocation != null) {
                return altLocation;
            }

            throw new RuntimeException(ex);
        }

        return location;
    }

    @Override
    public ResourceLocation getTextureResource(NWAnimalBase entity) {
        return locator.getTextureLocation(entity);
    }

    @Override
    public ResourceLocation getAnimationResource(NWAnimalBase entity) {
        return locator.getAnimationLocation(entity);
    }

    /**
     * Runs after the keyframe animation, so these rotations overwrite the Y rotation the animation
     * gave these bones.
     */
    @Override
    public void setCustomAnimations(NWAnimalBase animatable, long instanceId, AnimationState<NWAnimalBase> animationState) {
        GeoBone head = this.getAnimationProcessor().getBone("head");
        GeoBone neck1 = this.getAnimationProcessor().getBone("neck1");
        // The neck is only turned when a head bone exists, so a model with a neck but no head gets
        // no look rotation.
        if (head != null) {
            EntityModelData data = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // 0.017453292 is π/180; a netHeadYaw of 40° turns the head 20° (about 0.349 rad) and
            // the neck the full 40° (about 0.698 rad).
            head.setRotY(data.netHeadYaw() / 2.0F * 0.017453292F);
            if (neck1 != null) {
                neck1.setRotY(data.netHeadYaw() * 0.017453292F);
            }
        }

    }
}
/**
 * A small fixed threshold: entity movement below it counts as standing still when GeckoLib picks
 * motion-based animations.
 */
@Override
public float getMotionAnimThreshold(NWAnimalBase animatable) {
    return 0.005F;
}
}
