// Stand-in for GeckoLib's software.bernie.geckolib.animatable.GeoBlockEntity: an animated block entity; its clock is the level time.
package software.bernie.geckolib.animatable;

import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;

/**
 * A block entity with no level ticks at 0.
 */
public interface GeoBlockEntity extends GeoAnimatable {
	@Override
	default double getTick(Object blockEntity) {
		BlockEntity be = (BlockEntity) blockEntity;
		return be.getLevel() == null ? 0.0 : be.getLevel().getGameTime();
	}

	/**
	 * Triggers locally; GeckoLib instead sends server-side triggers to clients.
	 */
	default void triggerAnim(String controllerName, String animName) {
		AnimatableManager<?> manager = this.getAnimatableInstanceCache().getManagerForId(0L);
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
