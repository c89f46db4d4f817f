// Stand-in for GeckoLib's software.bernie.geckolib.animatable.client.GeoRenderProvider: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.animatable.client;

public class GeoRenderProvider {
}
