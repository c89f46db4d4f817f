/*
 * Renders the signpost block entity through GeckoLib with one fixed model and texture in the
 * newworld namespace for every instance; the context argument is not used.
 */
package jp.synobex.client.render.block.entity.sign;

import jp.synobex.client.render.block.entity.NWGeoBlockRenderer;
import jp.synobex.server.block.entity.geo.SignPost_BEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SignPostRenderer extends NWGeoBlockRenderer<SignPost_BEntity> {
    public SignPostRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new GeoModel<>() {
            @Override
            public ResourceLocation getModelResource(SignPost_BEntity animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld","geo/block/signpost.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(SignPost_BEntity animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld","textures/block/artificial/placeable/sign/signpost/signpost.png");
            }

            @Override
            public ResourceLocation getAnimationResource(SignPost_BEntity animatable) {
                // Returns null instead of an animation path, so the post has no animation
                // resource, unlike the small incubator, which points at an empty animation file.
                return null;
            }
        });
    }
}
