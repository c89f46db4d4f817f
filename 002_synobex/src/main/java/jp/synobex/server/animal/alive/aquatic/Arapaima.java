/*
 * Defines the arapaima as a FishAnimal through one chained attribute builder handed to NWAnimal.
 * The chain sets combat stats, spawn-egg colors, movement and turning, scaling, growth cap,
 * bucketing, hitbox, spawn category, factory and animator. It overrides the texture lookup to pick
 * a separate texture for babies.
 */
package jp.synobex.server.animal.alive.aquatic;

import java.util.Locale;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.locators.SingleTextureLocator;
import jp.synobex.server.animations.alive.aquatic.AttackingFishAnimations;
import jp.synobex.server.entity.living.animal.aquatic.FishAnimal;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;

public class Arapaima extends NWAnimal<FishAnimal> {
    public Arapaima() {
        super(new AnimalAttributes<FishAnimal>("arapaima").setAttackSpeed(1f).setAttackDamage(4f).setMaxHealth(12)
                .setLocator(new SingleTextureLocator<FishAnimal>() {
                    @Override
                    public ResourceLocation getTextureLocation(final FishAnimal entity) {
                        // The name is read from the entity's own definition, so the path follows
                        // whatever name that definition holds.
                        final String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
                        // For "arapaima", an adult resolves to
                        // textures/entity/animal/arapaima/arapaima.png and a baby to
                        // textures/entity/animal/arapaima/arapaima_child.png, under the mod's
                        // namespace.
                        return NewWorld.createIdentifier("textures/entity/animal/" + entity_name + "/" + entity_name
                                + (entity.isBaby() ? "_child" : "") + ".png");
                    }
                }).setColors(0x736864, 0x96553F)
                .setMovementSpeed(0.115f, 1.2f).setMaxTurnRate(6).setRenderScale(0.75f).addGrowthStageScaling(NWGrowthStages.INFANT, 0.25f)
                .setMaxHeadRotation(25, 90).setGrowthProgressCap(100).bucketable().setDimensions(1.2f, 0.6f)
                .setCategory(MobCategory.WATER_CREATURE).setFactory(FishAnimal::new).setAnimator(new AttackingFishAnimations()));
    }
}
