/*
 * Resolves an animal's texture, model and animation paths from its lowercased name. The texture is
 * chosen by variant, or by sex when the variant is NONE, while model and animation are one file
 * per animal.
 */
package jp.synobex.server.animal.obj.locators;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.ResourceLocator;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;

import net.minecraft.resources.ResourceLocation;

public class GenderTextureLocator<T extends NWAnimalBase> extends ResourceLocator<T> {
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
        NWEntityVariants variant = entity.getVariantByType();
        // With no variant, both sex paths are built and isMale picks which one is returned.
        if (variant == NWEntityVariants.NONE) {
            ResourceLocation maleTextureLocation = NewWorld.createIdentifier("textures/geo/animal/" + entity_name + "/" + entity_name + "_male.png");
            ResourceLocation femaleTextureLocation = NewWorld.createIdentifier("textures/geo/animal/" + entity_name + "/" + entity_name + "_female.png");
            return entity.isMale() ? maleTextureLocation : femaleTextureLocation;
        }
        // Any variant other than NONE is used as is, with no check against a supported list. E.g.
        // "Dodo" gives ".../dodo/variants/dodo_<variant>.png".
        return NewWorld.createIdentifier("textures/entity/animal/" + entity_name + "/variants/" + entity_name + "_" + variant.getName() + ".png");
    }

    @Override
    public ResourceLocation getModelLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
        // The model path never depends on sex or variant.
        return NewWorld.createIdentifier("geo/animal/" + entity_name + "/" + entity_name + ".geo.json");
    }

    @Override
    public ResourceLocation getAnimationLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
        return NewWorld.createIdentifier("animations/animal/" + entity_name + "/" + entity_name + ".animation.json");
    }
}
