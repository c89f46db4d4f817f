// Stand-in for GeckoLib's software.bernie.geckolib.cache.object.GeoBone: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.cache.object;

public class GeoBone {
}
