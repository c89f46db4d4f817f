/*
 * A hanging mural whose variant id is synced. Any change to it rebuilds the bounding box from the
 * variant's width and height. The facing is saved to NBT and sent in the spawn packet as packet
 * data, so both sides agree on the box. Breaking it drops the variant's item unless the breaker is
 * a player with infinite materials.
 */
package jp.synobex.server.entity.other.sign;

import jp.synobex.server.block.obj.enums.MuralVariant;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A mural hung on a wall like a painting; its size comes from its MuralVariant.
 */
public class NWMuralSignEntity extends HangingEntity {

    /**
     * Variant id, default 0, read back with MuralVariant.fromID.
     */
    private static final EntityDataAccessor<Integer> MURAL_TYPE = SynchedEntityData.defineId(NWMuralSignEntity.class, EntityDataSerializers.INT);

    public NWMuralSignEntity(EntityType<? extends HangingEntity> pEntityType, Level pLevel, BlockPos pPos) {
        super(pEntityType, pLevel, pPos);
    }

    public NWMuralSignEntity(EntityType<NWMuralSignEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected @NotNull AABB calculateBoundingBox(@NotNull BlockPos pPos, @NotNull Direction pDirection) {
        // The block centre is pulled 0.46875 back toward the wall, leaving it 0.03125 off the wall
        // face, which is half the 0.0625 thickness.
        Vec3 vec3 = Vec3.atCenterOf(pPos).relative(pDirection, -0.46875);
        MuralVariant muralVariant = this.getVariant();
        // Even sizes shift the centre half a block, so the mural straddles block boundaries: width
        // 2 gives 0.5, width 3 gives 0.
        double d0 = this.offsetForPaintingSize(muralVariant.getWidth());
        double d1 = this.offsetForPaintingSize(muralVariant.getHeight());
        // The width offset goes to the counter-clockwise side of the facing, and the height offset
        // goes up.
        Direction direction = pDirection.getCounterClockWise();
        Vec3 vec31 = vec3.relative(direction, d0).relative(Direction.UP, d1);
        Direction.Axis direction$axis = pDirection.getAxis();
        // The box is 0.0625 thick along the facing axis and spans the width along the other
        // horizontal axis; facing north (Z axis) gives width by height by 0.0625.
        double d2 = direction$axis == Direction.Axis.X ? 0.0625 : muralVariant.getWidth();
        double d3 = muralVariant.getHeight();
        double d4 = direction$axis == Direction.Axis.Z ? 0.0625 : muralVariant.getWidth();
        return AABB.ofSize(vec31, d2, d3, d4);
    }

    private double offsetForPaintingSize(int pSize) {
        return pSize % 2 == 0 ? 0.5 : 0.0;
    }

    @Override
    public void dropItem(@Nullable Entity pEntity) {
        if (this.level().getGameRules().getBoolean(GameRules.RULE_DOENTITYDROPS)) {
            this.playSound(SoundEvents.PAINTING_BREAK, 1.0F, 1.0F);
            // The break sound plays whenever drops are on; only the item is held back for a player
            // with infinite materials.
            if (!(pEntity instanceof Player player && player.hasInfiniteMaterials())) {
                this.spawnAtLocation(this.getVariant().getItem());
            }
        }
    }

    @Override
    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> pKey) {
        if (MURAL_TYPE.equals(pKey)) {
            // Runs on both sides when the variant arrives, so the box always matches the current
            // variant.
            this.recalculateBoundingBox();
        }
    }

    public void setVariant(MuralVariant variant) {
        this.entityData.set(MURAL_TYPE, variant.getId());
    }

    @Override
    public void setDirection(@NotNull Direction pFacingDirection) {
        super.setDirection(pFacingDirection);
    }

    /**
     * Takes a raw id without checking it; getVariant resolves it through fromID.
     */
    public void setVariant(int variant) {
        this.entityData.set(MURAL_TYPE, variant);
    }

    public MuralVariant getVariant() {
        return MuralVariant.fromID(this.entityData.get(MURAL_TYPE));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        pCompound.putInt("variant", this.getVariant().getId());
        // The facing is saved as its 2D data value in one byte.
        pCompound.putByte("facing", (byte)this.direction.get2DDataValue());
        super.addAdditionalSaveData(pCompound);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        this.setVariant(pCompound.getInt("variant"));
        // The facing is restored before the parent reads its data; setDirection then applies it
        // again.
        this.direction = Direction.from2DDataValue(pCompound.getByte("facing"));
        super.readAdditionalSaveData(pCompound);
        this.setDirection(this.direction);
    }

    @Override
    public void playPlacementSound() {
        this.playSound(SoundEvents.PAINTING_PLACE, 1.0F, 1.0F);
    }

    @Override
    public void moveTo(double pX, double pY, double pZ, float pYaw, float pPitch) {
        // Position is set directly with no rotation or interpolation, so the mural snaps to place.
        this.setPos(pX, pY, pZ);
    }

    @Override
    public void lerpTo(double pX, double pY, double pZ, float pYRot, float pXRot, int pSteps) {
        // Client updates likewise jump straight to the new position.
        this.setPos(pX, pY, pZ);
    }

    @Override
    public @NotNull Vec3 trackingPosition() {
        // Tracked by the lower corner of the block it hangs on.
        return Vec3.atLowerCornerOf(this.pos);
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> getAddEntityPacket(@NotNull ServerEntity pEntity) {
        // The facing's 3D data value rides in the packet's data field and is read back in
        // recreateFromPacket.
        return new ClientboundAddEntityPacket(this, this.direction.get3DDataValue(), this.getPos());
    }

    @Override
    public void recreateFromPacket(@NotNull ClientboundAddEntityPacket pPacket) {
        super.recreateFromPacket(pPacket);
        this.setDirection(Direction.from3DDataValue(pPacket.getData()));
    }

    public ItemStack getPickResult() {
        // Pick-block gives the variant's item.
        return new ItemStack(this.getVariant().getItem().asItem());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        // The variant id starts at 0 until setVariant is called.
        pBuilder.define(MURAL_TYPE, 0);
    }
}
