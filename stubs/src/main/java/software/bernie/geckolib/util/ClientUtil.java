// Stand-in for GeckoLib's software.bernie.geckolib.util.ClientUtil: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.util;

public class ClientUtil {
}
