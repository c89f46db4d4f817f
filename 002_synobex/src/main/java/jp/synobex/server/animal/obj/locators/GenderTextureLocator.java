/*
 * Resolves textures, geo models and animations for living animals from the lowercased attribute
 * name. Without a variant, the texture is split into _male and _female files. Any other variant
 * gives one unsexed file in a variants folder, with no check against the animal's supported
 * variants. Models and animations are one file per animal, with no growth stage.
 */
package jp.synobex.server.animal.obj.locators;

import java.util.Locale;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.ResourceLocator;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.enums.NWEntityVariant;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;

import net.minecraft.resources.ResourceLocation;

public class GenderTextureLocator<T extends NWAnimalBase> extends ResourceLocator<T> {
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
        NWEntityVariant variant = entity.getVariantByType();
        ResourceLocation maleTextureLocation;
        ResourceLocation femaleTextureLocation;

        // Reference comparison with the NONE variant instance; when isMale is false, the female
        // texture is chosen.
        if(variant == NWEntityVariants.NONE.getVariant())
        {
            maleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/" + entity_name + "/" + entity_name + "_male.png");
            femaleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/" + entity_name + "/" + entity_name + "_female.png");

            return (entity.isMale() ? maleTextureLocation : femaleTextureLocation);
        }
        else
        {
            // Example: name Abc with variant v gives
            // textures/entity/animal/abc/variants/abc_v.png.
            return NewWorld.createIdentifier("textures/entity/animal/" + entity_name + "/variants/" + entity_name + "_" + variant.getName() + ".png");
        }
    }
    @Override
    public ResourceLocation getModelLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
        return NewWorld.createIdentifier("geo/animal/" + entity_name + "/" + entity_name + ".geo.json");
    }
    @Override
    public ResourceLocation getAnimationLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
        return NewWorld.createIdentifier("animations/animal/" + entity_name + "/" + entity_name + ".animation.json");
    }
}
