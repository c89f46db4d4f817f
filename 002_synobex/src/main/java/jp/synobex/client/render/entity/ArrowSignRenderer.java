/*
 * Draws an arrow sign entity as a standalone baked model chosen by its synced rotation value,
 * turned to the entity's facing and with no shadow. render rotates to the facing, scales and
 * centres the unit model, then writes its quads to the client-wide translucent block-atlas buffer.
 */
package jp.synobex.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import jp.synobex.server.entity.other.sign.NWArrowSign;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;

public class ArrowSignRenderer extends EntityRenderer<NWArrowSign> {

    public ArrowSignRenderer(EntityRendererProvider.Context context) {
        super(context);
        // A shadow strength of 0 here and a radius of 0 below together stop a shadow being drawn.
        this.shadowStrength = 0.0f;
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull NWArrowSign entity) {
        // Reports the atlas that holds the painting back sprite; render draws against the block
        // atlas directly.
        return Minecraft.getInstance().getPaintingTextures().getBackSprite().atlasLocation();
    }

    @Override
    protected float getShadowRadius(@NotNull NWArrowSign entity) {
        return 0;
    }

    @Override
    public void render(NWArrowSign pEntity, float pEntityYaw, float pPartialTick, PoseStack stack, @NotNull MultiBufferSource pBufferSource, int pPackedLight) {
        stack.pushPose();
        SynchedEntityData entityData = pEntity.getEntityData();
        Direction direction = pEntity.getDirection();
        stack.mulPose(Axis.YP.rotationDegrees(direction.toYRot())); // 東, xを-1にしないと逆向きになる

        if(direction == Direction.EAST || direction == Direction.WEST) {
            // Negating X and Z together equals a 180-degree turn about Y, applied only for east
            // and west. Every facing ends up 0.4 wide and tall and 0.45 deep.
            stack.scale(-0.4f, 0.4f, -0.45f);
        } else {
            stack.scale(0.4f, 0.4f, 0.45f);
        }
        // This runs in scaled space, so it centres the model's 0 to 1 cube on the entity; at scale
        // 0.4 the X shift is 0.2 blocks.
        stack.translate(-0.5f, -0.5f, -0.5f);

        // The synced rotation id selects the model named signs/arrow/ plus that rotation's name.
        NWArrowSign.RotationAngles rotation = NWArrowSign.RotationAngles.fromInt(entityData.get(NWArrowSign.ROT_ID));
        BakedModel model = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/arrow/" + rotation.getName())));
        // Quads go to the client-wide buffer source, not the pBufferSource argument. They are
        // tinted white at full alpha with the packed light and no overlay, and the null side
        // fetches the quads not tied to a culling face.
        MultiBufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityTranslucent(InventoryMenu.BLOCK_ATLAS));
        for (BakedQuad quad : model.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
            vertexConsumer.putBulkData(stack.last(), quad, 1, 1, 1, 1, pPackedLight, OverlayTexture.NO_OVERLAY);
        }

        stack.popPose();
    }
}
