// Stand-in for GeckoLib's software.bernie.geckolib.animatable.GeoItem: an animated item with its own renderer provider.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends GeoAnimatable {
	/** Hands the item's render provider to the client (asked once, through GeoRenderProvider.of, when the item is first drawn). */
	default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
	}

	@Override
	default double getTick(Object itemStack) {
		return 0.0;
	}
}
