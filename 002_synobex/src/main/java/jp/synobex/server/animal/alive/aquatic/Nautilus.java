/*
 * Defines the nautilus as a persistent, bucketable NautilusE entity in the underground water
 * creature category, animated by NautilusAnimations.
 */
package jp.synobex.server.animal.alive.aquatic;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.locators.SingleTextureLocator;
import jp.synobex.server.animations.alive.aquatic.NautilusAnimations;
import jp.synobex.server.entity.living.animal.aquatic.NautilusE;

import net.minecraft.world.entity.MobCategory;

public class Nautilus extends NWAnimal<NautilusE> {
    public Nautilus() {
        // Uses the locator's default texture lookup without a baby override, unlike the two fish
        // definitions.
        super(new AnimalAttributes<NautilusE>("nautilus").setAttackSpeed(1f).setAttackDamage(1f).setMaxHealth(12)
                .setLocator(new SingleTextureLocator<>()).setColors(0xC9BFAF, 0xAE4635)
                .setMovementSpeed(0.15f, 1.2f).persistent().setMaxTurnRate(5).setRenderScale(0.75f).setMaxHeadRotation(25, 90)
                .bucketable().setGrowthProgressCap(100).setDimensions(0.5f, 0.6f)
                .setCategory(MobCategory.UNDERGROUND_WATER_CREATURE).setFactory(NautilusE::new).setAnimator(new NautilusAnimations()));
    }
}
