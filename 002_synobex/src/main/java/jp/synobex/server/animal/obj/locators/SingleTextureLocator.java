/*
 * Resolves one texture, one geo model and one animation per animal. Each path is built only from
 * the attribute name lowercased with Locale.ROOT, so sex, variant and growth stage never change
 * the result.
 */
package jp.synobex.server.animal.obj.locators;

import java.util.Locale;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.ResourceLocator;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.resources.ResourceLocation;

public class SingleTextureLocator<T extends NWAnimalBase> extends ResourceLocator<T> {
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
        // Example: name Abc gives textures/entity/animal/abc/abc.png; the model and animation
        // follow the same folder pattern under geo and animations.
        return NewWorld.createIdentifier("textures/entity/animal/" + entity_name + "/" + entity_name + ".png");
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
