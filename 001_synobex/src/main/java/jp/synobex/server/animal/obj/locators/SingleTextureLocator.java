/*
 * Maps an animal to one texture, one model and one animation file, each named after its lowercased
 * animal name and never varying by sex, variant or growth stage; e.g. "Dodo" gives
 * "textures/entity/animal/dodo/dodo.png".
 */
package jp.synobex.server.animal.obj.locators;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.ResourceLocator;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.resources.ResourceLocation;

public class SingleTextureLocator<T extends NWAnimalBase> extends ResourceLocator<T> {
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
        return NewWorld.createIdentifier("textures/entity/animal/" + entity_name + "/" + entity_name + ".png");
    }

    @Override
    public ResourceLocation getModelLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
        // Same path layout as GenderTextureLocator's model, so both locators read the same file
        // for a given name.
        return NewWorld.createIdentifier("geo/animal/" + entity_name + "/" + entity_name + ".geo.json");
    }

    @Override
    public ResourceLocation getAnimationLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
        return NewWorld.createIdentifier("animations/animal/" + entity_name + "/" + entity_name + ".animation.json");
    }
}
