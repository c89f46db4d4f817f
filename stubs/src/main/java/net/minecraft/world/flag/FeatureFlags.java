// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlags: the vanilla feature flags; VANILLA is on by default.
package net.minecraft.world.flag;

public final class FeatureFlags {
	public static final FeatureFlag VANILLA = new FeatureFlag("vanilla");
	public static final FeatureFlag BUNDLE = new FeatureFlag("bundle");
	public static final FeatureFlag TRADE_REBALANCE = new FeatureFlag("trade_rebalance");
	public static final FeatureFlagSet VANILLA_SET = FeatureFlagSet.of(VANILLA);
	public static final FeatureFlagSet DEFAULT_FLAGS = VANILLA_SET;

	private FeatureFlags() {
	}
}
