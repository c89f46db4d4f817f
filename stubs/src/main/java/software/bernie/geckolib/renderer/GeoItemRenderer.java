// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoItemRenderer: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.renderer;

public class GeoItemRenderer<T> {
}
