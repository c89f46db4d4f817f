/*
 * Renders plushie items through GeckoLib with one shared geometry file and an empty animation,
 * changing only the texture by plushie name.
 */
package jp.synobex.client.render.item;

import java.util.Locale;

import jp.synobex.server.item.obj.PlushieItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class PlushieRenderer extends GeoItemRenderer<PlushieItem> {
	public PlushieRenderer() {
		super(new GeoModel<PlushieItem>() {
			@Override
			public ResourceLocation getModelResource(PlushieItem animatable) {
				return ResourceLocation.fromNamespaceAndPath("newworld", "geo/item/plushie.geo.json");
			}

			@Override
			public ResourceLocation getTextureResource(PlushieItem animatable) {
				// Lower-cases with Locale.ROOT so the path does not depend on the user's locale: a
				// name "Bear" resolves to textures/entity/plushie/bear.png.
				return ResourceLocation.fromNamespaceAndPath("newworld", "textures/entity/plushie/" + animatable.getPlushieName().toLowerCase(Locale.ROOT) + ".png");
			}

			@Override
			public ResourceLocation getAnimationResource(PlushieItem animatable) {
				return ResourceLocation.fromNamespaceAndPath("newworld", "animations/empty.animation.json");
			}
		});
	}
}
