// Stand-in for GeckoLib's software.bernie.geckolib.model.GeoModel: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.model;

public class GeoModel<T> {
}
