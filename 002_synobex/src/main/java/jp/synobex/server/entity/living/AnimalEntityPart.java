/*
 * Provides the hitbox pieces of a multipart animal. Each part has a fixed size, takes its world
 * position from an array that NWAnimalBase.updatePos fills from bone-sync packets, and is moved to
 * that position on every tick. Damage, pick results and pushes are forwarded to the parent, and
 * parts are never written to save data.
 */
package jp.synobex.server.entity.living;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;

import org.jetbrains.annotations.NotNull;

public class AnimalEntityPart extends PartEntity<NWAnimalBase> {

    public NWAnimalBase parentMob;

    private final EntityDimensions size;

    private float[] position = new float[3];

    public AnimalEntityPart(NWAnimalBase parentMob, float width, float height) {
        super(parentMob);
        // The size must be assigned before refreshDimensions, because that call reads
        // getDimensions, which returns this field.
        this.size = EntityDimensions.scalable(width, height);
        refreshDimensions();
        this.parentMob = parentMob;
    }

    @Override
    public int getId() {
        return super.getId();
    }

    public AnimalEntityPart setPosition(float[] pos) {
        // Stores the given array itself rather than a copy; tickPart reads its three values as x,
        // y and z on the next tick.
        this.position = pos;
        return this;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {

    }

    @Override
    protected void readAdditionalSaveData(@NotNull CompoundTag compound) {
    }

    @Override
    protected void addAdditionalSaveData(@NotNull CompoundTag compound) {
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Nullable
    @Override
    public ItemStack getPickResult() {
        return this.parentMob.getPickResult();
    }

    @Override
    public boolean hurt(@NotNull DamageSource source, float amount) {
        // Routes the hit through the parent's part-aware hurt, so damage on any piece lands on the
        // whole animal.
        return parentMob.hurt(this, source, amount);
    }

    @Override
    public boolean is(@NotNull Entity entity) {
        // Counts the parent as the same entity, so checks comparing entities treat a hit part and
        // its owner alike.
        return this == entity || this.parentMob == entity;
    }


    @NotNull
    @Override
    public EntityDimensions getDimensions(@NotNull Pose pose) {
        return size;
    }

    @Override
    public boolean shouldBeSaved() {
        // Parts are rebuilt by their parent, so they are left out of chunk saves.
        return false;
    }

    @Override
    public void tick() {
        // Recording the old position before moving keeps motion and interpolation values tied to
        // the last tick.
        setOldPosAndRot();
        super.tick();
        tickPart(parentMob);
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public boolean canCollideWith(@NotNull Entity entity) {
        return true;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public void push(@NotNull Vec3 vector) {
        this.parentMob.push(vector);
    }

    @Override
    public void push(@NotNull Entity entity) {
        this.parentMob.push(entity);
    }

    @Override
    public void push(double x, double y, double z) {
        this.parentMob.push(x, y, z);
    }

    private void tickPart(NWAnimalBase parent) {
        // Setting the old position to the same coordinates makes the part snap to its new spot
        // without interpolating from where it was.
        this.setPos(position[0],position[1],position[2]);

        this.xo = position[0];
        this.yo = position[1];
        this.zo = position[2];
    }

    public float[] getPosition() {
        return position;
    }
}
