/*
 * Client animator for the Basilosaurus that adds no custom bone animation. On each render it
 * reports seven bone positions to the server as hitbox anchors through the inherited updateHitbox.
 */
package jp.synobex.client.render.animal.animations.animators;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jp.synobex.client.render.animal.animations.obj.NWClientAnimator;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.client.renderer.MultiBufferSource;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class BasilosaurusClientAnimator extends NWClientAnimator {
    /**
     * Left empty, so the model plays only its GeckoLib animations.
     */
    public void customAnimations(AnimationProcessor<NWAnimalBase> manager, EntityModelData entityModelData, NWAnimalBase animatable, long instanceId, AnimationState<NWAnimalBase> animationState) {

    }

    @Override
    public void updateMultipartBoxes(PoseStack poseStack, NWAnimalBase animatable, BakedGeoModel model, MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Each bone shares its name with its hitbox. The offsets lower every anchor, push the hips
        // 0.35 forward along the facing and pull tail3 0.5 backward. Each call sends one packet,
        // so seven go out per render.
        updateHitbox(animatable, "head", "head", model, 0, -1.15f, 0);
        updateHitbox(animatable, "bodyBack4", "bodyBack4", model, 0, -1.8f, 0);
        updateHitbox(animatable, "bodyHips", "bodyHips", model, 0, -1.5f, 0.35f);
        updateHitbox(animatable, "tail1", "tail1", model, 0, -1.2f, 0);
        updateHitbox(animatable, "tail2", "tail2", model, 0, -0.5f, 0);
        updateHitbox(animatable, "tail3", "tail3", model, 0, -0.5f, -0.5f);
        updateHitbox(animatable, "tail5", "tail5", model, 0, -0.5f, 0);
    }
}
