/*
 * Draws a small incubator block entity with GeckoLib, adds an egg model at each egg-cup bone whose
 * slot holds an egg, and hides water bones in terrestrial mode. The constructor supplies a fixed
 * model, texture and empty animation. render looks up the cup bones, passes each slot's stack to
 * renderEgg, then lets the superclass draw the body, during which renderRecursively sets water
 * visibility. renderEgg keeps one cached stack and StaticModel pair per cup in the EGG fields, and
 * rebuilds it from getEggModel's paths when the slot holds a different stack object.
 */
package jp.synobex.client.render.block.entity.machine;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import jp.synobex.client.render.StaticModel;
import jp.synobex.client.render.block.entity.NWGeoBlockRenderer;
import jp.synobex.server.block.entity.geo.machines.SmallIncubatorBE;
import jp.synobex.server.item.obj.entity.dna.DNAItem;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class SmallIncubatorRenderer extends NWGeoBlockRenderer<SmallIncubatorBE> {

    /**
     * One cache entry per cup holds the ItemStack last drawn there and the StaticModel built for
     * it; it stays null until that cup first draws an egg.
     */
    private Pair<ItemStack, StaticModel> EGG1;
    private Pair<ItemStack, StaticModel> EGG2;
    private Pair<ItemStack, StaticModel> EGG3;
    private Pair<ItemStack, StaticModel> EGG4;
    private Pair<ItemStack, StaticModel> EGG5;

    public SmallIncubatorRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new GeoModel<>() {
            @Override
            public ResourceLocation getModelResource(SmallIncubatorBE animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld","geo/block/machine/small_incubator.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(SmallIncubatorBE animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld","textures/block/artificial/machine/small_incubator.png");
            }

            @Override
            public ResourceLocation getAnimationResource(SmallIncubatorBE animatable) {
                return ResourceLocation.fromNamespaceAndPath("newworld","animations/empty.animation.json");
            }

            @Nullable
            @Override
            public RenderType getRenderType(SmallIncubatorBE animatable, ResourceLocation texture) {
                // The model-level render type is the translucent entity layer with the outline
                // flag off; the renderer's own getRenderType override at the end also returns a
                // translucent layer.
                return RenderType.entityTranslucent(texture, false);
            }
        });
    }

    /**
     * Renders the eggs held in the incubator slots at their egg cup bones before rendering the geo model itself.
     *
     * @param packedLight
     * @param packedOverlay
     */
    @Override
    public void render(SmallIncubatorBE animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Bones are not paired with cups in name order: the third cup uses eggCup5, the fourth
        // eggCup3 and the fifth eggCup4. A bone the model lacks just skips that cup.
        Optional<GeoBone> bone1 = this.model.getBone("eggCup1");
        Optional<GeoBone> bone2 = this.model.getBone("eggCup2");
        Optional<GeoBone> bone3 = this.model.getBone("eggCup5");
        Optional<GeoBone> bone4 = this.model.getBone("eggCup3");
        Optional<GeoBone> bone5 = this.model.getBone("eggCup4");

        // Item slots 1 to 5 feed cache indices 0 to 4, and slot 0 is never drawn here. The eggs
        // are queued before super.render draws the incubator body.
        bone1.ifPresent(bone -> renderEgg(animatable.getItemHandler().getStackInSlot(1),0, bone, poseStack, bufferSource, packedLight, packedOverlay));
        bone2.ifPresent(bone -> renderEgg(animatable.getItemHandler().getStackInSlot(2),1, bone, poseStack, bufferSource, packedLight, packedOverlay));
        bone3.ifPresent(bone -> renderEgg(animatable.getItemHandler().getStackInSlot(3),2, bone, poseStack, bufferSource, packedLight, packedOverlay));
        bone4.ifPresent(bone -> renderEgg(animatable.getItemHandler().getStackInSlot(4),3, bone, poseStack, bufferSource, packedLight, packedOverlay));
        bone5.ifPresent(bone -> renderEgg(animatable.getItemHandler().getStackInSlot(5),4, bone, poseStack, bufferSource, packedLight, packedOverlay));
        super.render(animatable, partialTick, poseStack, bufferSource, packedLight, packedOverlay);
    }

    private void renderEgg(ItemStack stackInSlot,int i, GeoBone bone, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // An empty slot draws nothing and leaves the cache entry as it was, so the old pair stays
        // until a new stack arrives.
        if(!stackInSlot.isEmpty()) {
            Pair<ItemStack, StaticModel> pair = switch (i) {
                case 0 -> EGG1;
                case 1 -> EGG2;
                case 2 -> EGG3;
                case 3 -> EGG4;
                case 4 -> EGG5;
                default -> null;
            };
            boolean shouldCreateNew = false;
            if(pair == null) {
                shouldCreateNew = true;
            } else {
                // This compares references, not item equality. Any new ItemStack instance, even an
                // identical one, triggers a rebuild, while changes to the same instance keep the
                // old model.
                if(pair.getFirst() != stackInSlot) {
                    shouldCreateNew = true;
                }
            }

            if(shouldCreateNew) {
                String[] eggModel = getEggModel(stackInSlot);
                // Items that are not eggs return here without touching the cache or drawing
                // anything.
                if(eggModel == null) {
                    return;
                }
                StaticModel staticModel;
                staticModel = new StaticModel(eggModel[0], eggModel[1]);
                // Every egg type gets the same placement: half scale with a Y offset of -11.5.
                staticModel.setModelScale(0.5f);
                staticModel.setOffset(0,-11.5f,0);
                pair = Pair.of(stackInSlot, staticModel);
            }
            // The write-back lets the next frame reuse the pair. An index outside 0 to 4 is never
            // stored, so it is rebuilt from getEggModel every frame.
            switch (i) {
                case 0 -> EGG1 = pair;
                case 1 -> EGG2 = pair;
                case 2 -> EGG3 = pair;
                case 3 -> EGG4 = pair;
                case 4 -> EGG5 = pair;
            }
            pair.getSecond().renderAt(bone, poseStack, bufferSource, packedLight, packedOverlay);
        }
    }

    /**
     * Returns the model and texture paths for an egg DNA item, and null for anything else; the DNA
     * type check ignores case. For egg type "X" of an animal named "Y", the result is
     * "geo/animal/egg/X/model.geo.json" and "textures/entity/animal/egg/X/Y.png".
     */
    public String[] getEggModel(ItemStack stack) {
        if(stack.getItem() instanceof DNAItem dnaItem && dnaItem.getDnaType().equalsIgnoreCase("egg")) {
            String eggType = dnaItem.getExtinct().getAnimalAttributes().getEggType().getEggType();
            return new String[]{"geo/animal/egg/"+eggType+"/model.geo.json", "textures/entity/animal/egg/"+eggType+"/"+ dnaItem.getExtinct().getAnimalAttributes().getName()+".png"};
        }
        return null;
    }

    @Override
    public void renderRecursively(PoseStack poseStack, SmallIncubatorBE animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Any bone whose name contains "water" is hidden in terrestrial mode and shown otherwise.
        // The flag is set on every pass, so it follows a mode change on the next frame.
        if (bone.getName().contains("water")) {
                bone.setHidden(animatable.isTerrestialMode());
        }
        super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    public @Nullable RenderType getRenderType(SmallIncubatorBE animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
