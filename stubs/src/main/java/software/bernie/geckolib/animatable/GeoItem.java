// Stand-in for GeckoLib's software.bernie.geckolib.animatable.GeoItem: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.animatable;

public interface GeoItem {
}
