/*
 * A boat entity whose wood type is kept as an ordinal in synced entity data and saved to disk by
 * name. The type decides which boat item it drops and which planks scatter when a hard landing
 * breaks it. Fall distance builds up only while the boat is airborne over fluid it cannot float
 * in.
 */
package jp.synobex.server.entity.other;

import java.util.function.IntFunction;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class NWBoatEntity extends Boat {

    /**
     * Holds the ModType ordinal, with GUANACASTE as its default so client and server agree before
     * any type is set.
     */
    private static final EntityDataAccessor<Integer> BOAT_TYPE = SynchedEntityData.defineId(NWBoatEntity.class, EntityDataSerializers.INT);

    /**
     * Setting xo, yo and zo to the spawn point makes the previous-tick position match the current
     * one, so the first frame does not interpolate from elsewhere.
     */
    public NWBoatEntity(Level level, double x, double y, double z) {
        this(NWEntities.NWBOAT.get(), level);
        this.setPos(x, y, z);
        this.setDeltaMovement(Vec3.ZERO);
        this.xo = x;
        this.yo = y;
        this.zo = z;
    }

    public NWBoatEntity(EntityType<? extends Boat> entityType, Level level) {
        super(entityType, level);
    }

    @NotNull
    @Override
    public Item getDropItem() {
        // The switch covers all three types, so a new ModType needs a case here or this will not
        // compile.
        return switch (this.getNWBoatEntityType()) {
            case GUANACASTE -> NWItems.GUANACASTE_BOAT.get();
            case BAOBAB -> NWItems.BAOBAB_BOAT.get();
            case SEQUOIA -> NWItems.SEQUOIA_BOAT.get();
        };
    }

    public NWBoatEntity.ModType getNWBoatEntityType() {
        // Ordinals outside 0 to 2 fall back to GUANACASTE through the ZERO strategy of BY_ID.
        return NWBoatEntity.ModType.byId(this.entityData.get(BOAT_TYPE));
    }

    public void setNWBoatEntityType(NWBoatEntity.ModType type) {
        // Stores the ordinal, so reordering the ModType constants changes what synced values mean,
        // while saved tags stay keyed by name.
        this.entityData.set(BOAT_TYPE, type.ordinal());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        pBuilder.define(BOAT_TYPE, NWBoatEntity.ModType.GUANACASTE.ordinal());
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        // Writes only the type name, for example "baobab", which stays valid even if the enum
        // order changes.
        compound.putString("ModType", this.getNWBoatEntityType().getName());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        // Tag type 8 is a string tag, and a missing or differently typed entry leaves the synced
        // default. An unknown name becomes GUANACASTE through byName.
        if (compound.contains("ModType", 8)) {
            this.setNWBoatEntityType(NWBoatEntity.ModType.byName(compound.getString("ModType")));
        }
    }

    @Override
    protected void checkFallDamage(double pY, boolean pOnGround, BlockState pState, BlockPos pPos) {
        this.lastYd = this.getDeltaMovement().y;
        if (!this.isPassenger()) {
            // A landing after more than three blocks only resets the fall distance when the boat
            // is not on land, for example in water. On land it takes fall damage, and on the
            // server, if not already removed, it is killed and drops three planks and two sticks
            // when entity drops are enabled.
            if (pOnGround) {
                if (this.fallDistance > 3.0F) {
                    if (this.status != Status.ON_LAND) {
                        this.resetFallDistance();
                        return;
                    }

                    this.causeFallDamage(this.fallDistance, 1.0F, this.damageSources().fall());
                    if (!this.level().isClientSide && !this.isRemoved()) {
                        this.kill();
                        if (this.level().getGameRules().getBoolean(GameRules.RULE_DOENTITYDROPS)) {

                            for (int i = 0; i < 3; ++i) {
                                this.spawnAtLocation(this.getNWBoatEntityType().getPlanks());
                            }

                            for (int j = 0; j < 2; ++j) {
                                this.spawnAtLocation(Items.STICK);
                            }
                        }
                    }
                }

                this.resetFallDistance();
            } else if (!this.canBoatInFluid(this.level().getFluidState(this.blockPosition().below())) && pY < 0.0D) {
                // A downward pY is negative, so subtracting it grows the fall distance: a pY of
                // -0.4 adds 0.4.
                this.fallDistance -= (float) pY;
            }
        }
    }

    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
        return new ClientboundAddEntityPacket(this, serverEntity);
    }

    public enum ModType implements StringRepresentable {
        /**
         * Each constant calls get() on its planks block when the enum initializes, so ModType must
         * first be loaded after those blocks are registered.
         */
        GUANACASTE(NWBlocks.GUANACASTE.BLOCK.get(), "guanacaste"),
        BAOBAB(NWBlocks.BAOBAB.BLOCK.get(), "baobab"),
        SEQUOIA(NWBlocks.SEQUOIA.BLOCK.get(), "sequoia");

        private final String name;
        private final Block planks;
        public static final StringRepresentable.EnumCodec<NWBoatEntity.ModType> CODEC = StringRepresentable.fromEnum(NWBoatEntity.ModType::values);
        private static final IntFunction<NWBoatEntity.ModType> BY_ID = ByIdMap.continuous(Enum::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

        ModType(Block pPlanks, String pName) {
            this.name = pName;
            this.planks = pPlanks;
        }

        public String getSerializedName() {
            return this.name;
        }

        @Override
        public String toString() {
            return this.name;
        }

        public static NWBoatEntity.ModType byId(int pId) {
            return BY_ID.apply(pId);
        }

        public static NWBoatEntity.ModType byName(String pName) {
            return CODEC.byName(pName, GUANACASTE);
        }

        public String getName() {
            return this.name;
        }

        public Block getPlanks() {
            return this.planks;
        }
    }

}
