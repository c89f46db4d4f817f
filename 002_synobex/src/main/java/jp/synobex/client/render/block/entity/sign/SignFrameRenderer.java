/*
 * Renders the sign frame block entity through GeckoLib with one fixed model and texture in the
 * newworld namespace for every instance; the context argument is not used.
 */
package jp.synobex.client.render.block.entity.sign;

import jp.synobex.client.render.block.entity.NWGeoBlockRenderer;
import jp.synobex.server.block.entity.geo.SignFrame_BEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SignFrameRenderer extends NWGeoBlockRenderer<SignFrame_BEntity> {
    public SignFrameRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new GeoModel<>() {
            @Override
            public ResourceLocation getModelResource(SignFrame_BEntity animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld","geo/block/sign_frame.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(SignFrame_BEntity animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld","textures/block/artificial/placeable/sign/paddock/sign_frame.png");
            }

            @Override
            public ResourceLocation getAnimationResource(SignFrame_BEntity animatable) {
                // Returns null instead of an animation path, so the frame has no animation
                // resource, unlike the small incubator, which points at an empty animation file.
                return null;
            }
        });
    }
}
