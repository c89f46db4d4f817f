/*
 * Represents a one-block paddock sign that hangs on a wall, or on the mod's sign frame and sign
 * post blocks. It carries eight synced fields: six integer ids and two flags marking the sign as
 * facility or preset. On the server, a right click sends an OpenGui payload naming
 * "paddock_screen" and this entity's id to the player. Field edits come in through the static
 * updateIsland handler as UpdatePaddockSign payloads, which are checked against the sender's reach
 * before being applied. The fields are saved under "newworld." NBT keys. The bounding box and
 * survives both look at the frame or post block so the sign can sit on them.
 */
package jp.synobex.server.entity.other.sign;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.obj.entityblock.SignPost;
import jp.synobex.server.event.payload.block.UpdatePaddockSign;
import jp.synobex.server.event.payload.machine.OpenGui;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DiodeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NWPaddockSignEntity extends HangingEntity {

    /**
     * All eight fields are defined in defineSynchedData with 0 or false, and saved and loaded
     * field by field. updateIsland is the only shown code that changes them after loading.
     */
    public static final EntityDataAccessor<Integer> ANIMAL_ID;
    public static final EntityDataAccessor<Integer> FACILITY_ID;
    public static final EntityDataAccessor<Integer> ISLAND_ID;
    public static final EntityDataAccessor<Integer> VARIANT_ID;
    public static final EntityDataAccessor<Integer> TEXT_ID;
    public static final EntityDataAccessor<Integer> PRESET_ID;
    public static final EntityDataAccessor<Boolean> IS_FACILITY;
    public static final EntityDataAccessor<Boolean> IS_PRESET;

    static {
        ANIMAL_ID = SynchedEntityData.defineId(NWPaddockSignEntity.class, EntityDataSerializers.INT);
        FACILITY_ID = SynchedEntityData.defineId(NWPaddockSignEntity.class, EntityDataSerializers.INT);
        ISLAND_ID = SynchedEntityData.defineId(NWPaddockSignEntity.class, EntityDataSerializers.INT);
        VARIANT_ID = SynchedEntityData.defineId(NWPaddockSignEntity.class, EntityDataSerializers.INT);
        TEXT_ID = SynchedEntityData.defineId(NWPaddockSignEntity.class, EntityDataSerializers.INT);
        PRESET_ID = SynchedEntityData.defineId(NWPaddockSignEntity.class, EntityDataSerializers.INT);
        IS_FACILITY = SynchedEntityData.defineId(NWPaddockSignEntity.class, EntityDataSerializers.BOOLEAN);
        IS_PRESET = SynchedEntityData.defineId(NWPaddockSignEntity.class, EntityDataSerializers.BOOLEAN);
    }

    public NWPaddockSignEntity(EntityType<? extends HangingEntity> pEntityType, Level pLevel, BlockPos pPos) {
        super(pEntityType, pLevel, pPos);
    }

    public NWPaddockSignEntity(EntityType<NWPaddockSignEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public @NotNull InteractionResult interact(Player player, @NotNull InteractionHand hand) {
        Level level = player.level();
        // The sound and payload are only sent on the server. SUCCESS is returned on both sides so
        // the client also treats the click as handled. The payload carries the dimension id so the
        // receiver can find this entity by its numeric id.
        if (!level.isClientSide) {
            this.playPlacementSound();
            if (player instanceof ServerPlayer p) {
                PacketDistributor.sendToPlayer(p,
                        new OpenGui(level.dimension().location(), "paddock_screen", this.getId()));
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected @NotNull AABB calculateBoundingBox(@NotNull BlockPos pPos, @NotNull Direction pDirection) {
        // Unlike painting-style entities, the size is fixed at 1 x 1 with a 0.0625 depth along the
        // facing axis. The plate sits 0.46875 back from the block centre, against the wall side.
        Vec3 vec3 = Vec3.atCenterOf(pPos).relative(pDirection, -0.46875);
        Vec3 vec31 = vec3.relative(pDirection, 0f).relative(Direction.UP, 0f);
        Direction.Axis direction$axis = pDirection.getAxis();
        double d2 = direction$axis == Direction.Axis.X ? 0.0625 : 1f;
        double d3 = 1f;
        double d4 = direction$axis == Direction.Axis.Z ? 0.0625 : 1f;
        AABB aabb = AABB.ofSize(vec31, d2, d3, d4);
        Direction direction = this.getDirection();
        // The block behind is taken from this.getDirection(), not from pDirection. This
        // direction's opposite points into the block the sign is mounted on.
        BlockPos posBehind = pPos.mutable().move(direction.getOpposite());
        BlockState state = this.level().getBlockState(posBehind);
        Block block = state.getBlock();
        // Shift the box onto the frame or post the sign hangs on
        if (block == NWBlocks.SIGN_FRAME.get()) {
            switch (state.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
                // For example, a frame facing NORTH moves the box 0.45 toward +Z and 0.085 up.
                // This places it on the frame's face rather than against the far block edge.
                case NORTH -> aabb = aabb.move(0.0, 0.085, 0.45);
                case EAST -> aabb = aabb.move(-0.45, 0.085, 0.0);
                case SOUTH -> aabb = aabb.move(0.0, 0.085, -0.45);
                case WEST -> aabb = aabb.move(0.45, 0.085, 0.0);
            }
        }
        if (block == NWBlocks.SIGN_POST.get()) {
            switch (state.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
                // Posts use a 0.5 shift instead of the frame's 0.45, with the same 0.085 lift.
                case NORTH -> aabb = aabb.move(0.0, 0.085, 0.5);
                case EAST -> aabb = aabb.move(-0.5, 0.085, 0.0);
                case SOUTH -> aabb = aabb.move(0.0, 0.085, -0.5);
                case WEST -> aabb = aabb.move(0.5, 0.085, 0.0);
            }
        }
        return aabb;
    }

    @Override
    public boolean survives() {
        // When the box overlaps blocks, the overlap is only allowed if the sign's own block is a
        // frame facing the same way, or the upper half of a post facing either way. Any other
        // block, or a lower post half, removes the sign.
        if (!this.level().noCollision(this)) {
            BlockState state = this.level().getBlockState(blockPosition());
            if (state.is(NWBlocks.SIGN_POST) || state.is(NWBlocks.SIGN_FRAME)) {
                Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
                if (state.is(NWBlocks.SIGN_POST)) {
                    if (state.getValue(SignPost.HALF) == DoubleBlockHalf.LOWER) {
                        return false;
                    }
                    if (facing != this.getDirection() && facing.getOpposite() != this.getDirection()) {
                        return false;
                    }
                } else {
                    if (facing != this.getDirection()) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        // Among support positions that cannot hold a hanging entity by their centre face, one
        // frame facing the sign's way, or one upper post half facing either way, is enough to keep
        // the sign. In that case the overlap check with other hanging entities is skipped.
        boolean isSignPost = BlockPos.betweenClosedStream(this.calculateSupportBox())
                .filter(pos -> !Block.canSupportCenter(this.level(), pos, this.direction))
                .anyMatch(supportPos -> {
                    BlockState state = this.level().getBlockState(supportPos);
                    if (state.is(NWBlocks.SIGN_POST) || state.is(NWBlocks.SIGN_FRAME)) {
                        Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
                        if (state.is(NWBlocks.SIGN_POST)) {
                            if (state.getValue(SignPost.HALF) == DoubleBlockHalf.LOWER) {
                                return false;
                            }
                            if (facing != this.getDirection()) {
                                return facing.getOpposite() == this.getDirection();
                            }
                        }
                        return facing == this.getDirection();
                    }
                    return false;
                });

        // This falls back to the usual hanging rule: every non-supporting position must be solid
        // or a diode, and no other hanging entity may share the box. A plain stone wall filters
        // every position out, so allMatch is true on the empty stream and only the entity check
        // decides.
        if (!isSignPost) {
            boolean flag = BlockPos.betweenClosedStream(this.calculateSupportBox()).filter((pos) -> {
                return !Block.canSupportCenter(this.level(), pos, this.direction);
            }).allMatch((supportPos) -> {
                BlockState blockstate = this.level().getBlockState(supportPos);
                return blockstate.isSolid() || DiodeBlock.isDiode(blockstate);
            });
            return flag && this.level().getEntities(this, this.getBoundingBox(), HANGING_ENTITY).isEmpty();
        }
        return true;
    }

    @Override
    public void dropItem(@Nullable Entity pEntity) {
        if (this.level().getGameRules().getBoolean(GameRules.RULE_DOENTITYDROPS)) {
            this.playSound(SoundEvents.PAINTING_BREAK, 1.0F, 1.0F);
            if (!(pEntity instanceof Player player && player.hasInfiniteMaterials())) {
                // The dropped stack comes from getPickResult, so it is a bare paddock sign item.
                this.spawnAtLocation(this.getPickResult());
            }
        }
    }

    @Override
    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> pKey) {
        // Every synced key change rebuilds the box, including the base class's keys and all eight
        // sign fields.
        this.recalculateBoundingBox();
    }

    @Override
    public void setDirection(@NotNull Direction pFacingDirection) {
        super.setDirection(pFacingDirection);
    }

    @Override
    public void playPlacementSound() {
        this.playSound(SoundEvents.PAINTING_PLACE, 1.0F, 1.0F);
    }

    @Override
    public void moveTo(double pX, double pY, double pZ, float pYaw, float pPitch) {
        // Position is set directly, with rotation ignored and no client interpolation, matching
        // lerpTo below.
        this.setPos(pX, pY, pZ);
    }

    @Override
    public void lerpTo(double pX, double pY, double pZ, float pYRot, float pXRot, int pSteps) {
        this.setPos(pX, pY, pZ);
    }

    @Override
    public @NotNull Vec3 trackingPosition() {
        return Vec3.atLowerCornerOf(this.pos);
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> getAddEntityPacket(@NotNull ServerEntity pEntity) {
        // The facing goes as a 3D data value, which recreateFromPacket reads back. Saves use the
        // 2D encoding instead.
        return new ClientboundAddEntityPacket(this, this.direction.get3DDataValue(), this.getPos());
    }

    @Override
    public void recreateFromPacket(@NotNull ClientboundAddEntityPacket pPacket) {
        super.recreateFromPacket(pPacket);
        this.setDirection(Direction.from3DDataValue(pPacket.getData()));
    }

    public @NotNull ItemStack getPickResult() {
        return NWItems.PADDOCK_SIGN.toStack();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        // A new sign has every id at 0 and both flags false, so it is neither a facility nor a
        // preset.
        pBuilder.define(ANIMAL_ID, 0);
        pBuilder.define(FACILITY_ID, 0);
        pBuilder.define(ISLAND_ID, 0);
        pBuilder.define(VARIANT_ID, 0);
        pBuilder.define(TEXT_ID, 0);
        pBuilder.define(PRESET_ID, 0);
        pBuilder.define(IS_FACILITY, false);
        pBuilder.define(IS_PRESET, false);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        // Facing and the eight fields are written before the base class's data.
        pCompound.putByte("facing", (byte)this.direction.get2DDataValue());
        SynchedEntityData data = this.getEntityData();
        pCompound.putInt("newworld.animal_id", data.get(ANIMAL_ID));
        pCompound.putInt("newworld.facility_id", data.get(FACILITY_ID));
        pCompound.putInt("newworld.island_id", data.get(ISLAND_ID));
        pCompound.putInt("newworld.variant_id", data.get(VARIANT_ID));
        pCompound.putInt("newworld.text_id", data.get(TEXT_ID));
        pCompound.putInt("newworld.preset_id", data.get(PRESET_ID));
        pCompound.putBoolean("newworld.is_facility", data.get(IS_FACILITY));
        pCompound.putBoolean("newworld.is_preset", data.get(IS_PRESET));
        super.addAdditionalSaveData(pCompound);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        // The facing is read before super and reapplied after it, so the box rebuilt by
        // setDirection uses the loaded facing. Missing keys read as 0 or false, so older saves
        // fall back to the defaults.
        this.direction = Direction.from2DDataValue(pCompound.getByte("facing"));
        super.readAdditionalSaveData(pCompound);
        this.setDirection(this.direction);
        SynchedEntityData data = this.getEntityData();
        data.set(ANIMAL_ID, pCompound.getInt("newworld.animal_id"));
        data.set(FACILITY_ID, pCompound.getInt("newworld.facility_id"));
        data.set(ISLAND_ID, pCompound.getInt("newworld.island_id"));
        data.set(VARIANT_ID, pCompound.getInt("newworld.variant_id"));
        data.set(TEXT_ID, pCompound.getInt("newworld.text_id"));
        data.set(PRESET_ID, pCompound.getInt("newworld.preset_id"));
        data.set(IS_FACILITY, pCompound.getBoolean("newworld.is_facility"));
        data.set(IS_PRESET, pCompound.getBoolean("newworld.is_preset"));
    }

    public static void updateIsland(UpdatePaddockSign updateSignIsland, IPayloadContext iPayloadContext) {
        // enqueueWork runs the update on the main server thread, where entity data can be changed.
        iPayloadContext.enqueueWork(() -> {
            ResourceKey<Level> type = ResourceKey.create(Registries.DIMENSION, updateSignIsland.level());
            // A non-numeric newData throws NumberFormatException at parseInt. The catch below then
            // drops the whole update, leaving the sign unchanged.
            try {
                ServerLevel level = ServerLifecycleHooks.getCurrentServer().getLevel(type);
                if (level != null) {
                    Entity entity = level.getEntity(updateSignIsland.entityId());
                    // The sender must be a server player in the same level and within 4.0 blocks
                    // of interaction reach of the sign. The level must also allow them to interact
                    // at the sign's position. Otherwise the payload is ignored.
                    if (entity instanceof NWPaddockSignEntity e && iPayloadContext.player() instanceof ServerPlayer player
                            && player.level() == level && player.canInteractWithEntity(e, 4.0)
                            && level.mayInteract(player, e.getPos())) {
                        // dataType is matched case-insensitively, and each match sets one field.
                        // For example, "Island" with newData "3" sets ISLAND_ID to 3. The true
                        // argument forces the value to be marked for sync even when it is
                        // unchanged. An unknown dataType matches no branch and changes nothing.
                        if (updateSignIsland.dataType().equalsIgnoreCase("island")) {
                            e.entityData.set(ISLAND_ID, Integer.parseInt(updateSignIsland.newData()), true);
                        }
                        if (updateSignIsland.dataType().equalsIgnoreCase("dinosaur")) {
                            e.entityData.set(ANIMAL_ID, Integer.parseInt(updateSignIsland.newData()), true);
                        }
                        if (updateSignIsland.dataType().equalsIgnoreCase("facility")) {
                            e.entityData.set(FACILITY_ID, Integer.parseInt(updateSignIsland.newData()), true);
                        }
                        if (updateSignIsland.dataType().equalsIgnoreCase("preset")) {
                            e.entityData.set(PRESET_ID, Integer.parseInt(updateSignIsland.newData()), true);
                        }
                        if (updateSignIsland.dataType().equalsIgnoreCase("variant")) {
                            e.entityData.set(VARIANT_ID, Integer.parseInt(updateSignIsland.newData()), true);
                        }
                        if (updateSignIsland.dataType().equalsIgnoreCase("text")) {
                            e.entityData.set(TEXT_ID, Integer.parseInt(updateSignIsland.newData()), true);
                        }
                        // "type" writes both flags together, so this handler never leaves both
                        // true. "facility" sets only IS_FACILITY and "preset" sets only IS_PRESET.
                        // Any other text, such as "none", clears both.
                        if (updateSignIsland.dataType().equalsIgnoreCase("type")) {
                            if (updateSignIsland.newData().equalsIgnoreCase("facility")) {
                                e.entityData.set(IS_FACILITY, true, true);
                                e.entityData.set(IS_PRESET, false, true);
                            } else if (updateSignIsland.newData().equalsIgnoreCase("preset")) {
                                e.entityData.set(IS_FACILITY, false, true);
                                e.entityData.set(IS_PRESET, true, true);
                            } else {
                                e.entityData.set(IS_FACILITY, false, true);
                                e.entityData.set(IS_PRESET, false, true);
                            }
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // Non-numeric data is ignored
            }
        });
    }

}
