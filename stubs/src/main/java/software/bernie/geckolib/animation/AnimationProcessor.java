// Stand-in for GeckoLib's software.bernie.geckolib.animation.AnimationProcessor: turns raw animations into queued ones.
package software.bernie.geckolib.animation;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationProcessor<T extends GeoAnimatable> {
	/** Known animation lengths in ticks, by animation name (filled when animation files are read). */
	private static final Map<String, Double> LENGTHS = new HashMap<>();
	public static final double DEFAULT_LENGTH = 20.0;

	public static void setAnimationLength(String animationName, double ticks) {
		LENGTHS.put(animationName, ticks);
	}

	public static double getAnimationLength(String animationName) {
		// A name never set lasts 20 ticks; GeckoLib takes lengths from animation files.
		return LENGTHS.getOrDefault(animationName, DEFAULT_LENGTH);
	}

	/** The stages of the raw animation as queued animations with their lengths. */
	public Queue<QueuedAnimation> buildAnimationQueue(T animatable, RawAnimation rawAnimation) {
		Queue<QueuedAnimation> queue = new ArrayDeque<>();
		for (RawAnimation.Stage stage : rawAnimation.getAnimationStages()) {
			double length = stage.animationName().equals(RawAnimation.Stage.WAIT) ? stage.additionalTicks() : getAnimationLength(stage.animationName());
			queue.add(new QueuedAnimation(new Animation(stage.animationName(), length, stage.loopType()), stage.loopType()));
		}
		return queue;
	}

	public record QueuedAnimation(Animation animation, Animation.LoopType loopType) {
	}
}
