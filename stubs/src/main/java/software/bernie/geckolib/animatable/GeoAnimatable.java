// Stand-in for GeckoLib's software.bernie.geckolib.animatable.GeoAnimatable: something with animation controllers.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface GeoAnimatable {
	void registerControllers(AnimatableManager.ControllerRegistrar controllers);

	AnimatableInstanceCache getAnimatableInstanceCache();

	default double getBoneResetTime() {
		return 1.0;
	}

	default boolean shouldPlayAnimsWhileGamePaused() {
		return false;
	}

	/** The animation clock of this animatable, in ticks. */
	default double getTick(Object object) {
		// Fixed at 0 here; GeckoLib leaves this method abstract.
		return 0.0;
	}
}
