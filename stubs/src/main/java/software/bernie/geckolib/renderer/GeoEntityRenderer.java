// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoEntityRenderer: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.renderer;

public class GeoEntityRenderer<T> {
}
