// Stand-in for GeckoLib's software.bernie.geckolib.renderer.layer.GeoRenderLayer: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.renderer.layer;

public class GeoRenderLayer<T> {
}
