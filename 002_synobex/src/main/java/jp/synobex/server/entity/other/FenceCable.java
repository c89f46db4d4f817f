/*
 * Models a cable between two linked block positions as an entity with ten collidable part entities
 * laid along its facing direction. Length, both link positions and a cable type id are synced
 * entity data and saved under "fence." keys; each FencePart's position is also synced, and the
 * part copies it into its real position when ticked. Each cable tick discards the cable when its
 * length is below 1; otherwise it places parts one block apart from the cable and kills the parts
 * the length does not need. Hurting any part kills the whole cable and, on the client, sends a
 * SyncDamageEvent to the server.
 */
package jp.synobex.server.entity.other;

import java.util.HashMap;
import java.util.Optional;

import jp.synobex.server.event.payload.entity.SyncDamageEvent;
import jp.synobex.server.event.payload.entity.SyncFenceCable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class FenceCable extends Entity {
    /**
     * Drives both how many parts are kept and whether the cable survives its tick.
     */
    private static final EntityDataAccessor<Float> DATA_LENGTH = SynchedEntityData.defineId(FenceCable.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<BlockPos> LINK1 = SynchedEntityData.defineId(FenceCable.class, EntityDataSerializers.BLOCK_POS);
    private static final EntityDataAccessor<BlockPos> LINK2 = SynchedEntityData.defineId(FenceCable.class, EntityDataSerializers.BLOCK_POS);
    /**
     * Public so other code can read the type; defaults to 1 and is restored from
     * "fence.cable_type".
     */
    public static final EntityDataAccessor<Integer> CABLE_TYPE_ID = SynchedEntityData.defineId(FenceCable.class, EntityDataSerializers.INT);
    /**
     * Keys cable_0 to cable_9; HashMap iteration order, not key order, decides which parts are
     * placed first and which ids they take.
     */
    private final HashMap<String, FencePart> subEntities = new HashMap<>();
    /**
     * Cleared after the first tick, or by readAdditionalSaveData before that tick can run.
     */
    private boolean init = true;

    public FenceCable(final EntityType<?> entityType, final Level level) {
        super(entityType, level);

        // All ten parts are made up front at 0.8 by 0.8; tick later kills the ones the length does
        // not need.
        for (int i = 0; i < 10; i++) {
            subEntities.put("cable_" + i, new FencePart(this, 0.8F, 0.8F));
        }

        // noCulling stops the renderer from skipping the cable based on its bounding box.
        this.noCulling = true;
    }

    @Override
    public void tick() {
        // The check comes before super.tick, so a cable shorter than 1 does none of its normal
        // update.
        if (this.getDataLength() < 1) {
            this.discard();
            return;
        }

        super.tick();

        // On the first tick of a cable not loaded from a save, the cable is lowered by 0.15 and the
        // old position is reset to match, so it does not visibly slide into place.
        if (init) {
            this.setPos(this.getX(), this.getY() - 0.15F, this.getZ());
            this.xo = this.getX();
            this.yo = this.getY();
            this.zo = this.getZ();
            init = false;
        }

        // posCur counts parts placed; placing stops once it reaches length / 4.7. With the default
        // length 3 the limit is about 0.64, so one part goes 1 block out and nine are killed; with
        // length 10 the limit is about 2.13, so parts go at 1, 2 and 3 blocks and the rest are
        // killed.
        double posCur = 0;
        final double length = this.entityData.get(DATA_LENGTH);

        for (final FencePart value : subEntities.values()) {
            if (posCur >= length / 4.7f) {
                value.kill();
                continue;
            }

            posCur += 1;

            // The forward vector keeps only its x and z, so every part sits at the cable's height;
            // facing +x with zero pitch and posCur 2 puts the part 2 blocks along x.
            final Vec3 offset = this.getForward().multiply(posCur, 0, posCur);
            value.setPosition(new float[]{(float) ((float) this.getX() + offset.x), (float) this.getY(), (float) ((float) this.getZ() + offset.z)});
        }

        // Parts are ticked by the cable here, after their new target positions are stored.
        subEntities.forEach((key, entityPart) -> entityPart.tick());
    }

    @Override
    public void setId(int id) {
        super.setId(id);

        // parts take the ids directly following the cable's own id
        if (isMultipartEntity()) {
            // Example: a cable given id 100 numbers its parts 101 to 110.
            for (FencePart value : this.subEntities.values()) {
                id++;
                value.setId(id);
            }
        }
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    protected @NotNull AABB makeBoundingBox() {
        return super.makeBoundingBox();
    }

    @Override
    public boolean isPushedByFluid(final @NotNull FluidType type) {
        return false;
    }

    /**
     * Any damage source removes the cable outright.
     */
    public void handleDamageEvent(final @NotNull DamageSource damageSource) {
        this.kill();
    }

    @Nullable
    @Override
    public ItemStack getPickResult() {
        // Null means picking the cable yields no item; each FencePart forwards its pick result
        // here.
        return null;
    }

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Override
    public PartEntity<?> @NotNull [] getParts() {
        // Builds a new array on each call, in the map's iteration order.
        return subEntities.values().toArray(FencePart[]::new);
    }

    @Override
    protected void defineSynchedData(final SynchedEntityData.Builder builder) {
        // Defaults: length 3, cable type 1, both links at the origin.
        builder.define(DATA_LENGTH, 3f);
        builder.define(CABLE_TYPE_ID, 1);
        builder.define(LINK1, BlockPos.ZERO);
        builder.define(LINK2, BlockPos.ZERO);
    }

    public void setLink1(final BlockPos link1) {
        this.entityData.set(LINK1, link1);
    }

    public void setLink2(final BlockPos link2) {
        this.entityData.set(LINK2, link2);
    }

    public void setDataLength(final float length) {
        this.entityData.set(DATA_LENGTH, length);
    }

    public float getDataLength() {
        return this.entityData.get(DATA_LENGTH);
    }

    @Override
    protected void readAdditionalSaveData(final CompoundTag compound) {
        // A missing length reads as 0, so the next tick discards the cable; missing link keys
        // leave that link unchanged.
        this.setDataLength(compound.getFloat("fence.data_length"));
        if (compound.contains("fence.link1_x")) {
            this.setLink1(new BlockPos(compound.getInt("fence.link1_x"), compound.getInt("fence.link1_y"), compound.getInt("fence.link1_z")));
        }

        if (compound.contains("fence.link2_x")) {
            this.setLink2(new BlockPos(compound.getInt("fence.link2_x"), compound.getInt("fence.link2_y"), compound.getInt("fence.link2_z")));
        }

        // A missing cable type reads as 0, not the default 1.
        this.entityData.set(CABLE_TYPE_ID, compound.getInt("fence.cable_type"));

        // a saved cable was already lowered before it was saved
        init = false;
    }

    @Override
    protected void addAdditionalSaveData(final CompoundTag compound) {
        // Each link is written as three int keys, the layout readAdditionalSaveData expects.
        compound.putFloat("fence.data_length", this.entityData.get(DATA_LENGTH));
        final BlockPos pos1 = this.entityData.get(LINK1);
        compound.putInt("fence.link1_x", pos1.getX());
        compound.putInt("fence.link1_y", pos1.getY());
        compound.putInt("fence.link1_z", pos1.getZ());

        final BlockPos pos2 = this.entityData.get(LINK2);
        compound.putInt("fence.link2_x", pos2.getX());
        compound.putInt("fence.link2_y", pos2.getY());
        compound.putInt("fence.link2_z", pos2.getZ());
        compound.putInt("fence.cable_type", this.entityData.get(CABLE_TYPE_ID));
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    public boolean isConnectedTo(final BlockPos pos) {
        // True when pos equals either end of the cable.
        return this.entityData.get(LINK1).equals(pos) || this.entityData.get(LINK2).equals(pos);
    }

    /**
     * Called by every FencePart.hurt; the part itself does not affect the outcome, the cable is
     * killed first and true is always returned. On the client, if the damage type has a registry
     * key, the dimension, that key, this cable's id and the amount are sent to the server.
     */
    private boolean hurt(final FencePart fencePart, final @NotNull DamageSource source, final float amount) {
        this.kill();

        if (this.level().isClientSide) {
            final Optional<ResourceKey<DamageType>> key = source.typeHolder().unwrapKey();
            final ResourceKey<Level> dimension = this.level().dimension();
            key.ifPresent(damageTypeResourceKey -> PacketDistributor.sendToServer(new SyncDamageEvent(
                            dimension.location(),
                            damageTypeResourceKey.location(),
                            this.getId(), true, amount)
                    )
            );
        }

        return true;
    }

    public HashMap<String, FencePart> getSubEntities() {
        return subEntities;
    }

    /**
     * Hit and collision box for one stretch of cable: it cannot be pushed, saves no data of its
     * own, and forwards hits and pick results to the parent cable.
     */
    public static class FencePart extends PartEntity<FenceCable> {
        /**
         * Target position, synced so clients place the part where the server put it; tickPart
         * copies it into the real position.
         */
        private static final EntityDataAccessor<Vector3f> POS = SynchedEntityData.defineId(FencePart.class, EntityDataSerializers.VECTOR3);
        public FenceCable parentMob;
        private final EntityDimensions size;

        public FencePart(final FenceCable parentMob, final float width, final float height) {
            super(parentMob);
            this.size = EntityDimensions.scalable(width, height);
            // Run after size is assigned, so the refreshed dimensions come from getDimensions
            // returning this size.
            this.refreshDimensions();
            this.parentMob = parentMob;
        }

        @Override
        public int getId() {
            return super.getId();
        }

        public FencePart setPosition(final float[] position) {
            this.entityData.set(POS, new Vector3f(position[0], position[1], position[2]));
            return this;
        }

        @Override
        protected void defineSynchedData(final SynchedEntityData.@NotNull Builder builder) {
            builder.define(POS, new Vector3f(0, 0, 0));
        }

        @Override
        protected void readAdditionalSaveData(final @NotNull CompoundTag compound) {

        }

        @Override
        protected void addAdditionalSaveData(final @NotNull CompoundTag compound) {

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
        public boolean hurt(final @NotNull DamageSource source, final float amount) {
            return this.parentMob.hurt(this, source, amount);
        }

        @Override
        public boolean is(final @NotNull Entity entity) {
            // A part counts as the same entity as its parent cable, so checks against the cable
            // also match its parts.
            return this == entity || this.parentMob == entity;
        }

        @Override
        public @NotNull EntityDimensions getDimensions(final @NotNull Pose pose) {
            return this.size;
        }

        @Override
        public boolean shouldBeSaved() {
            return true;
        }

        @Override
        public void tick() {
            // The old position recorded here is overwritten again by tickPart, so the part jumps
            // to its new spot with no interpolation between ticks.
            this.setOldPosAndRot();
            super.tick();
            this.tickPart(this.parentMob);
        }

        @Override
        public boolean canBeCollidedWith() {
            return true;
        }

        @Override
        public boolean canCollideWith(final @NotNull Entity entity) {
            return true;
        }

        @Override
        public boolean isPushable() {
            return false;
        }

        /**
         * This and the two push overloads below do nothing, so neither entities nor vectors can
         * move a part.
         */
        @Override
        public void push(final @NotNull Vec3 vector) {
        }

        @Override
        public void push(final @NotNull Entity entity) {
        }

        @Override
        public void push(final double x, final double y, final double z) {
        }

        private void tickPart(final FenceCable cable) {
            final Vector3f vector3f = this.entityData.get(POS);
            this.setPos(vector3f.x, vector3f.y, vector3f.z);
            xo = vector3f.x;
            yo = vector3f.y;
            zo = vector3f.z;
        }

        public void updatePos(final SyncFenceCable payload) {
            // The payload's position only reaches the real position on the part's next tick,
            // through tickPart.
            setPosition(new float[]{(float) payload.vector3f().x, (float) payload.vector3f().y, (float) payload.vector3f().z});
        }
    }
}
