/*
 * A flying insect whose clinging state is decided only on the server in aiStep and reaches clients
 * through the synced ATTACHED and ATTACHED_DIR values. Each tick while unattached it may settle on
 * an adjacent sturdy face. While attached it is held still and lets go when the support goes away,
 * a player is near, or by chance. The variant comes from the biome at spawn, and it is saved to
 * NBT along with the attachment, so a reloaded butterfly keeps both. getNetItem turns the variant
 * into the matching filled net.
 */
package jp.synobex.server.entity.living.animal.insect;

import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.insect.ai.ButterflyFlyGoal;
import jp.synobex.server.entity.objects.enums.NWButterflyVariant;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A butterfly: it flutters about, now and then settles on a wall or a ceiling, and flies off
 * again when hurt, when a player comes close or when its block is gone. It can be caught with a
 * butterfly net.
 */
public class ButterFly extends NWAnimalBase {
    /**
     * Variant kept as its numeric id; getVariant and setVariant convert through
     * NWButterflyVariant.
     */
    private static final EntityDataAccessor<Integer> BUTTERFLY_VARIANT = SynchedEntityData.defineId(ButterFly.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> ATTACHED = SynchedEntityData.defineId(ButterFly.class, EntityDataSerializers.BOOLEAN);
    /**
     * Side of the butterfly on which the block it clings to lies; UP means a ceiling.
     */
    private static final EntityDataAccessor<Direction> ATTACHED_DIR = SynchedEntityData.defineId(ButterFly.class, EntityDataSerializers.DIRECTION);
    /**
     * Order counts: the ceiling is tried first, then the four walls, and the first sturdy one
     * wins. DOWN is absent, so it never settles on a floor this way.
     */
    private static final Direction[] ATTACHABLE = new Direction[]{Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};

    public ButterFly(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
        // Turns at most 20 degrees a tick; true makes it hover in place rather than fall when it
        // has nowhere to go.
        this.moveControl = new FlyingMoveControl(this, 20, true);
    }

    @Override
    protected @NotNull PathNavigation createNavigation(@NotNull Level pLevel) {
        return new FlyingPathNavigation(this, pLevel);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new ButterflyFlyGoal(this, 1.0D));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        pBuilder.define(BUTTERFLY_VARIANT, NWButterflyVariant.BLUE_MORPHO.getId());
        pBuilder.define(ATTACHED, false);
        pBuilder.define(ATTACHED_DIR, Direction.UP);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Attachment is changed only on the server; clients follow the synced values.
        if (this.level().isClientSide) {
            return;
        }
        if (this.isAttached()) {
            // Motion is zeroed every tick so the butterfly stays on its block.
            this.setDeltaMovement(Vec3.ZERO);
            BlockPos support = this.blockPosition().relative(this.getAttachedDir());
            // Lets go when the support's face toward the butterfly is no longer sturdy, a player
            // is within 3 blocks, or on a 1-in-600 roll, which is about once per 30 seconds at 20
            // ticks a second.
            if (!this.level().getBlockState(support).isFaceSturdy(this.level(), support, this.getAttachedDir().getOpposite())
                    || this.level().getNearestPlayer(this, 3.0D) != null || this.getRandom().nextInt(600) == 0) {
                // The direction is kept as it was; only the flag is cleared.
                this.setAttached(false, this.getAttachedDir());
            }
        } else if (this.getRandom().nextInt(80) == 0) {
            // Settles on the first solid wall or ceiling right beside it.
            for (Direction direction : ATTACHABLE) {
                BlockPos support = this.blockPosition().relative(direction);
                // For EAST the support is the block at x+1, and its WEST face must be sturdy.
                if (this.level().getBlockState(support).isFaceSturdy(this.level(), support, direction.getOpposite())) {
                    // Stopping the path keeps the fly goal from pulling it off the wall.
                    this.getNavigation().stop();
                    this.setAttached(true, direction);
                    break;
                }
            }
        }
    }

    @Override
    public boolean hurt(@NotNull DamageSource pSource, float pAmount) {
        if (!this.level().isClientSide) {
            // Any hit on the server knocks it loose before the damage is handled, even if the hit
            // then does no damage.
            this.setAttached(false, this.getAttachedDir());
        }
        return super.hurt(pSource, pAmount);
    }

    @Override
    public boolean causeFallDamage(float pFallDistance, float pMultiplier, @NotNull DamageSource pSource) {
        // Never takes fall damage.
        return false;
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor pLevel, @NotNull DifficultyInstance pDifficulty, @NotNull MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnGroupData) {
        // The variant is set from the spawn position's biome before the parent finishes the spawn.
        this.setVariant(NWButterflyVariant.fromBiome(pLevel.getBiome(this.blockPosition())));
        return super.finalizeSpawn(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        pCompound.putInt("nw.butterfly.variant", this.getVariant().getId());
        pCompound.putBoolean("nw.butterfly.attached", this.isAttached());
        // The direction is stored as its 3D data value (0 to 5) and read back with
        // from3DDataValue.
        pCompound.putInt("nw.butterfly.attachedDir", this.getAttachedDir().get3DDataValue());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        this.setVariant(NWButterflyVariant.byId(pCompound.getInt("nw.butterfly.variant")));
        // A missing tag reads as 0 or false: the butterfly loads unattached with direction DOWN.
        this.setAttached(pCompound.getBoolean("nw.butterfly.attached"), Direction.from3DDataValue(pCompound.getInt("nw.butterfly.attachedDir")));
    }

    public NWButterflyVariant getVariant() {
        return NWButterflyVariant.byId(this.entityData.get(BUTTERFLY_VARIANT));
    }

    public void setVariant(NWButterflyVariant variant) {
        this.entityData.set(BUTTERFLY_VARIANT, variant.getId());
    }

    public boolean isAttached() {
        return this.entityData.get(ATTACHED);
    }

    public Direction getAttachedDir() {
        return this.entityData.get(ATTACHED_DIR);
    }

    public void setAttached(boolean attached, Direction direction) {
        this.entityData.set(ATTACHED, attached);
        // Both values are set together, so clients never see a flag paired with a stale direction.
        this.entityData.set(ATTACHED_DIR, direction);
    }

    public boolean isFlying() {
        // Flying means neither clinging nor standing on the ground.
        return !this.isAttached() && !this.onGround();
    }

    /**
     * The filled net of this butterfly's variant.
     */
    public ItemStack getNetItem() {
        // A stack of one of the variant's registered net item.
        return new ItemStack(this.getVariant().getItemRegistry().get());
    }
}
