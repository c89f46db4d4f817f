/*
 * Resolves texture, eyelid overlay, geo model and animation locations for extinct animals by
 * joining the animal's lowercased attribute name with its growth stage, variant and sex. Texture
 * and eyelid lookups share one decision tree. Adults whose variant is not NONE and is listed in
 * the attributes' supported variants read from a variants folder, split by sex only when
 * isDimorphismInVariants holds. Other adults use the stage texture, split by sex only when
 * hasGenders is set, and non-adults always get one unsexed stage texture. Eyelid paths are the
 * texture paths with _eyelid before .png.
 */
package jp.synobex.server.animal.obj.locators;

import java.util.Locale;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.ResourceLocator;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.objects.enums.NWEntityVariant;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;

import net.minecraft.resources.ResourceLocation;

public class ExtinctTextureLocator<T extends NWExtinctBase> extends ResourceLocator<T> {
    /**
     * When false, adults without a usable variant get a single texture instead of _male and
     * _female files; it has no effect on variant textures or non-adult stages.
     */
    private final boolean hasGenders;

    /**
     * The no-argument form assumes separate male and female textures.
     */
    public ExtinctTextureLocator(){this(true);}
    public ExtinctTextureLocator(boolean gendered)
    {
        this.hasGenders = gendered;
    }

    @Override
    public ResourceLocation getTextureLocation(T dinosaur) {
        String entity_name = dinosaur.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
        String growthStage = dinosaur.getGrowthStage().getGrowthStageName();
        ResourceLocation maleTextureLocation;
        ResourceLocation femaleTextureLocation;

        if(dinosaur.getGrowthStage() == NWGrowthStages.ADULT) {
            NWEntityVariant variant = dinosaur.getVariantByType();

            // The NONE check compares by reference. A variant that the attributes do not list as
            // supported falls back to the plain stage texture below rather than to a variants
            // path.
            if (variant != NWEntityVariants.NONE.getVariant() && dinosaur.getAnimal().getAnimalAttributes().getSupportedVariants().contains(variant)) {
                if(dinosaur.getAnimal().getAnimalAttributes().isDimorphismInVariants())
                {
                    // Example: attribute name Abc, variant named v, male adult with dimorphism
                    // gives textures/entity/animal/extinct/abc/variants/abc_adult_v_male.png.
                    maleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/variants/" + entity_name + "_adult_" + variant.getName() + "_male.png");
                    femaleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/variants/" + entity_name + "_adult_" + variant.getName() + "_female.png");

                    // Both paths are built first and isMale picks one, so any animal that is not
                    // male gets the female file.
                    return (dinosaur.isMale() ? maleTextureLocation : femaleTextureLocation);
                }
                else
                {
                    return NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/variants/" + entity_name + "_adult_" + variant.getName() + ".png");
                }
            }
            else
            {
                if(!hasGenders)
                {
                    // Example: name Abc with stage name s gives
                    // textures/entity/animal/extinct/abc/abc_s.png.
                    return NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + ".png");
                }
                else
                {
                    maleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + "_male.png");
                    femaleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + "_female.png");

                    return (dinosaur.isMale() ? maleTextureLocation : femaleTextureLocation);
                }
            }
        }
        else
        {
            // Non-adults skip variants and sex entirely, sharing one texture per stage.
            return NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + ".png");
        }
    }
    @Override
    public ResourceLocation getEyelidLocation(T dinosaur) {
        String entity_name = dinosaur.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
        String growthStage = dinosaur.getGrowthStage().getGrowthStageName();
        ResourceLocation maleTextureLocation;
        ResourceLocation femaleTextureLocation;

        if(dinosaur.getGrowthStage() == NWGrowthStages.ADULT) {
            NWEntityVariant variant = dinosaur.getVariantByType();

            // This is the same test as the texture path, so an eyelid always comes from the same
            // branch as its skin.
            if (variant != NWEntityVariants.NONE.getVariant() && dinosaur.getAnimal().getAnimalAttributes().getSupportedVariants().contains(variant)) {
                if(dinosaur.getAnimal().getAnimalAttributes().isDimorphismInVariants())
                {
                    maleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/variants/" + entity_name + "_adult_" + variant.getName() + "_male_eyelid.png");
                    femaleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/variants/" + entity_name + "_adult_" + variant.getName() + "_female_eyelid.png");

                    return (dinosaur.isMale() ? maleTextureLocation : femaleTextureLocation);
                }
                else
                {
                    return NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/variants/" + entity_name + "_adult_" + variant.getName() + "_eyelid.png");
                }
            }
            else
            {
                if(!hasGenders)
                {
                    return NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + "_eyelid.png");
                }
                else
                {
                    maleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + "_male_eyelid.png");
                    femaleTextureLocation = NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + "_female_eyelid.png");

                    return (dinosaur.isMale() ? maleTextureLocation : femaleTextureLocation);
                }
            }
        }
        else
        {
            return NewWorld.createIdentifier("textures/entity/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + "_eyelid.png");
        }
    }

    @Override
    public ResourceLocation getModelLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
        String growthStage = entity.getGrowthStage().getGrowthStageName();
        // One geo model per growth stage, so every stage name needs its own .geo.json file.
        return NewWorld.createIdentifier("geo/animal/extinct/" + entity_name + "/" + entity_name + "_" + growthStage + ".geo.json");
    }

    @Override
    public ResourceLocation getDefaultModelLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
        // Fixed to the _adult model whatever the current stage is.
        return NewWorld.createIdentifier("geo/animal/extinct/" + entity_name + "/" + entity_name + "_adult.geo.json");
    }

    @Override
    public ResourceLocation getAnimationLocation(T entity) {
        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
        // One animation file per animal, shared by all growth stages.
        return NewWorld.createIdentifier("animations/animal/extinct/" + entity_name + "/" + entity_name + ".animation.json");
    }
}
