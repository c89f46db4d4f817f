// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoRenderer: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.renderer;

public class GeoRenderer<T> {
}
