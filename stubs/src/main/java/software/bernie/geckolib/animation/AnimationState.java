// Stand-in for GeckoLib's software.bernie.geckolib.animation.AnimationState: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.animation;

public class AnimationState<T> {
}
