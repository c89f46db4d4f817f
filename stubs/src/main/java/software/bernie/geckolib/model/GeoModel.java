// Stand-in for GeckoLib's software.bernie.geckolib.model.GeoModel: where an animatable's model, texture and animations are,
// plus the per-frame animation step (controllers, then the model's own custom animations). A model file that is not
// there answers as a model without bones, so it draws nothing.
package software.bernie.geckolib.model;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public abstract class GeoModel<T extends GeoAnimatable> {
	private final AnimationProcessor<T> processor = new AnimationProcessor<>();
	@Nullable
	private BakedGeoModel currentModel;

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	@Nullable
	public RenderType getRenderType(T animatable, ResourceLocation texture) {
		return RenderType.entityCutoutNoCull(texture);
	}

	/** A model without bones: what a missing model file draws (nothing). */
	private static final BakedGeoModel EMPTY = new BakedGeoModel(List.of());

	/**
	 * The model at the location (read from its geo file the first time), or a model without bones when there is no such
	 * file; it becomes the model whose bones getBone finds.
	 */
	public BakedGeoModel getBakedModel(ResourceLocation location) {
		// A missing model file gives a model without bones in this stub, while GeckoLib's
		// getBakedModel throws instead.
		BakedGeoModel model = GeckoLibCache.getBakedModels().computeIfAbsent(location, GeckoLibCache::load);
		if (model == null) model = EMPTY;
		this.currentModel = model;
		return model;
	}

	public Optional<GeoBone> getBone(String name) {
		return this.currentModel == null ? Optional.empty() : this.currentModel.getBone(name);
	}

	public AnimationProcessor<T> getAnimationProcessor() {
		return this.processor;
	}

	public boolean crashIfBoneMissing() {
		return false;
	}

	/** Runs the animatable's controllers for this frame, then the model's custom animations. */
	public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState, float partialTick) {
		AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
		manager.process(animationState, animatable.getTick(animatable) + partialTick);
		setCustomAnimations(animatable, instanceId, animationState);
	}

	public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
	}
}
