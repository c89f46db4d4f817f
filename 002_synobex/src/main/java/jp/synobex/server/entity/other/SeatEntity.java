package jp.synobex.server.entity.other;

import jp.synobex.server.entity.NWEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Invisible mount with no saved state; it removes itself once nobody sits on it.
 */
public class SeatEntity extends Entity {
    public SeatEntity(EntityType<?> type, Level world) {
        super(type, world);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {

    }

    public SeatEntity(Level world, Vec3 pos) {
        super(NWEntities.SEAT.get(), world);
        this.setPos(pos.x(), pos.y(), pos.z());
    }

    @Override
    protected void readAdditionalSaveData(@NotNull CompoundTag tag) {
        // This method is intentionally left blank as there is no additional data to read
    }

    @Override
    protected void addAdditionalSaveData(@NotNull CompoundTag tag) {
        // This method is intentionally left blank as there is no additional data to save
    }
    @Override
    public void tick() {
        super.tick();
        // Discarding happens only on the server, so a seat left without passengers, including one
        // loaded from save, is removed on its next tick.
        if (this.getPassengers().isEmpty() && !this.level().isClientSide) {
            this.discard();
        }
    }
    @Override
    public boolean canCollideWith(@NotNull Entity entity) {
        // Collides with nothing, so a seated entity is not pushed by its own seat.
        return false;
    }
}
