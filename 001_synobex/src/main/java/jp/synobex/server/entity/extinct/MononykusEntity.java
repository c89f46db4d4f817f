/*
 * An extinct-animal entity that keeps the growth, drop, breeding and AI behaviour of the extinct
 * base and only swaps in its own ambient, death and hurt sounds. Each sound is fetched from the
 * mod's sound registry each time the game asks for it.
 */
package jp.synobex.server.entity.extinct;

import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.sound.NWSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MononykusEntity extends NWExtinctBase {
    public MononykusEntity(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return NWSounds.MONONYKUS_LIVING.get();
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return NWSounds.MONONYKUS_DEATH.get();
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        // The same hurt sound plays whatever the damage source is.
        return NWSounds.MONONYKUS_HURT.get();
    }

}
