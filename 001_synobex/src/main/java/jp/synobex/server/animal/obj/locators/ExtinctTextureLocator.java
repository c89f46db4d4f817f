/*
 * Builds the resource paths for an extinct animal's texture, model and animation. Each path uses
 * the animal's lowercased name, and textures and the per-stage model also use the current growth
 * stage name. Adults get either a variant texture or a male or female texture, while every other
 * stage uses one shared texture per stage. Each method reads the entity on every call and keeps no
 * state of its own.
 */
package jp.synobex.server.animal.obj.locators;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.ResourceLocator;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;

import net.minecraft.resources.ResourceLocation;

public class ExtinctTextureLocator<T extends NWExtinctBase> extends ResourceLocator<T> {
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
        String growthStage = entity.getGrowthStage().getGrowthStageName();

        // Only adults branch on variant and sex; for any other stage neither the variant nor
        // isMale is read.
        if (entity.getGrowthStage() == NWGrowthStages.ADULT) {
            NWEntityVariants variant = entity.getVariantByType();
            // A variant is used only when it is not NONE and is in the animal's supported list;
            // otherwise sex decides. E.g. an adult named "Dodo" with an unsupported variant
            // resolves to ".../dodo/dodo_<stage>_male.png" or "_female.png".
            if (variant != NWEntityVariants.NONE && entity.getAnimal().getAnimalAttributes().getSupportedVariants().contains(variant)) {
                return NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/variants/" + entity_name + "_adult_" + variant.getName() + ".png");
            } else {
                ResourceLocation maleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + "_male.png");
                ResourceLocation femaleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + "_female.png");
                return entity.isMale() ? maleTextureLocation : femaleTextureLocation;
            }
        } else {
            return NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + ".png");
        }
    }

    @Override
    public ResourceLocation getModelLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
        String growthStage = entity.getGrowthStage().getGrowthStageName();
        // The model path carries the growth stage, so each stage reads its own .geo.json in the
        // animal's folder.
        return NewWorld.createIdentifier("geo/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + ".geo.json");
    }

    @Override
    public ResourceLocation getDefaultModelLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
        // Unlike getModelLocation, this path is fixed to the "_adult" model whatever stage the
        // entity is in.
        return NewWorld.createIdentifier("geo/animal/extinct/" + entity_name + "/" + entity_name + "_adult.geo.json");

    }

    @Override
    public ResourceLocation getAnimationLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
        // One animation file per animal, shared by all growth stages and variants.
        return NewWorld.createIdentifier("animations/animal/extinct/" + entity_name + "/" + entity_name + ".animation.json");
    }
}
