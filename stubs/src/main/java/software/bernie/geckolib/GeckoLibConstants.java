// Stand-in for GeckoLib's software.bernie.geckolib.GeckoLibConstants: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib;

public class GeckoLibConstants {
}
