// Stand-in for GeckoLib's software.bernie.geckolib.animation.AnimationController: asks its handler each frame and plays the chosen animation's stages by time.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import javax.annotation.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Plays the chosen animation's stages by elapsed ticks only: it tracks which stage is current and
 * when the queue ends, but moves no bones, unlike GeckoLib.
 */
public class AnimationController<T extends GeoAnimatable> {
	protected final T animatable;
	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
	private final AnimationProcessor<T> processor = new AnimationProcessor<>();
	protected double transitionLength;
	@Nullable
	protected RawAnimation currentRawAnimation;
	@Nullable
	protected RawAnimation triggeredAnimation;
	@Nullable
	protected AnimationProcessor.QueuedAnimation currentAnimation;
	protected Queue<AnimationProcessor.QueuedAnimation> animationQueue = new java.util.ArrayDeque<>();
	protected State animationState = State.STOPPED;
	protected double tickOffset;
	protected double lastTick;
	protected boolean needsAnimationReload;
	protected float animationSpeed = 1.0F;

	public AnimationController(T animatable, AnimationStateHandler<T> handler) {
		this(animatable, "base_controller", 0, handler);
	}

	public AnimationController(T animatable, String name, AnimationStateHandler<T> handler) {
		this(animatable, name, 0, handler);
	}

	/**
	 * The transition length is stored but never used, so animation changes snap at once; GeckoLib
	 * blends over that many ticks.
	 */
	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLength = transitionTickTime;
		this.stateHandler = handler;
	}

	public String getName() {
		return this.name;
	}

	public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
		this.triggerableAnimations.put(name, animation);
		return this;
	}

	public boolean tryTriggerAnimation(String animName) {
		RawAnimation anim = this.triggerableAnimations.get(animName);
		if (anim == null) {
			return false;
		}
		this.triggeredAnimation = anim;
		this.setAnimation(anim);
		return true;
	}

	public AnimationController<T> setAnimationSpeed(double speed) {
		this.animationSpeed = (float) speed;
		return this;
	}

	public AnimationController<T> transitionLength(int ticks) {
		this.transitionLength = ticks;
		return this;
	}

	/** Starts the raw animation unless it is already the current one. */
	public void setAnimation(RawAnimation rawAnimation) {
		if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
			this.stop();
			return;
		}
		if (this.needsAnimationReload || !rawAnimation.equals(this.currentRawAnimation)) {
			this.animationQueue = this.processor.buildAnimationQueue(this.animatable, rawAnimation);
			this.currentRawAnimation = rawAnimation;
			this.currentAnimation = this.animationQueue.poll();
			this.tickOffset = this.lastTick;
			this.animationState = State.RUNNING;
			this.needsAnimationReload = false;
		}
	}

	@Nullable
	public RawAnimation getCurrentRawAnimation() {
		return this.currentRawAnimation;
	}

	@Nullable
	public AnimationProcessor.QueuedAnimation getCurrentAnimation() {
		return this.currentAnimation;
	}

	public State getAnimationState() {
		return this.animationState;
	}

	public boolean isPlayingTriggeredAnimation() {
		return this.triggeredAnimation != null && !this.hasAnimationFinished();
	}

	/** True when the last stage played once has run its length (looping stages never finish). */
	public boolean hasAnimationFinished() {
		return this.currentRawAnimation != null && this.animationState == State.STOPPED;
	}

	public void forceAnimationReset() {
		this.needsAnimationReload = true;
	}

	public void stop() {
		this.animationState = State.STOPPED;
	}

	/**
	 * One frame at the given animation tick: asks the handler (STOP stops the controller), then moves
	 * through the queued stages by their lengths.
	 */
	public void process(AnimationState<T> state, double tick) {
		this.lastTick = tick;
		state.withController(this);
		PlayState result = this.stateHandler.handle(state);
		if (result == PlayState.STOP || this.currentAnimation == null) {
			this.stop();
			return;
		}
		double elapsed = (tick - this.tickOffset) * this.animationSpeed;
		state.animationTick = elapsed;
		while (this.animationState == State.RUNNING && this.currentAnimation != null && elapsed >= this.currentAnimation.animation().length()) {
			// Only LOOP repeats; HOLD_ON_LAST_FRAME and DEFAULT end like PLAY_ONCE, whereas
			// GeckoLib pauses on the last frame and lets DEFAULT follow the animation's own loop
			// type.
			if (this.currentAnimation.loopType() == Animation.LoopType.LOOP) {
				this.tickOffset += this.currentAnimation.animation().length() / this.animationSpeed;
				break;
			}
			AnimationProcessor.QueuedAnimation next = this.animationQueue.poll();
			if (next == null) {
				this.animationState = State.STOPPED;
				this.triggeredAnimation = null;
				break;
			}
			this.tickOffset += this.currentAnimation.animation().length() / this.animationSpeed;
			elapsed -= this.currentAnimation.animation().length();
			this.currentAnimation = next;
		}
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}
}
