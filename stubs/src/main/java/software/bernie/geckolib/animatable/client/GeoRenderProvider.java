// Stand-in for GeckoLib's software.bernie.geckolib.animatable.client.GeoRenderProvider: hands out the renderer of a GeoItem.
package software.bernie.geckolib.animatable.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

import org.jetbrains.annotations.Nullable;

public interface GeoRenderProvider {
	GeoRenderProvider DEFAULT = new GeoRenderProvider() {
	};

	/** The item's renderer; null means the item draws as a plain item. */
	@Nullable
	default BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
		return null;
	}
}
