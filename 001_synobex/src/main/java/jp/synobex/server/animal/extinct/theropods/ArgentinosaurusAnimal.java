/*
 * Registers the argentinosaurus as an extinct animal through a single attribute chain passed to
 * NWAnimal, with six supported variants and a seven-entry bone list; no animator is overridden
 * here.
 */
package jp.synobex.server.animal.extinct.theropods;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.locators.ExtinctTextureLocator;
import jp.synobex.server.entity.extinct.ArgetinosaurusEntiy;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;

public class ArgentinosaurusAnimal extends NWAnimal<ArgetinosaurusEntiy> {
    public ArgentinosaurusAnimal() {
        // setColors takes the default pair of integer colour values and setColorsMale the male
        // pair; the other calls each set one attribute as named.
        super(new AnimalAttributes<ArgetinosaurusEntiy>("argentinosaurus")
                .addSupportedVariants(NWEntityVariants.AQUA, NWEntityVariants.DAWN, NWEntityVariants.MAGMA, NWEntityVariants.MIDNIGHT, NWEntityVariants.RAINFOREST, NWEntityVariants.SKY)
                .setAttackSpeed(1).setAttackDamage(15).setMaxHealth(150)
                .setLocator(new ExtinctTextureLocator<ArgetinosaurusEntiy>())
                .setColors(4934229, 13688033)
                .setColorsMale(6513791, 11712964)
                .setRenderScale(3.5f)
                .setMovementSpeed(0.12f, 1.1f)
                .setDimensions(7f, 16f, false)
                .setMaxTurnRate(12)
                .setMaxHeadRotation(5, 10)
                .persistent()
                .setFactory(ArgetinosaurusEntiy::new)
                .setExtinct()
                .addBones("body_bones", "front_leg", "hind_leg", "neck_vertebrae", "skull", "tail_bones", "tooth"));
    }
}
