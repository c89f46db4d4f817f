/*
 * Configures the ouranosaurus as an extinct Cretaceous herbivore for NWAnimal through a single
 * AnimalAttributes chain passed to the superclass constructor. Besides fixed stats, eight
 * variants, two colour pairs and seven bone names, the chain adds growth-stage sizes and scalings
 * for the infant and juvenile stages, and it calls noPush.
 */
package jp.synobex.server.animal.extinct.ornithischians;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.extinct.EggType;
import jp.synobex.server.animal.obj.extinct.Era;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.animal.obj.locators.ExtinctTextureLocator;
import jp.synobex.server.animations.extinct.ornithischians.OuranosaurusAnimations;
import jp.synobex.server.entity.extinct.ornithischians.ouranosaurus.OuranosaurusEntity;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;

public class OuranosaurusAnimal extends NWAnimal<OuranosaurusEntity> {

    public OuranosaurusAnimal() {
        // The growth entries take their stage as the first argument and are spread through the
        // chain rather than grouped. INFANT gets a 0.35 by 0.35 size and a 0.1 scaling. JUVENILE
        // gets a 1.6 by 1.6 size, a 0.4 scaling and a 0.7 next-stage scaling. The chain gives
        // INFANT no next-stage scaling. The full dimensions are 2 by 3.2 with an eye height of
        // 0.75, and the egg type is IGUANODONT.
        super(new AnimalAttributes<OuranosaurusEntity>("ouranosaurus")
                .setUniqueCode("OUR")
                .addSupportedVariants(NWEntityVariants.BADLANDS, NWEntityVariants.CHERRY_BLOSSOM, NWEntityVariants.MANGROVE, NWEntityVariants.MOUNTAIN, NWEntityVariants.OCEAN, NWEntityVariants.RAINFOREST, NWEntityVariants.SAVANNA, NWEntityVariants.SWAMP)
                .setAttackSpeed(1)
                .setAttackDamage(15)
                .setMaxHealth(86)
                .setLocator(new ExtinctTextureLocator<>())
                .setGrowthProgressCap(200)
                .setColors(0x624827, 0x1E150C)
                .setColorsMale(0x7E8484, 0x26231F)
                .setRenderScale(1)
                .noPush()
                .setEra(Era.CRETACEOUS)
                .setType(Type.HERBIVORE)
                .setEggType(EggType.IGUANODONT)
                .setMovementSpeed(0.2f, 1.5f)
                .addGrowthStageSize(NWGrowthStages.INFANT, 0.35f, 0.35f)
                .addGrowthStageSize(NWGrowthStages.JUVENILE, 1.6f, 1.6f)
                .addGrowthStageScaling(NWGrowthStages.INFANT, 0.1f)
                .eyeHeight(0.75f)
                .addGrowthNextStageScaling(NWGrowthStages.JUVENILE, 0.7f)
                .addGrowthStageScaling(NWGrowthStages.JUVENILE, 0.4f)
                .setDimensions(2, 3.2f)
                .setMaxTurnRate(12)
                .setMaxHeadRotation(22,20)
                .persistent()
                .setFactory(OuranosaurusEntity::new)
                .trackingRange(64)
                .setExtinct()
                .addBones("body_bones",
                        "front_leg_bones",
                        "hind_leg_bones",
                        "neck_vertebrae",
                        "skull",
                        "tail_vertebrae",
                        "teeth")
                .setAnimator(new OuranosaurusAnimations())
        );
    }
}
