/*
 * Configures the basilosaurus as an aquatic, extinct mammal from the Paleogene for NWAnimal
 * through one AnimalAttributes chain passed to the superclass constructor. Alongside fixed stats,
 * six variants and seven bone names, the chain adds growth-stage entries for the infant and
 * juvenile stages.
 */
package jp.synobex.server.animal.extinct.aquatic.mammal;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.extinct.Era;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.animal.obj.locators.ExtinctTextureLocator;
import jp.synobex.server.animations.extinct.aquatic.mammal.BasilosaurusAnimator;
import jp.synobex.server.entity.extinct.aquatic.mammal.basilosaurus.BasilosaurusEntity;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;

public class BasilosaurusAnimal extends NWAnimal<BasilosaurusEntity> {
    public BasilosaurusAnimal() {
        // The lycoptera and several of the other animals build ExtinctTextureLocator with no
        // argument, but this one passes false. The setColors and setColorsMale pairs are identical
        // here, both 0x5B6F75 and 0x161E23. INFANT and JUVENILE each get three entries: a size (1
        // by 1, then 2 by 1), a scaling (0.06, then 0.3) and a next-stage scaling (0.3, then 1).
        // The chain calls setMammal and sets no egg type.
        super(new AnimalAttributes<BasilosaurusEntity>("basilosaurus")
                .setUniqueCode("BSL")
                .addSupportedVariants(NWEntityVariants.ABYSSAL, NWEntityVariants.COLD_OCEAN, NWEntityVariants.FROZEN_OCEAN, NWEntityVariants.REEF, NWEntityVariants.RIVER, NWEntityVariants.SANDY_SHALLOWS)
                .setAttackSpeed(1)
                .setAttackDamage(0.5f)
                .setMaxHealth(67)
                .setLocator(new ExtinctTextureLocator<>(false))
                .setGrowthProgressCap(200)
                .setColors(0x5B6F75, 0x161E23)
                .setColorsMale(0x5B6F75, 0x161E23)
                .setRenderScale(1)
                .setEra(Era.PALEOGENE)
                .setType(Type.AQUATIC)
                .setMammal()
                .setMaxHeadRotation(1, 1)
                .setMovementSpeed(0.2f, 1.5f)
                .addGrowthStageSize(NWGrowthStages.INFANT, 1, 1)
                .addGrowthStageScaling(NWGrowthStages.INFANT, 0.06f)
                .addGrowthNextStageScaling(NWGrowthStages.INFANT, 0.3f)
                .addGrowthStageSize(NWGrowthStages.JUVENILE, 2, 1)
                .addGrowthStageScaling(NWGrowthStages.JUVENILE, 0.3f)
                .addGrowthNextStageScaling(NWGrowthStages.JUVENILE, 1)
                .eyeHeight(0.3f)
                .setDimensions(4,2)
                .setMaxTurnRate(6)
                .persistent()
                .setFactory(BasilosaurusEntity::new)
                .trackingRange(128)
                .setExtinct()
                .addBones("front_flipper",
                        "hind_flipper",
                        "ribcage",
                        "skull",
                        "spine",
                        "tail",
                        "tooth")
                .setAnimator(new BasilosaurusAnimator())
        );
    }
}
