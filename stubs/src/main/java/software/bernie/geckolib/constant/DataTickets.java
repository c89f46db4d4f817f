// Stand-in for GeckoLib's software.bernie.geckolib.constant.DataTickets: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.constant;

public class DataTickets {
}
