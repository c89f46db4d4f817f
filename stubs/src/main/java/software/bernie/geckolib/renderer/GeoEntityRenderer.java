// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoEntityRenderer: renders a GeckoLib entity
// (animations run with the entity's pose data, bones and layers are walked, bones get their places in the level, nothing is drawn).
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
	protected final GeoModel<T> model;
	protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
	protected T animatable;
	protected float scaleWidth = 1;
	protected float scaleHeight = 1;
	/** The inverse of the pose the entity's render began with (the camera's view moved to the entity). */
	protected Matrix4f entityRenderTranslationsInverse = new Matrix4f();

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return this.model;
	}

	@Override
	public T getAnimatable() {
		return this.animatable;
	}

	@Override
	public ResourceLocation getTextureLocation(T animatable) {
		return GeoRenderer.super.getTextureLocation(animatable);
	}

	@Override
	public List<GeoRenderLayer<T>> getRenderLayers() {
		return this.renderLayers;
	}

	public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
		this.renderLayers.add(renderLayer);
		return this;
	}

	public GeoEntityRenderer<T> withScale(float scale) {
		return withScale(scale, scale);
	}

	public GeoEntityRenderer<T> withScale(float scaleWidth, float scaleHeight) {
		this.scaleWidth = scaleWidth;
		this.scaleHeight = scaleHeight;
		return this;
	}

	public long getInstanceId(T animatable) {
		return animatable.getId();
	}

	/** Horizontal speed above which the entity counts as moving for its animations. */
	public float getMotionAnimThreshold(T animatable) {
		return 0.015f;
	}

	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		this.animatable = entity;
		this.entityRenderTranslationsInverse = new Matrix4f(poseStack.last().pose()).invert();
		defaultRender(poseStack, entity, bufferSource, null, null, entityYaw, partialTick, packedLight);
	}

	/** A bone's world-space matrix is its pose relative to the one the entity's render began with, moved to the entity's position. */
	@Override
	public void renderRecursively(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
		GeoRenderer.super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
		bone.setWorldSpaceMatrix(new Matrix4f(this.entityRenderTranslationsInverse).mul(bone.getModelSpaceMatrix()).translateLocal(animatable.position().toVector3f()));
	}

	/** Turns the model to the entity's body, scales it, and runs the animations with the entity's pose data. */
	@Override
	public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
		this.animatable = animatable;
		// The yaw is the entity's current rotation, not interpolated by partialTick. GeckoLib uses
		// the interpolated body yaw for living entities.
		poseStack.mulPose(Axis.YP.rotationDegrees(180f - animatable.getYRot()));
		poseStack.scale(this.scaleWidth, this.scaleHeight, this.scaleWidth);
		if (isReRender) return;
		Vec3 motion = animatable.getDeltaMovement();
		boolean isMoving = Math.abs(motion.x) + Math.abs(motion.z) > getMotionAnimThreshold(animatable);
		AnimationState<T> animationState = new AnimationState<>(animatable, 0, 0, partialTick, isMoving);
		boolean isChild = animatable instanceof LivingEntity living && living.isBaby();
		// netHeadYaw is always 0 in this stub. GeckoLib sets it to head yaw minus body yaw, so
		// animations that read it see a turned head there.
		animationState.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(animatable.isPassenger(), isChild, 0, animatable.getXRot()));
		this.model.handleAnimations(animatable, getInstanceId(animatable), animationState, partialTick);
	}
}
