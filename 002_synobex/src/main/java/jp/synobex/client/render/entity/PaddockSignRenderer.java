/*
 * Draws a paddock sign entity from standalone baked models in up to three layers: either a preset
 * board alone, or an island board with a dinosaur or facility icon and an optional text signboard.
 * Synced flags pick the mode: preset wins when set, facility adds a facility icon, and custom
 * (neither flag) adds a dinosaur icon. Each layer's transforms build on the previous ones inside
 * one pushed pose, so the order of scale and translate calls decides where every later layer
 * lands.
 */
package jp.synobex.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.obj.enums.PaddockSignDinosaur;
import jp.synobex.server.block.obj.enums.PaddockSignFacility;
import jp.synobex.server.block.obj.enums.PaddockSignIsland;
import jp.synobex.server.block.obj.enums.PaddockSignPresets;
import jp.synobex.server.block.obj.enums.PaddockSignText;
import jp.synobex.server.block.obj.enums.PaddockSignVariant;
import jp.synobex.server.entity.other.sign.NWPaddockSignEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;

public class PaddockSignRenderer extends EntityRenderer<NWPaddockSignEntity> {

    public PaddockSignRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowStrength = 0.0f;
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull NWPaddockSignEntity entity) {
        return Minecraft.getInstance().getPaintingTextures().getBackSprite().atlasLocation();
    }

    @Override
    protected float getShadowRadius(@NotNull NWPaddockSignEntity entity) {
        return 0;
    }

    @Override
    public void render(NWPaddockSignEntity pEntity, float pEntityYaw, float pPartialTick, PoseStack stack, @NotNull MultiBufferSource pBufferSource, int pPackedLight) {
        stack.pushPose();
        SynchedEntityData entityData = pEntity.getEntityData();
        Direction direction = pEntity.getDirection();
        boolean shouldOffsetBoard = false;
        Level world = pEntity.level();
        // The block at the entity's own position is checked; a sign post there moves the text
        // signboards further down and further along Z.
        BlockPos posBehind = pEntity.blockPosition();
        BlockState state = world.getBlockState(posBehind);
        Block block = state.getBlock();
        if(block == NWBlocks.SIGN_POST.get()) {
            shouldOffsetBoard = true;
        }
        boolean isFacility = entityData.get(NWPaddockSignEntity.IS_FACILITY);
        boolean isPreset = entityData.get(NWPaddockSignEntity.IS_PRESET);
        // Custom means neither flag is set. If both flags are set, the preset branch below wins
        // and the facility flag has no effect.
        boolean isCustom = !isFacility && !isPreset;

        stack.mulPose(Axis.YP.rotationDegrees(direction.toYRot())); // 東, xを-1にしないと逆向きになる

        if(direction == Direction.EAST || direction == Direction.WEST) {
            // Uses the same facing flip as the arrow sign; the board keeps full width and height
            // at half depth.
            stack.scale(-1f, 1f, -0.5f);
        } else {
            stack.scale(1f, 1f, 0.5f);
        }
        // Centres the unit model after scaling, with Z pushed 0.03 model units past centre, which
        // is 0.015 at half depth.
        stack.translate(-0.5f, -0.5f, -0.53f);
        if(isPreset) {
            PaddockSignPresets presets = PaddockSignPresets.fromId(entityData.get(NWPaddockSignEntity.PRESET_ID));
            BakedModel model = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/paddock/presets/" + presets.getSerializedName())));
            // Every layer takes its buffer from the client-wide buffer source, not pBufferSource,
            // on the cutout no-cull block-atlas layer, so back faces are drawn too.
            MultiBufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
            VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(InventoryMenu.BLOCK_ATLAS));
            for (BakedQuad quad : model.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
                vertexConsumer.putBulkData(stack.last(), quad, 1, 1, 1, 1, pPackedLight, OverlayTexture.NO_OVERLAY);
            }
        } else {
            PaddockSignVariant variant = PaddockSignVariant.getFromId(entityData.get(NWPaddockSignEntity.VARIANT_ID));
            PaddockSignIsland island = PaddockSignIsland.getFromId(entityData.get(NWPaddockSignEntity.ISLAND_ID));
            // The base board path joins island and variant; for example, island raw string "a"
            // with variant "b" gives signs/paddock/islands/a_b.
            BakedModel model = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/paddock/islands/" + island.getRawStr()+"_"+variant.getName())));
            MultiBufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
            VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(InventoryMenu.BLOCK_ATLAS));
            for (BakedQuad quad : model.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
                vertexConsumer.putBulkData(stack.last(), quad, 1, 1, 1, 1, pPackedLight, OverlayTexture.NO_OVERLAY);
            }

            if(isCustom) {

                PaddockSignText text = PaddockSignText.getFromId(entityData.get(NWPaddockSignEntity.TEXT_ID));
                PaddockSignDinosaur dinosaur = PaddockSignDinosaur.getFromId(entityData.get(NWPaddockSignEntity.ANIMAL_ID));
                // The dinosaur icon ends at half size in X and Y and 0.5 × 2.5 × 0.1 = 0.125 of
                // full depth. The translate sits between the two Z scales, so its Z step is taken
                // at 2.5 times the final depth scale.
                stack.scale(0.5f, 0.5f, 2.5f);
                stack.translate(0.245, 0.75, 0.163);
                stack.scale(1.0f, 1.0f, 0.1f);
                BakedModel model1 = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/paddock/dinosaurs/" + dinosaur.getSerializedName())));
                MultiBufferSource bufferSource1 = Minecraft.getInstance().renderBuffers().bufferSource();
                VertexConsumer vertexConsumer1 = bufferSource1.getBuffer(RenderType.entityCutoutNoCull(InventoryMenu.BLOCK_ATLAS));
                for (BakedQuad quad : model1.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
                    vertexConsumer1.putBulkData(stack.last(), quad, 1, 1, 1, 1, pPackedLight, OverlayTexture.NO_OVERLAY);
                }
                // NONE text draws only the icon; any other value adds a signboard.
                if(text == PaddockSignText.NONE) {
                } else {
                    if(shouldOffsetBoard) {
                        // The X shift of -0.245 undoes the icon's +0.245. In Y, -0.75 cancels the
                        // icon's +0.75 exactly, while -1.45 on a sign post leaves a net -0.7 in
                        // half-scale units, 0.35 of the board height lower.
                        stack.translate(-0.245, -1.45, -1.60);
                    } else {
                        stack.translate(-0.245, -0.75, -1.40);
                    }
                    // Doubling X and Y returns the signboard to the base board's full size, and
                    // 0.125 × 4 restores the base depth of 0.5.
                    stack.scale(2.0f, 2.0f, 4.0f);
                    // The board path uses the dinosaur's genome name and adds "_species" only for
                    // SPECIES text; genome "g" gives signboards/g or signboards/g_species.
                    BakedModel model2 = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/paddock/signboards/" + dinosaur.getGenomeName() + (text == PaddockSignText.SPECIES ? "_species" : ""))));
                    MultiBufferSource bufferSource2 = Minecraft.getInstance().renderBuffers().bufferSource();
                    VertexConsumer vertexConsumer2 = bufferSource2.getBuffer(RenderType.entityCutoutNoCull(InventoryMenu.BLOCK_ATLAS));
                    for (BakedQuad quad : model2.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
                        vertexConsumer2.putBulkData(stack.last(), quad, 1, 1, 1, 1, pPackedLight, OverlayTexture.NO_OVERLAY);
                    }
                }
            }

            if(isFacility) {

                PaddockSignText text = PaddockSignText.getFromId(entityData.get(NWPaddockSignEntity.TEXT_ID));
                PaddockSignFacility facility = PaddockSignFacility.fromId(entityData.get(NWPaddockSignEntity.FACILITY_ID));
                // Facility icons are 0.58 of the board in X and Y and 0.5 × 5 × 0.1 = 0.25 deep;
                // the translate again sits between the two Z scales.
                stack.scale(0.58f, 0.58f, 5.0f);
                stack.translate(0.092, 0.523, 0.059);
                stack.scale(1.0f, 1.0f, 0.1f);
                BakedModel model1 = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/paddock/facilities/" + facility.getSerializedName())));
                MultiBufferSource bufferSource1 = Minecraft.getInstance().renderBuffers().bufferSource();
                VertexConsumer vertexConsumer1 = bufferSource1.getBuffer(RenderType.entityCutoutNoCull(InventoryMenu.BLOCK_ATLAS));
                for (BakedQuad quad : model1.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
                    vertexConsumer1.putBulkData(stack.last(), quad, 1, 1, 1, 1, pPackedLight, OverlayTexture.NO_OVERLAY);
                }
                // Only FACILITY text adds a signboard here; every other text value, SPECIES
                // included, leaves just the icon.
                if(text == PaddockSignText.FACILITY) {
                    if(shouldOffsetBoard) {
                        // These steps are taken in the 0.58-scaled icon space and do not cancel
                        // the icon's own offset; on a sign post, Y drops 0.55 units further than
                        // in the plain case.
                        stack.translate(-0.245, -1.25, -0.55);
                    } else {
                        stack.translate(-0.245, -0.7, -0.45);
                    }
                    // Doubling gives 1.16 of the base board in X and Y and a depth of 0.25 × 2 =
                    // 0.5, equal to the base board's depth.
                    stack.scale(2.0f, 2.0f, 2.0f);
                    // The signboard name comes from the facility alone, not from the island or
                    // variant.
                    BakedModel model2 = Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("newworld", "signs/paddock/facility_signboards/" + facility.getSignboardName())));
                    MultiBufferSource bufferSource2 = Minecraft.getInstance().renderBuffers().bufferSource();
                    VertexConsumer vertexConsumer2 = bufferSource2.getBuffer(RenderType.entityCutoutNoCull(InventoryMenu.BLOCK_ATLAS));
                    for (BakedQuad quad : model2.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null)) {
                        vertexConsumer2.putBulkData(stack.last(), quad, 1, 1, 1, 1, pPackedLight, OverlayTexture.NO_OVERLAY);
                    }
                }
            }
        }
        // Pops the single push at the top, so none of the stacked layer transforms carry over to
        // the next render call.
        stack.popPose();
    }
}
