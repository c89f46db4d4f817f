/*
 * Defines the butterfly animal by passing one chained AnimalAttributes builder to the NWAnimal
 * constructor, so its values are fixed when the instance is built. The only logic is the texture
 * locator, which rebuilds a per-variant texture path from the entity on every call.
 */
package jp.synobex.server.animal.alive.insects;

import java.util.Locale;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.locators.SingleTextureLocator;
import jp.synobex.server.animations.alive.insect.ButterflyAnimations;
import jp.synobex.server.entity.living.animal.insect.ButterFly;

import net.minecraft.resources.ResourceLocation;

public class ButterflyAnimal extends NWAnimal<ButterFly> {

    public ButterflyAnimal() {
        super(new AnimalAttributes<ButterFly>("butterfly")
                .setAttackSpeed(1)
                .setAttackDamage(15)
                .setMaxHealth(7)
                .setLocator(new SingleTextureLocator<>() {
                    @Override
                    public ResourceLocation getTextureLocation(ButterFly entity) {
                        // The name is read back through the entity's animal rather than written
                        // in, and it is lowercased with Locale.ROOT so the case mapping does not
                        // change with the default locale.
                        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
                        // For the name "butterfly" and a variant whose getName returns "red", this
                        // gives textures/entity/animal/butterfly/butterfly_red.png. The variant
                        // name is used as it is and is not lowercased.
                        return NewWorld.createIdentifier("textures/entity/animal/" + entity_name + "/" + entity_name + "_" + entity.getVariant().getName() + ".png");
                    }
                })
                .setMovementSpeed(0.1f,1)
                .setFlyingSpeed(0.2f)
                .setMaxTurnRate(4)
                .setGrowthProgressCap(100)
                .setMaxHeadRotation(3,3)
                .setRenderScale(0.185f)
                .spawnFar()
                .trackingRange(64)
                .disableDrops()
                .setDimensions(0.3f, 0.3f)
                .setFactory(ButterFly::new)
                .setAnimator(new ButterflyAnimations()));
    }
}
