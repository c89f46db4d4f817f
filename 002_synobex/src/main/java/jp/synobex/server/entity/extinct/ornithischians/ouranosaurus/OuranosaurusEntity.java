/*
 * Gives one extinct animal its own ambient, death and hurt sounds on top of the shared
 * NWExtinctBase behaviour. Each override returns the sound held by an NWSounds entry, fetched with
 * get() at the moment the game asks for it.
 */
package jp.synobex.server.entity.extinct.ornithischians.ouranosaurus;

import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.sound.NWSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OuranosaurusEntity extends NWExtinctBase {

    public OuranosaurusEntity(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return NWSounds.OURANOSAURUS_LIVING.get();
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return NWSounds.OURANOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(@NotNull DamageSource pDamageSource) {
        // The damage source is ignored, so every kind of hit plays the same hurt sound.
        return NWSounds.OURANOSAURUS_HURT.get();
    }
}
