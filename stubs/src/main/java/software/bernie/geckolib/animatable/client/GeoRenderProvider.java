// Stand-in for GeckoLib's software.bernie.geckolib.animatable.client.GeoRenderProvider: hands out the renderer of a GeoItem.
// of(stack) asks a GeoItem once for its provider (createGeoRenderer) and keeps it, as GeckoLib does for the host's item drawing.
package software.bernie.geckolib.animatable.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;

import org.jetbrains.annotations.Nullable;

public interface GeoRenderProvider {
	GeoRenderProvider DEFAULT = new GeoRenderProvider() {
	};

	/** The render provider of the stack's item: the one its GeoItem hands over, else DEFAULT. */
	static GeoRenderProvider of(ItemStack stack) {
		return Kept.PROVIDERS.computeIfAbsent(stack.getItem(), item -> {
			GeoRenderProvider[] provider = {DEFAULT};
			if (item instanceof GeoItem geoItem) geoItem.createGeoRenderer(given -> provider[0] = given);
			return provider[0];
		});
	}

	/** The item's renderer; null means the item draws as a plain item. */
	@Nullable
	default BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
		return null;
	}
}

final class Kept {
	static final Map<Item, GeoRenderProvider> PROVIDERS = new ConcurrentHashMap<>();

	private Kept() {
	}
}
