/*
 * Renders plushie items through GeckoLib with an inline model. Every plushie shares one geometry
 * file and an empty animation, and only the texture changes from item to item, based on its
 * plushie name.
 */
package jp.synobex.client.render.item;

import jp.synobex.server.item.obj.PlushieItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class PlushieRenderer extends GeoItemRenderer<PlushieItem> {
    public PlushieRenderer() {
        super(new GeoModel<PlushieItem>() {
            @Override
            public ResourceLocation getModelResource(PlushieItem animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld",
                        "geo/item/plushie.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(PlushieItem animatable) {
                // The texture path comes from the plushie name in lower case, so a name "Fox"
                // gives textures/entity/plushie/fox.png, and a PNG with that exact name must exist
                // for each plushie.
                return ResourceLocation.fromNamespaceAndPath("newworld",
                        "textures/entity/plushie/" + animatable.getPlushieName().toLowerCase() + ".png");
            }

            @Override
            public ResourceLocation getAnimationResource(PlushieItem animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld",
                        "animations/empty.animation.json");
            }
        });
    }
}
