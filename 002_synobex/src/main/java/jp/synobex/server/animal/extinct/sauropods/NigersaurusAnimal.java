/*
 * Configures the nigersaurus as an extinct herbivore for NWAnimal through one AnimalAttributes
 * chain passed to the superclass constructor. The chain fixes its stats, seven variants, two
 * colour pairs, the SAUROPOD egg type, the animator, the entity factory and seven bone names.
 */
package jp.synobex.server.animal.extinct.sauropods;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.extinct.EggType;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.animal.obj.locators.ExtinctTextureLocator;
import jp.synobex.server.animations.extinct.sauropods.NigersaurusAnimations;
import jp.synobex.server.entity.extinct.sauropods.nigersaurus.NigersaurusEntiy;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;

public class NigersaurusAnimal extends NWAnimal<NigersaurusEntiy> {
    public NigersaurusAnimal() {
        // The chain sets the male colours before the default ones. The two pairs share 0xA39770
        // and differ only in the second value, 0x79844F for males and 0x7A8063 otherwise.
        // setFactory refers to NigersaurusEntiy::new, which uses the entity class name exactly as
        // it is spelled. The growth progress cap is 250, the render scale 0.5 and the dimensions 2
        // by 2.4.
        super(new AnimalAttributes<NigersaurusEntiy>("nigersaurus")
                .setUniqueCode("NGR")
                .addSupportedVariants(NWEntityVariants.CAVE, NWEntityVariants.JUNGLE, NWEntityVariants.MOUNTAIN, NWEntityVariants.OAK, NWEntityVariants.OCEAN, NWEntityVariants.SAVANNA, NWEntityVariants.SWAMP)
                .setAttackSpeed(1)
                .setAttackDamage(7)
                .setMaxHealth(100)
                .setLocator(new ExtinctTextureLocator<>())
                .setGrowthProgressCap(250)
                .setColorsMale(0xA39770, 0x79844F)
                .setColors(0xA39770, 0x7A8063)
                .setType(Type.HERBIVORE)
                .setEggType(EggType.SAUROPOD)
                .setRenderScale(0.5f)
                .setMovementSpeed(0.12f, 1.1f)
                .setDimensions(2, 2.4f)
                .setMaxTurnRate(3)
                .setMaxHeadRotation(2, 10)
                .persistent()
                .setFactory(NigersaurusEntiy::new)
                .setAnimator(new NigersaurusAnimations())
                .setExtinct()
                .addBones("body_bones",
                        "front_leg",
                        "hind_leg",
                        "neck_vertebrae",
                        "skull",
                        "tail_vertebrae",
                        "teeth")
        );
    }
}
