package jp.synobex.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jp.synobex.NewWorld;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

/**
 * A geo model with its own texture and no animation, drawn on top of a bone of another model (for
 * example an egg in an incubator cup). Both paths are relative to the newworld namespace.
 */
public class StaticModel {
    private final ResourceLocation model;
    private final ResourceLocation texture;
    private float modelScale = 1.0f;
    private float offsetX, offsetY, offsetZ;

    public StaticModel(String modelPath, String texturePath) {
        this.model = NewWorld.createIdentifier(modelPath);
        this.texture = NewWorld.createIdentifier(texturePath);
    }

    public void setModelScale(float modelScale) {
        this.modelScale = modelScale;
    }

    /**
     * Offset from the bone's pivot, in model pixels (16 to a block), applied before the scale.
     */
    public void setOffset(float x, float y, float z) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }

    public ResourceLocation getModel() {
        return model;
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    /**
     * Draws the model at the bone's pivot. Nothing is drawn until the model file has been loaded.
     */
    public void renderAt(GeoBone bone, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // The lookup is repeated on every frame. A path that is not loaded, or does not exist,
        // gives null, and the method returns before touching the pose.
        BakedGeoModel bakedModel = GeckoLibCache.getBakedModels().get(this.model);
        if (bakedModel == null) return;
        // Pushed and popped as a pair so the translate and scale do not carry over to the caller's
        // later bones.
        poseStack.pushPose();
        // Pixels become blocks here. For example, a pivot y of 8 and an offset y of 2 give (8 + 2)
        // / 16 = 0.625 of a block.
        poseStack.translate((bone.getPivotX() + this.offsetX) / 16f, (bone.getPivotY() + this.offsetY) / 16f, (bone.getPivotZ() + this.offsetZ) / 16f);
        poseStack.scale(this.modelScale, this.modelScale, this.modelScale);
        // Translucent, with this model's own texture, not the host model's.
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.entityTranslucent(this.texture));
        for (GeoBone part : bakedModel.topLevelBones()) {
            renderBone(part, poseStack, buffer, packedLight, packedOverlay);
        }
        poseStack.popPose();
    }

    private void renderBone(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        // A hidden bone is skipped together with all its children.
        if (bone.isHidden()) return;
        poseStack.pushPose();
        // Move to the pivot, rotate, then move back, so the bone turns about its pivot and not
        // about the origin.
        poseStack.translate(bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f);
        poseStack.mulPose(new org.joml.Quaternionf().rotationZYX(bone.getRotZ(), bone.getRotY(), bone.getRotX()));
        poseStack.translate(-bone.getPivotX() / 16f, -bone.getPivotY() / 16f, -bone.getPivotZ() / 16f);
        for (GeoBone child : bone.getChildBones()) {
            renderBone(child, poseStack, buffer, packedLight, packedOverlay);
        }
        poseStack.popPose();
    }
}
