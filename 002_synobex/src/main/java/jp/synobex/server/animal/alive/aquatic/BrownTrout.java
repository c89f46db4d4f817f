/*
 * Defines the brown trout with the same attribute chain as the arapaima. It is faster, turns more
 * sharply, renders much smaller and has a smaller hitbox. Its factory builds BrownTroutEntity
 * instances, while the definition stays typed as FishAnimal. The texture lookup picks a separate
 * texture for babies.
 */
package jp.synobex.server.animal.alive.aquatic;

import java.util.Locale;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.locators.SingleTextureLocator;
import jp.synobex.server.animations.alive.aquatic.AttackingFishAnimations;
import jp.synobex.server.entity.living.animal.aquatic.BrownTroutEntity;
import jp.synobex.server.entity.living.animal.aquatic.FishAnimal;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;

public class BrownTrout extends NWAnimal<FishAnimal> {
    public BrownTrout() {
        super(new AnimalAttributes<FishAnimal>("brown_trout").setAttackSpeed(1f).setAttackDamage(4f).setMaxHealth(12)
                .setLocator(new SingleTextureLocator<FishAnimal>() {
                    @Override
                    public ResourceLocation getTextureLocation(final FishAnimal entity) {
                        // The name comes from the entity's own definition rather than a constant,
                        // so the path stays tied to that name.
                        final String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
                        // For "brown_trout", an adult resolves to
                        // textures/entity/animal/brown_trout/brown_trout.png and a baby to
                        // textures/entity/animal/brown_trout/brown_trout_child.png.
                        return NewWorld.createIdentifier("textures/entity/animal/" + entity_name + "/" + entity_name
                                + (entity.isBaby() ? "_child" : "") + ".png");
                    }
                }).setColors(0xAE8C2D, 0x65452D)
                .setMovementSpeed(0.195f, 1.2f).setMaxTurnRate(8).setRenderScale(0.2f).addGrowthStageScaling(NWGrowthStages.INFANT, 0.1f)
                .setMaxHeadRotation(25, 90).bucketable().setGrowthProgressCap(100).setDimensions(0.8f, 0.6f)
                .setCategory(MobCategory.WATER_CREATURE).setFactory(BrownTroutEntity::new).setAnimator(new AttackingFishAnimations()));
    }
}
