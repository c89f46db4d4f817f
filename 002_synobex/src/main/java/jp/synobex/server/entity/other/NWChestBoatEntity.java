/*
 * A vanilla chest boat that also carries this mod's wood type as a synced NWBoatEntity.ModType.
 * The type is synced as its ordinal, saved to NBT by name and used to choose the dropped item.
 */
package jp.synobex.server.entity.other;

import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.item.NWItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Chest boat made of one of this mod's woods; the wood type is kept like in NWBoatEntity.
 */
public class NWChestBoatEntity extends ChestBoat {

    /**
     * Synced as the ModType ordinal, so reordering the enum changes what a live value means; saves
     * use the name instead.
     */
    private static final EntityDataAccessor<Integer> BOAT_TYPE = SynchedEntityData.defineId(NWChestBoatEntity.class, EntityDataSerializers.INT);

    /**
     * Placement constructor: the previous position is set to the new one so the first frame does
     * not interpolate from the origin.
     */
    public NWChestBoatEntity(Level level, double pX, double pY, double pZ) {
        this(NWEntities.NWCHEST_BOAT.get(), level);
        this.setPos(pX, pY, pZ);
        this.setDeltaMovement(Vec3.ZERO);
        this.xo = pX;
        this.yo = pY;
        this.zo = pZ;
    }

    public NWChestBoatEntity(EntityType<? extends Boat> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        // New boats are GUANACASTE until setNWBoatEntityType is called.
        pBuilder.define(BOAT_TYPE, NWBoatEntity.ModType.GUANACASTE.ordinal());
    }

    @NotNull
    @Override
    public Item getDropItem() {
        // The switch covers every ModType constant; a new constant will not compile until it gets
        // a case here.
        return switch (this.getNWBoatEntityType()) {
            case GUANACASTE -> NWItems.GUANACASTE_CHEST_BOAT.get();
            case BAOBAB -> NWItems.BAOBAB_CHEST_BOAT.get();
            case SEQUOIA -> NWItems.SEQUOIA_CHEST_BOAT.get();
        };
    }

    public NWBoatEntity.ModType getNWBoatEntityType() {
        return NWBoatEntity.ModType.byId(this.entityData.get(BOAT_TYPE));
    }

    public void setNWBoatEntityType(NWBoatEntity.ModType pVariant) {
        this.entityData.set(BOAT_TYPE, pVariant.ordinal());
    }

    @Override
    protected void addAdditionalSaveData(@NotNull CompoundTag pCompound) {
        // The chest contents are saved by the parent.
        super.addAdditionalSaveData(pCompound);
        // Saved by name, so saves survive reordering of the enum.
        pCompound.putString("ModType", this.getNWBoatEntityType().getName());
    }

    @Override
    protected void readAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        // Tag type 8 is an NBT string; without a string tag the boat keeps its default type.
        if (pCompound.contains("ModType", 8)) {
            this.setNWBoatEntityType(NWBoatEntity.ModType.byName(pCompound.getString("ModType")));
        }
    }
}
