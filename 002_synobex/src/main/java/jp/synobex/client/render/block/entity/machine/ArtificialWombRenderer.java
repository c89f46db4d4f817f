/*
 * Draws the artificial womb machine with a GeckoLib model whose geometry, texture and animation
 * paths are fixed in the newworld namespace. While the bone tree is drawn, the umbilical pipe and
 * sac bones are shown only when the block entity reports it is gestating, and everything uses a
 * translucent render type.
 */
package jp.synobex.client.render.block.entity.machine;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jp.synobex.client.render.block.entity.NWGeoBlockRenderer;
import jp.synobex.server.block.entity.geo.machines.ArtificialWombBE;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class ArtificialWombRenderer extends NWGeoBlockRenderer<ArtificialWombBE> {
    /**
     * The renderer context is unused.
     */
    public ArtificialWombRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new GeoModel<ArtificialWombBE>() {
            @Override
            public ResourceLocation getModelResource(ArtificialWombBE animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/machine/artificial_womb.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(ArtificialWombBE animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/machine/artificial_womb.png");
            }

            @Override
            public ResourceLocation getAnimationResource(ArtificialWombBE animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld", "animations/block/machines/artificial_womb.animation.json");
            }
        });
    }

    @Override
    public void renderRecursively(PoseStack poseStack, ArtificialWombBE animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Called for each bone; names are matched ignoring case, and every other bone keeps its
        // own hidden state.
        if (bone.getName().equalsIgnoreCase("umbilical_pipe_1") || bone.getName().equalsIgnoreCase("sac_1")) {
            // The flag is rewritten on every pass, before the super call draws the bone, so the
            // bones appear once gestation starts and hide again when it stops.
            bone.setHidden(!animatable.isGestating());
        }
        super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    public @Nullable RenderType getRenderType(ArtificialWombBE animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Translucent so the texture's alpha channel is blended.
        return RenderType.entityTranslucent(texture);
    }
}
