// Stand-in for GeckoLib's software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.animatable.instance;

public class SingletonAnimatableInstanceCache {
}
