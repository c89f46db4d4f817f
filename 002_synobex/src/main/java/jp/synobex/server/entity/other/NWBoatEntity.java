/*
 * Boat entity whose wood variant lives in one synced integer holding a ModType ordinal, so client
 * and server agree on it, while saves write the variant's name instead. The variant decides which
 * boat item is dropped when the boat is broken and which planks are scattered when a hard landing
 * breaks it. The fall handling kills the boat after a long fall onto land and drops planks and
 * sticks. The nested ModType enum ties each variant to a planks block and a serialized name, and
 * converts from ids and names with GUANACASTE as the fallback.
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
     * Synced value holding the ModType ordinal. The ordinal, not the name, crosses the network, so
     * reordering the enum changes what existing ids mean.
     */
    private static final EntityDataAccessor<Integer> BOAT_TYPE = SynchedEntityData.defineId(NWBoatEntity.class, EntityDataSerializers.INT);


    /**
     * Sets xo, yo and zo to the spawn point so the previous-tick position equals the current one
     * and the first tick sees no movement from a stale previous position.
     */
    public NWBoatEntity(Level level, double pX, double pY, double pZ) {
        this(NWEntities.NWBOAT.get(), level);
        this.setPos(pX, pY, pZ);
        this.setDeltaMovement(Vec3.ZERO);
        this.xo = pX;
        this.yo = pY;
        this.zo = pZ;
    }

    public NWBoatEntity(EntityType<? extends Boat> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        // New boats start as GUANACASTE until setNWBoatEntityType or loaded save data changes it.
        pBuilder.define(BOAT_TYPE, ModType.GUANACASTE.ordinal());
    }

    @NotNull
    @Override
    public Item getDropItem() {
        // The switch covers all three variants with no default, so adding a ModType constant
        // requires a new case here.
        return switch (this.getNWBoatEntityType()) {
            case GUANACASTE -> (Item) NWItems.GUANACASTE_BOAT.get();
            case BAOBAB -> (Item) NWItems.BAOBAB_BOAT.get();
            case SEQUOIA -> (Item) NWItems.SEQUOIA_BOAT.get();
        };
    }

    public ModType getNWBoatEntityType() {
        // Any stored int outside 0..2 maps to GUANACASTE through BY_ID.
        return ModType.byId(this.entityData.get(BOAT_TYPE));
    }

    public void setNWBoatEntityType(ModType pVariant) {
        this.entityData.set(BOAT_TYPE, pVariant.ordinal());
    }

    protected void addAdditionalSaveData(CompoundTag pCompound) {
        pCompound.putString("ModType", this.getNWBoatEntityType().getName());
    }

    protected void readAdditionalSaveData(CompoundTag pCompound) {
        // Tag type 8 is the NBT string type, so a missing or non-string "ModType" keeps the
        // current variant. An unknown name falls back to GUANACASTE through byName.
        if (pCompound.contains("ModType", 8)) {
            this.setNWBoatEntityType(ModType.byName(pCompound.getString("ModType")));
        }
        
    }

	/**
	 * AbstractBoatの落下ダメージの処理をオーバーライドした
	 *
	 * @param pY          倒れた距離。上なのか下なのか
	 * @param pOnGround   onGroundだったか
	 * @param pState      ボートの下にあるBlockState。ブロックではない
	 * @param pPos        ボートがいる座標
	 */
	@Override
	protected void checkFallDamage(double pY, boolean pOnGround, @NotNull BlockState pState, @NotNull BlockPos pPos) {
		this.lastYd = this.getDeltaMovement().y;
		if (!this.isPassenger()) {
			if (pOnGround) {
				// A landing after more than 3 blocks of fall only breaks the boat when its status
				// is ON_LAND. Any other status just clears the fall distance and returns early.
				if (this.fallDistance > 3.0F) {
					if (this.status != Status.ON_LAND) {
						this.resetFallDistance();
						return;
					}

					// ここでダメージの処理をしている
					this.causeFallDamage(this.fallDistance, 1.0F, this.damageSources().fall());
					// Breaking runs only on the server, and the isRemoved check stops an already
					// removed boat from dropping items a second time.
					if (!this.level().isClientSide && !this.isRemoved()) {
						this.kill();
						if (this.level().getGameRules().getBoolean(GameRules.RULE_DOENTITYDROPS)) {
							// With doEntityDrops on, a crash scatters three of the variant's
							// planks and two sticks rather than the boat item.
							for(int i = 0; i < 3; ++i) {
								this.spawnAtLocation(this.getNWBoatEntityType().getPlanks());
							}

							for(int j = 0; j < 2; ++j) {
								this.spawnAtLocation(Items.STICK);
							}
						}
					}
				}
				this.resetFallDistance();
			} else if (!this.canBoatInFluid(this.level().getFluidState(this.blockPosition().below())) && pY < 0.0D) {
				this.fallDistance -= (float)pY;
			}
		}
	}

    @NotNull
    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(@NotNull ServerEntity entity) {
        return new ClientboundAddEntityPacket(this, entity);
    }

    public enum ModType implements StringRepresentable {
        GUANACASTE(NWBlocks.GUANACASTE.BLOCK.get(), "guanacaste"),
        BAOBAB(NWBlocks.BAOBAB.BLOCK.get(), "baobab"),
        SEQUOIA(NWBlocks.SEQUOIA.BLOCK.get(), "sequoia");

        private final String name;
        private final Block planks;
        public static final EnumCodec<ModType> CODEC = StringRepresentable.fromEnum(ModType::values);
        /**
         * Ids outside 0..2, such as -1 or 3, resolve to the first constant, GUANACASTE, under the
         * ZERO strategy.
         */
        private static final IntFunction<ModType> BY_ID = ByIdMap.continuous(Enum::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

        ModType(Block pPlanks, String pName) {
			this.name = pName;
			this.planks = pPlanks;
		}

        @NotNull
        public String getSerializedName() {
            return this.name;
        }

        @Override
        public String toString() {
            return this.name;
        }

        public static ModType byId(int pId) {
            return BY_ID.apply(pId);
        }

        public static ModType byName(String pName) {
            // Names that match no constant fall back to GUANACASTE.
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
