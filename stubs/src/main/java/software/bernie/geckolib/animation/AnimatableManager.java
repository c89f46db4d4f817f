// Stand-in for GeckoLib's software.bernie.geckolib.animation.AnimatableManager: the controllers of one animatable instance.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Keeps controllers by name in registration order; a duplicate name replaces the earlier
 * controller but keeps its position.
 */
public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> animationControllers = new LinkedHashMap<>();
	private final Map<Object, Object> extraData = new java.util.HashMap<>();

	/** Lets the animatable register its controllers. */
	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoAnimatable animatable) {
		java.util.ArrayList<AnimationController<? extends GeoAnimatable>> list = new java.util.ArrayList<>();
		animatable.registerControllers(new ControllerRegistrar(list));
		for (AnimationController<? extends GeoAnimatable> controller : list) {
			this.animationControllers.put(controller.getName(), (AnimationController<T>) controller);
		}
	}

	public Map<String, AnimationController<T>> getAnimationControllers() {
		return this.animationControllers;
	}

	public void addController(AnimationController<T> controller) {
		this.animationControllers.put(controller.getName(), controller);
	}

	public void removeController(String name) {
		this.animationControllers.remove(name);
	}

	/**
	 * Only the first controller, in registration order, that knows the name plays it.
	 */
	public void tryTriggerAnimation(String animName) {
		for (AnimationController<?> controller : this.animationControllers.values()) {
			if (controller.tryTriggerAnimation(animName)) {
				return;
			}
		}
	}

	/** Runs every controller for one frame. */
	public void process(AnimationState<T> state, double tick) {
		for (AnimationController<T> controller : this.animationControllers.values()) {
			controller.process(state, tick);
		}
	}

	@SuppressWarnings("unchecked")
	public <D> D getData(Object key) {
		return (D) this.extraData.get(key);
	}

	public void setData(Object key, Object value) {
		this.extraData.put(key, value);
	}

	public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
		public ControllerRegistrar add(AnimationController<?>... controllers) {
			for (AnimationController<?> controller : controllers) {
				this.controllers.add(controller);
			}
			return this;
		}

		public ControllerRegistrar remove(String name) {
			this.controllers.removeIf(controller -> controller.getName().equals(name));
			return this;
		}
	}
}
