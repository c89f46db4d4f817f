/*
 * Arrow-like projectile whose hit behaviour depends on its pickup item. A dart carrying the
 * tranquilizer dart item calls tranquilize on an NWAnimalBase target or gives any other living
 * target four status effects, then removes itself; any other dart takes the usual arrow hit path.
 * A synced lethal flag is defined, switched on by setIsLethal and saved under "dart.lethal". On
 * the client, each tick adds white smoke particles.
 */
package jp.synobex.server.entity.other;

import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DartEntity extends AbstractArrow {
    /**
     * Registered against DartEntity so the flag travels with the entity's synced data to clients;
     * it starts false in defineSynchedData.
     */
    public static final EntityDataAccessor<Boolean> IS_LETHAL = SynchedEntityData.defineId(DartEntity.class, EntityDataSerializers.BOOLEAN);

    public DartEntity(final EntityType<? extends AbstractArrow> entityType, final double x, final double y,
                      final double z, final Level level, final ItemStack pickupItemStack,
                      @Nullable final ItemStack firedFromWeapon) {
        super(entityType, x, y, z, level, pickupItemStack, firedFromWeapon);
    }

    public DartEntity(final EntityType<? extends AbstractArrow> entityType, final LivingEntity owner,
                      final Level level, final ItemStack pickupItemStack,
                      @Nullable final ItemStack firedFromWeapon) {
        super(entityType, owner, level, pickupItemStack, firedFromWeapon);
    }

    public DartEntity(final EntityType<DartEntity> entityEntityType, final Level level) {
        super(entityEntityType, level);
    }

    @Override
    protected void defineSynchedData(final SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(IS_LETHAL, false);
    }

    /**
     * The flag can only be turned on here; reading a save can set it back to false.
     */
    public void setIsLethal() {
        this.entityData.set(IS_LETHAL, true);
    }

    @Override
    protected void onHitEntity(final @NotNull EntityHitResult result) {
        // The tranquilizer path never calls super.onHitEntity, so it deals no arrow damage; if the
        // target is neither an NWAnimalBase nor a LivingEntity, nothing happens and the dart stays
        // alive.
        if (this.getPickupItem().is(NWItems.DART_TRANQUILIZER)) {
            if (result.getEntity() instanceof NWAnimalBase nwAnimalBase) {
                nwAnimalBase.tranquilize();
                this.kill();
            } else if (result.getEntity() instanceof LivingEntity living) {
                // Each effect lasts 200 ticks, ten seconds at 20 ticks per second; amplifiers are
                // zero-based, so 2 is level III and 8 is level IX.
                living.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 200, 2));
                living.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 200, 8));
                living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 8));
                living.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 1));
                this.kill();
            }
        } else {
            // A lethal dart hits like an arrow, with the gun's tier damage.
            super.onHitEntity(result);
        }
    }

    @Override
    public @NotNull ItemStack getPickupItem() {
        return super.getPickupItem();
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide) {
            if (this.inGround) {
                // Once stuck, one puff on every fifth in-ground tick (inGroundTime 0, 5, 10 and so
                // on); in flight, two puffs every tick.
                if (this.inGroundTime % 5 == 0) {
                    this.makeParticle(1);
                }
            } else {
                this.makeParticle(2);
            }
        }
    }

    /**
     * Particles spawn at random points within the dart's box with zero velocity; an amount of zero
     * or less adds none.
     */
    private void makeParticle(final int particleAmount) {
        if (particleAmount > 0) {
            for (int j = 0; j < particleAmount; ++j) {
                this.level().addParticle(ParticleTypes.WHITE_SMOKE, this.getRandomX(0.5), this.getRandomY(), this.getRandomZ(0.5), 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    public void addAdditionalSaveData(final @NotNull CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // The key must match the one readAdditionalSaveData reads; a save without it reads back
        // false.
        compound.putBoolean("dart.lethal", this.entityData.get(IS_LETHAL));
    }

    @Override
    public void readAdditionalSaveData(final @NotNull CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        this.entityData.set(IS_LETHAL, compound.getBoolean("dart.lethal"));
    }

    @Override
    protected @NotNull ItemStack getDefaultPickupItem() {
        return new ItemStack(NWItems.DART.asItem());
    }
}
