/*
 * Draws a Christmas hat on adult extinct animals during December, unless festive rendering is
 * disabled in the config. When every check passes, render re-draws the whole baked model in its
 * current pose with a texture whose path is built from the animal's name and growth stage.
 */
package jp.synobex.client.render.animal.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Calendar;
import java.util.Locale;

import jp.synobex.NewWorld;
import jp.synobex.NewWorldConfig;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.Color;

public class ChristmasHatLayer extends GeoRenderLayer<NWAnimalBase>
{
    public ChristmasHatLayer(GeoRenderer<NWAnimalBase> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, NWAnimalBase animatable, BakedGeoModel bakedModel, @Nullable RenderType renderType, MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        if (!NewWorldConfig.disableFestive)
        {
            // Christmas!
            if (animatable instanceof NWExtinctBase extinctBase && extinctBase.getGrowthStage() == NWGrowthStages.ADULT) {
                Calendar currentCal = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so 11 is December in the client's default time
                // zone.
                int month = currentCal.get(Calendar.MONTH);
                if (month == 11) {
                    ResourceLocation location = this.getTextureResource(animatable);
                    if (location != null) {
                        // Cutout with no culling, so transparent texels are discarded and back
                        // faces are drawn.
                        renderType = RenderType.entityCutoutNoCull(this.getTextureResource(animatable));

                        // White colour leaves the texture's own colours unchanged.
                        this.getRenderer().reRender(
                                bakedModel,
                                poseStack,
                                bufferSource,
                                animatable,
                                renderType,
                                bufferSource.getBuffer(renderType),
                                partialTick, packedLight, packedOverlay, Color.WHITE.argbInt());
                    }
                }
            }
        }
    }

    @Override
    public ResourceLocation getTextureResource(NWAnimalBase entity) {
        // The cast throws ClassCastException for entities that are not NWExtinctBase.
        return this.getHat((NWExtinctBase) entity);
    }

    public ResourceLocation getHat(NWExtinctBase entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
        String growthStage = entity.getGrowthStage().getGrowthStageName();

        // Example: a name of "Basilosaurus" and a stage name of "adult" give
        // textures/entity/animal/extinct/basilosaurus/basilosaurus_adult_christmas_hat.png.
        // Locale.ROOT keeps the lowercasing independent of the system locale.
        return NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + "_christmas_hat.png");
    }
}
