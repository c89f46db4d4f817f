/*
 * Wall-hung arrow sign entity that can hang on ordinary solid blocks or on the sign post and sign
 * frame blocks. A right-click on the server steps a synced rotation index through eight
 * RotationAngles, going backwards while sneaking, and every synced-data change recomputes the
 * bounding box. The box is a thin plate against the supporting face, shifted when the block behind
 * is a sign frame or sign post. survives() accepts those blocks in matching orientations before
 * falling back to solid-wall and overlap checks. The facing reaches clients in the spawn packet
 * and is saved in NBT together with the rotation index.
 */
package jp.synobex.server.entity.other.sign;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.obj.entityblock.SignPost;
import jp.synobex.server.item.NWItems;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NWArrowSign extends HangingEntity {

    /**
     * Rotation index 0..7, matching the RotationAngles ids, synced so clients see the arrow turn.
     * It starts at 0 (NORTH).
     */
    public static final EntityDataAccessor<Integer> ROT_ID = SynchedEntityData
            .defineId(NWArrowSign.class, EntityDataSerializers.INT);

    public NWArrowSign(EntityType<? extends HangingEntity> pEntityType, Level pLevel, BlockPos pPos) {
        super(pEntityType, pLevel, pPos);
    }

    @Override
    @NotNull
    public InteractionResult interact(Player player, @NotNull InteractionHand hand) {
        Level level = player.level();
        // Only the server changes ROT_ID. Both sides still return SUCCESS, so the click counts as
        // handled.
        if (!level.isClientSide) {
            this.playPlacementSound();
            // Sneaking steps backwards, for example 0 to 7 (NORTH_WEST). A normal click steps
            // forwards, for example 7 back to 0 (NORTH).
            if (player.isShiftKeyDown()) {
                this.entityData.set(ROT_ID,
                        RotationAngles.getPrevious(this.entityData.get(ROT_ID)).id);
            } else {
                this.entityData.set(ROT_ID,
                        RotationAngles.getNext(this.entityData.get(ROT_ID)).id);
            }
        }
        return InteractionResult.SUCCESS;
    }

    public NWArrowSign(EntityType<NWArrowSign> nwMuralSignEntityEntityType, Level level) {
        super(nwMuralSignEntityEntityType, level);
    }

    @Override
    @NotNull
    protected AABB calculateBoundingBox(@NotNull BlockPos pPos, @NotNull Direction pDirection) {
        // The block centre is moved 0.46875 against the facing, leaving the plate 1/32 in front of
        // the back face of the block space.
        Vec3 vec3 = Vec3.atCenterOf(pPos).relative(pDirection, -0.46875D);
        Vec3 vec31 = vec3.relative(pDirection, 0.0D)
                .relative(Direction.UP, 0.0D);
        Direction.Axis direction$axis = pDirection.getAxis();
        // The plate is 0.0625 thick along the facing axis and 1 wide and tall otherwise; for
        // example, facing east gives 0.0625 x 1 x 1. For a vertical facing neither axis test
        // holds, so the box is a full 1x1x1 cube.
        double d0 = direction$axis == Direction.Axis.X ? 0.0625D : 1.0D;
        double d1 = 1.0D;
        double d2 = direction$axis == Direction.Axis.Z ? 0.0625D : 1.0D;
        AABB aabb = AABB.ofSize(vec31, d0, d1, d2);
        Direction direction1 = this.getDirection();
        // The block behind is looked up from this.getDirection(), not from the pDirection
        // argument.
        BlockPos frontPos = pPos.mutable().move(direction1.getOpposite());
        BlockState frontState = this.level().getBlockState(frontPos);
        Block frontBlock = frontState.getBlock();

        // On a sign frame the box rises 0.085 and shifts 0.45 against the frame's facing; for
        // example, a NORTH-facing frame moves it +0.45 on z.
        if (frontBlock == NWBlocks.SIGN_FRAME.get()) {
            switch (frontState.getValue(BlockStateProperties.HORIZONTAL_FACING)){
                case NORTH -> {
                    aabb = aabb.move(0,0.085,0.45);
                }
                case EAST ->{
                    aabb = aabb.move(-0.45,0.085,0);
                }
                case SOUTH -> {
                    aabb = aabb.move(0,0.085,-0.45);
                }
                case WEST -> {
                    aabb = aabb.move(0.45,0.085,0);
                }
            }
        }

        // A sign post uses the same rise but a 0.5 shift; for example, an EAST-facing post moves
        // the box -0.5 on x.
        if (frontBlock == NWBlocks.SIGN_POST.get()) {
            switch (frontState.getValue(BlockStateProperties.HORIZONTAL_FACING)){
                case NORTH -> {
                    aabb = aabb.move(0,0.085,0.5);
                }
                case EAST ->{
                    aabb = aabb.move(-0.5,0.085,0);
                }
                case SOUTH -> {
                    aabb = aabb.move(0,0.085,-0.5);
                }
                case WEST -> {
                    aabb = aabb.move(0.5,0.085,0);
                }
            }
        }

        return aabb;
    }

    @Override
    public boolean survives() {

        // When the box is blocked, the sign can only go on if the block at its own position is the
        // lower half of a sign post facing along or against the sign, or a sign frame facing the
        // same way. Anything else fails at once.
        if (!this.level().noCollision(this)) {
            BlockState blockstate = this.level().getBlockState(this.blockPosition());
            if (!blockstate.is(NWBlocks.SIGN_POST) && !blockstate.is(NWBlocks.SIGN_FRAME)) {
                return false;
            } else {
                Direction facing = blockstate.getValue(BlockStateProperties.HORIZONTAL_FACING);
                if (blockstate.is(NWBlocks.SIGN_POST)) {
                    if (blockstate.getValue(SignPost.HALF) == DoubleBlockHalf.UPPER) {
                        return false;
                    } else if (facing != this.getDirection() && facing.getOpposite() != this.getDirection()) {
                        return false;
                    }
                } else {
                    if (facing != this.getDirection()) {
                        return false;
                    }
                }

            }
        }

        // Among support-box positions that cannot support a centre attachment, one matching sign
        // post or frame is enough to survive, using the same orientation rules as above. If every
        // position supports the centre, the filtered stream is empty and anyMatch is false.
        boolean isSignPost = BlockPos.betweenClosedStream(this.calculateSupportBox())
                .filter(pos -> !Block.canSupportCenter(this.level(), pos, this.direction))
                .anyMatch(blockPos -> {
                    BlockState blockstate = this.level().getBlockState(blockPos);
                    if (!blockstate.is(NWBlocks.SIGN_POST) && !blockstate.is(NWBlocks.SIGN_FRAME)) {
                        return false;
                    } else {
                        Direction facing = blockstate.getValue(BlockStateProperties.HORIZONTAL_FACING);
                        if (blockstate.is(NWBlocks.SIGN_POST)) {
                            if (blockstate.getValue(SignPost.HALF) == DoubleBlockHalf.UPPER) {
                                return false;
                            } else if (facing != this.getDirection()) {
                                if (facing.getOpposite() == this.getDirection()) {
                                    return true;
                                } else {
                                    return false;
                                }
                            } else {
                                return true;
                            }
                        } else {
                            if (facing == this.getDirection()) {
                                return true;
                            } else {
                                return false;
                            }
                        }

                    }
                });
        if (!isSignPost) {
            // This is the fallback for ordinary walls. Every non-supporting position must be solid
            // or a diode, which holds when none remain. No other hanging entity may overlap the
            // box either.
            boolean flag = BlockPos.betweenClosedStream(this.calculateSupportBox())
                    .filter(pos -> !Block.canSupportCenter(this.level(), pos, this.direction))
                    .allMatch(pos -> {
                        BlockState blockstate = this.level().getBlockState(pos);
                        return blockstate.isSolid() || DiodeBlock.isDiode(blockstate);
                    });
            return flag && this.level()
                    .getEntities(this, this.getBoundingBox(), HANGING_ENTITY).isEmpty();
        }

        return true;

    }

    @Override
    public void dropItem(@Nullable Entity pBrokenEntity) {
        // With doEntityDrops off nothing happens, not even the break sound. A player with infinite
        // materials breaks the sign without receiving the item.
        if (this.level().getGameRules().getBoolean(GameRules.RULE_DOENTITYDROPS)) {
            this.playSound(SoundEvents.PAINTING_BREAK, 1.0F, 1.0F);
            if (!(pBrokenEntity instanceof Player player) || !player.hasInfiniteMaterials()) {
                this.spawnAtLocation(this.getPickResult());
            }
        }

    }

    @Override
    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> pKey) {
        // Runs for every synced key, so a ROT_ID change from interact also refreshes the bounding
        // box.
        this.recalculateBoundingBox();
    }

    @Override
    public void setDirection(@NotNull Direction pFacingDirection) {
        super.setDirection(pFacingDirection);
    }

    public void playPlacementSound() {
        this.playSound(SoundEvents.PAINTING_PLACE, 1.0F, 1.0F);
    }

    /**
     * The rotation arguments are ignored and the position is set at once.
     */
    public void moveTo(double pX, double pY, double pZ, float pYaw, float pPitch) {
        this.setPos(pX, pY, pZ);
    }

    /**
     * The sign jumps straight to the target position, and pSteps is unused.
     */
    public void lerpTo(double pX, double pY, double pZ, float pYRot, float pXRot, int pSteps) {
        this.setPos(pX, pY, pZ);
    }

    @Override
    @NotNull
    public Vec3 trackingPosition() {
        // Tracking uses the lower corner of the stored block position rather than the entity's
        // centred position.
        return Vec3.atLowerCornerOf(this.pos);
    }

    @Override
    @NotNull
    public Packet<ClientGamePacketListener> getAddEntityPacket(@NotNull ServerEntity pEntity) {
        // The facing's 3D data value rides in the packet's data field and is read back in
        // recreateFromPacket. The packet position is the block position from getPos.
        return new ClientboundAddEntityPacket(this, this.direction.get3DDataValue(), this.getPos());
    }

    @Override
    public void recreateFromPacket(@NotNull ClientboundAddEntityPacket pPacket) {
        super.recreateFromPacket(pPacket);
        // Restores the facing that the server sent as packet data.
        this.setDirection(Direction.from3DDataValue(pPacket.getData()));
    }

    @Override
    @NotNull
    public ItemStack getPickResult() {

        return NWItems.ARROW_SIGN.toStack();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder pBuilder) {
        pBuilder.define(ROT_ID, 0);

    }

    public void addAdditionalSaveData(@NotNull CompoundTag pCompound) {
        // The facing is saved as its horizontal 2D index byte, so only horizontal facings
        // round-trip. The rotation index is saved under its own namespaced key.
        pCompound.putByte("facing", (byte) this.direction.get2DDataValue());
        SynchedEntityData entityData = this.getEntityData();
        pCompound.putInt("newworld.rot_id", entityData.get(ROT_ID));

        super.addAdditionalSaveData(pCompound);
    }

    public void readAdditionalSaveData(@NotNull CompoundTag pCompound) {
        // The direction is set before super reads its data and applied again through setDirection
        // afterwards. A missing "facing" byte reads as 0, which is SOUTH.
        this.direction = Direction.from2DDataValue(pCompound.getByte("facing"));
        super.readAdditionalSaveData(pCompound);
        this.setDirection(this.direction);

        SynchedEntityData entityData = this.getEntityData();
        // A missing key reads as 0, which restores NORTH.
        entityData.set(ROT_ID, pCompound.getInt("newworld.rot_id"));
    }

    public enum RotationAngles {
        /**
         * Ids run 0 to 7 through the eight compass points in clockwise order. getNext and
         * getPrevious step through them and wrap around at the ends.
         */
        NORTH(0, "north"),

        NORTH_EAST(1, "northeast"),

        EAST(2, "east"),

        SOUTH_EAST(3, "southeast"),

        SOUTH(4, "south"),

        SOUTH_WEST(5, "southwest"),

        WEST(6, "west"),

        NORTH_WEST(7, "northwest");

        private final int id;
        private final String name;

        RotationAngles(int cur, String name) {
            this.id = cur;
            this.name = name;
        }

        /**
         * Linear scan by id; any value that matches no id yields NORTH.
         */
        public static RotationAngles fromInt(int cur) {
            for (RotationAngles n : values()) {
                if (n.id == cur) {
                    return n;
                }
            }
            return NORTH;
        }

        public static RotationAngles getNext(int cur) {
            // 7 and any value outside 0..6 give NORTH, so stepping past NORTH_WEST wraps to 0; for
            // example, 6 gives NORTH_WEST and 7 gives NORTH.
            return switch (cur) {
                case 0 -> NORTH_EAST;
                case 1 -> EAST;
                case 2 -> SOUTH_EAST;
                case 3 -> SOUTH;
                case 4 -> SOUTH_WEST;
                case 5 -> WEST;
                case 6 -> NORTH_WEST;
                default -> NORTH;
            };
        }

        public static RotationAngles getPrevious(int cur) {
            // 0 wraps back to NORTH_WEST (7), and values outside 0..7 give NORTH.
            return switch (cur) {
                case 0 -> NORTH_WEST;
                case 1 -> NORTH;
                case 2 -> NORTH_EAST;
                case 3 -> EAST;
                case 4 -> SOUTH_EAST;
                case 5 -> SOUTH;
                case 6 -> SOUTH_WEST;
                case 7 -> WEST;
                default -> NORTH;
            };
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
