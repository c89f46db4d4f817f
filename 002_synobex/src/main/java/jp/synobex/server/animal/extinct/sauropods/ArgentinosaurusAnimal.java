/*
 * Configures the argentinosaurus as an extinct herbivore for NWAnimal through one AnimalAttributes
 * chain passed to the superclass constructor. The chain fixes its stats, six variants, two colour
 * pairs, the SAUROPOD egg type, the entity factory and seven bone names.
 */
package jp.synobex.server.animal.extinct.sauropods;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.extinct.EggType;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.animal.obj.locators.ExtinctTextureLocator;
import jp.synobex.server.entity.extinct.sauropods.argentinosaurus.ArgentinosaurusEntity;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;

public class ArgentinosaurusAnimal extends NWAnimal<ArgentinosaurusEntity>{
    public ArgentinosaurusAnimal() {
         // Among the animals shown here, this one has the highest values for growth progress cap
         // (500), render scale (3.5), dimensions (7 by 16) and max health (180). Its movement
         // speeds of 0.12 and 1.1 and its SAUROPOD egg type are the same as the nigersaurus. The
         // male colour pair 0x63647F and 0xB2B9C4 differs from the default pair 0x4B4A55 and
         // 0xD0DCE1.
         super(new AnimalAttributes<ArgentinosaurusEntity>("argentinosaurus")
                 .setUniqueCode("ARG")
                 .addSupportedVariants(NWEntityVariants.AQUA, NWEntityVariants.DAWN, NWEntityVariants.MAGMA, NWEntityVariants.MIDNIGHT, NWEntityVariants.RAINFOREST, NWEntityVariants.SKY)
                 .setAttackSpeed(1)
                 .setAttackDamage(15)
                 .setMaxHealth(180)
                 .setLocator(new ExtinctTextureLocator<>())
                 .setGrowthProgressCap(500)
                 .setColors(0x4B4A55, 0xD0DCE1)
                 .setType(Type.HERBIVORE)
                 .setEggType(EggType.SAUROPOD)
                 .setColorsMale(
                         0x63647F, 0xB2B9C4
                 )
                 .setRenderScale(3.5f)
                 .setMovementSpeed(0.12f, 1.1f)
                 .setDimensions(7, 16)
                 .setMaxTurnRate(12)
                 .setMaxHeadRotation(5, 10)
                 .persistent()
                 .setFactory(ArgentinosaurusEntity::new)
                 .setExtinct()
                 .addBones("body_bones",
                         "front_leg",
                         "hind_leg",
                         "neck_vertebrae",
                         "skull",
                         "tail_vertebrae",
                         "tooth")
         );
    }
}
