/*
 * Draws cable entities by handing each one to a renderer chosen by wire type. The entity carries a
 * numeric type id in its synced data. render maps that id to a WireType, then to the matching
 * WireRenderer, which draws with the same arguments. Building this renderer bakes every registered
 * wire renderer first, so they are ready before any render call.
 */
package jp.synobex.client.render.entity.other;

import com.mojang.blaze3d.vertex.PoseStack;

import jp.synobex.NewWorld;
import jp.synobex.client.generic.wire.WireRenderer;
import jp.synobex.client.generic.wire.WireTypeRenders;
import jp.synobex.server.entity.other.FenceCable;
import jp.synobex.server.generic.WireType;
import jp.synobex.server.generic.WireTypes;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class BasicCableRenderer extends EntityRenderer<FenceCable> {
    private static final ResourceLocation TEXTURE = NewWorld.createIdentifier("textures/entity/fence_cable.png");

    public BasicCableRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Baking runs each time this renderer is built, once for each registered wire type.
        WireTypeRenders.getWIRE_TYPES().forEach((wireType, wireRenderer) -> wireRenderer.bake(context));
    }

    @Override
    public void render(FenceCable entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack,
        @NotNull MultiBufferSource buffer, int packedLight) {
        WireType type = WireTypes.getTypeFromId(entity.getEntityData().get(FenceCable.CABLE_TYPE_ID));
        // An id that maps to no type draws nothing instead of failing.
        if (type != null) {
            WireRenderer renderer = WireTypeRenders.getTypeFromWireType(type);
            renderer.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        }
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull FenceCable entity) {
        return TEXTURE;
    }
}
