// Stand-in for GeckoLib's software.bernie.geckolib.animatable.GeoBlockEntity: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity {
}
