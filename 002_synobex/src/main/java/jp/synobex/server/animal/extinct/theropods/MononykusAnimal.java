/*
 * Registers the mononykus as an animal type: the constructor builds one AnimalAttributes record
 * under the key "mononykus" and passes it to the NWAnimal base, typed to MononykusEntity. Stats,
 * textures, growth, drops, animation and era data all travel through that single chained builder.
 * Entities are produced by the MononykusEntity constructor reference given to setFactory.
 */
package jp.synobex.server.animal.extinct.theropods;

import jp.synobex.server.animal.obj.DropType;
import jp.synobex.server.animal.obj.DroppableItem;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.extinct.EggType;
import jp.synobex.server.animal.obj.extinct.Era;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.animal.obj.locators.ExtinctTextureLocator;
import jp.synobex.server.animations.extinct.theropods.MononykusAnimations;
import jp.synobex.server.entity.extinct.theropods.mononykus.MononykusEntity;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;

/**
 * The type argument matches the one given to AnimalAttributes in the constructor, so the base
 * class and its attributes refer to the same entity type.
 */
public class MononykusAnimal extends NWAnimal<MononykusEntity> {

  public MononykusAnimal() {
    // Growth scaling, next-stage scaling and size are given only for the INFANT and JUVENILE
    // stages. Bones are added as six named parts. Two feather items, "tail_feathers" and
    // "feathers", are added as RANDOM drops with the values 2 and 3.
    super(new AnimalAttributes<MononykusEntity>("mononykus")
        .setUniqueCode("MNK")
        .addSupportedVariants(
            NWEntityVariants.DESERT,
            NWEntityVariants.GROVE,
            NWEntityVariants.BADLANDS,
            NWEntityVariants.OCEAN,
            NWEntityVariants.REDWOOD,
            NWEntityVariants.SAVANNA,
            NWEntityVariants.TUNDRA,
            NWEntityVariants.VOID)
        .setAttackSpeed(1.0f)
        .setAttackDamage(2.0f)
        .setMaxHealth(15.0)
        .setLocator(new ExtinctTextureLocator<>())
        .setGrowthProgressCap(150)
        .setColors(0x665948, 0x352c1f)
        .setColorsMale(0xd8d4cb, 0x3c342b)
        .setType(Type.OMNIVORE)
        .setRenderScale(0.18f)
        .setEra(Era.CRETACEOUS)
        .setEggType(EggType.ALVAREZSAUR)
        .setMovementSpeed(0.12f, 1.1f)
        .addGrowthStageScaling(NWGrowthStages.INFANT, 0.04f)
        .addGrowthStageScaling(NWGrowthStages.JUVENILE, 0.1f)
        .addGrowthNextStageScaling(NWGrowthStages.INFANT, 0.07f)
        .addGrowthNextStageScaling(NWGrowthStages.JUVENILE, 0.15f)
        .addGrowthStageSize(NWGrowthStages.INFANT, 0.1f, 0.1f)
        .addGrowthStageSize(NWGrowthStages.JUVENILE, 0.4f, 0.4f)
        .setDimensions(0.5f, 0.55f)
        .setMaxTurnRate(12)
        .setMaxHeadRotation(22, 20)
        .persistent()
        .setFactory(MononykusEntity::new)
        .trackingRange(64)
        .setExtinct()
        .addBones("arm_bones",
            "body_bones",
            "leg_bones",
            "neck_vertebrae",
            "skull",
            "tail_vertebrae")
        .additionalItems(new DroppableItem("tail_feathers", 2, DropType.RANDOM))
        .additionalItems(new DroppableItem("feathers", 3, DropType.RANDOM))
        .setAnimator(new MononykusAnimations())
        .setNocturnal()
    );
  }
}
