// Stand-in for GeckoLib's software.bernie.geckolib.animatable.GeoEntity: an animated entity; its clock is its tick count.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;

public interface GeoEntity extends GeoAnimatable {
	@Override
	default double getTick(Object entity) {
		return ((Entity) entity).tickCount;
	}

	default AnimatableManager<?> getManager() {
		return this.getAnimatableInstanceCache().getManagerForId(((Entity) this).getId());
	}

	/** Starts a triggerable animation on the named controller (or on every controller when null). */
	default void triggerAnim(String controllerName, String animName) {
		// Always triggers locally; GeckoLib sends server-side calls to tracking clients as
		// packets.
		AnimatableManager<?> manager = this.getManager();
		if (controllerName == null) {
			manager.tryTriggerAnimation(animName);
		} else {
			AnimationController<?> controller = manager.getAnimationControllers().get(controllerName);
			if (controller != null) {
				controller.tryTriggerAnimation(animName);
			}
		}
	}
}
