/*
 * Configures the lycoptera as an aquatic, extinct NWAnimal from the Cretaceous by passing one
 * AnimalAttributes chain to the superclass constructor. Every stat, variant, colour, bone name and
 * the entity factory is fixed when the instance is built, and no method in the class computes
 * anything at runtime.
 */
package jp.synobex.server.animal.extinct.aquatic.fish;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.extinct.EggType;
import jp.synobex.server.animal.obj.extinct.Era;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.animal.obj.locators.ExtinctTextureLocator;
import jp.synobex.server.animations.extinct.aquatic.fish.LycopteraAnimator;
import jp.synobex.server.entity.extinct.aquatic.fish.lycoptera.LycopteraEntity;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;

public class LycopteraAnimal extends NWAnimal<LycopteraEntity> {
    public LycopteraAnimal() {
        // The chain lists eight supported variants together with setVariantDimorphism, and gives
        // two colour pairs: 0xA29D64 and 0x6A6740 through setColors, and 0xA8BF62 and 0x4C5E3E
        // through setColorsMale. setFactory takes the LycopteraEntity constructor as a method
        // reference, the unique code is "LYC", and addBones supplies nine bone part names, one for
        // each fin plus the skull, spine, tail spine and teeth.
        super(new AnimalAttributes<LycopteraEntity>("lycoptera")
                .setUniqueCode("LYC")
                .addSupportedVariants(NWEntityVariants.TROPICAL, NWEntityVariants.COASTAL, NWEntityVariants.LUX, NWEntityVariants.MAGMA, NWEntityVariants.RIVER, NWEntityVariants.ROCKY_SHALLOWS, NWEntityVariants.JUNGLE, NWEntityVariants.SANDY_SHALLOWS)
                .setVariantDimorphism()
                .setAttackSpeed(1)
                .setAttackDamage(0.5f)
                .setMaxHealth(8)
                .setLocator(new ExtinctTextureLocator<>())
                .setGrowthProgressCap(100)
                .setColors(0xA29D64, 0x6A6740)
                .setColorsMale(0xA8BF62, 0x4C5E3E)
                .setRenderScale(0.1f)
                .setEra(Era.CRETACEOUS)
                .setType(Type.AQUATIC)
                .setEggType(EggType.SMALL_FISH)
                .setMaxHeadRotation(90, 90)
                .setMovementSpeed(0.2f, 1.5f)
                .bucketable()
                .setDimensions(0.2f, 0.15f)
                .setMaxTurnRate(9)
                .persistent()
                .setFactory(LycopteraEntity::new)
                .trackingRange(64)
                .setExtinct()
                .addBones("caudal_fin",
                        "dorsal_fin",
                        "skull",
                        "spine",
                        "tail_spine",
                        "teeth",
                        "anal_fin",
                        "pectoral_fin",
                        "pelvic_fin")
                .setAnimator(new LycopteraAnimator()));
    }
}
