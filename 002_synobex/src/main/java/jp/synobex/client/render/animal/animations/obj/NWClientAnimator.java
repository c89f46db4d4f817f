/*
 * Base for per-animal client animators. Subclasses supply custom bone animation and may override
 * updateMultipartBoxes, which does nothing by default. updateHitbox reads a bone's world position
 * from the baked model and can offset it relative to the entity's facing. It then sends the point
 * to the server as a RecordEntityBoneSync keyed by dimension, entity id and hitbox name. The
 * renderer calls it after drawing, when bone positions match the current pose.
 */
package jp.synobex.client.render.animal.animations.obj;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.event.payload.entity.RecordEntityBoneSync;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3d;
import org.joml.Vector3f;

import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.data.EntityModelData;

public abstract class NWClientAnimator {
    public abstract void customAnimations(AnimationProcessor<NWAnimalBase> manager, EntityModelData entityModelData, NWAnimalBase animatable, long instanceId, AnimationState<NWAnimalBase> animationState);

    public void updateMultipartBoxes(PoseStack poseStack, NWAnimalBase animatable, BakedGeoModel model, MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {

    }

    public void updateHitbox(NWAnimalBase animatable, String boneHook, String hitboxHook, BakedGeoModel model) {
        // Zero offsets skip the facing math below, so the bone position is sent as is.
        this.updateHitbox(animatable, boneHook, hitboxHook, model, 0.0f, 0.0f, 0.0f);
    }

    public void updateHitbox(NWAnimalBase animatable, String boneHook, String hitboxHook, BakedGeoModel model, float offsetX, float offsetY, float offsetZ) {
        final ResourceKey<Level> dimension = animatable.level().dimension();
        // Optional.get throws NoSuchElementException when the model has no bone of this name, so
        // the bone must exist in each model the animal may use.
        final GeoBone pos = model.getBone(boneHook).get();
        final Vector3d worldPos = pos.getWorldPosition();

        if (offsetX != 0.0f || offsetY != 0.0f || offsetZ != 0.0f)
        {
            // X and Z are rotated into the entity's local axes: Z along the forward vector, X along
            // its left. For example, forward (0, 0, 1) with offsetZ -0.5 moves z by -0.5, while
            // offsetX moves x.
            final Vec3 forward = animatable.getForward();
            // Example: facing (1, 0, 0) with offsetZ 0.35 and offsetX 0 gives (0.35, 0, 0), a move
            // of 0.35 along x.
            final Vec3 offset = new Vec3(forward.x * offsetZ + forward.z * offsetX, 0.0d, forward.z * offsetZ - forward.x * offsetX);
            // Y is added directly in world space; forward's y is not used.
            worldPos.add(offset.x, offsetY, offset.z);
        }

        // The double world position is narrowed to floats for the packet.
        RecordEntityBoneSync recordEntityBoneSync = new RecordEntityBoneSync(
                dimension.location(),
                animatable.getId(),
                new Vector3f((float) worldPos.x, (float) worldPos.y, (float) worldPos.z),
                hitboxHook
        );
        PacketDistributor.sendToServer(recordEntityBoneSync);
    }
}
