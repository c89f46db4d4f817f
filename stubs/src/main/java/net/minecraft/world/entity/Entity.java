// Stand-in for Minecraft's net.minecraft.world.entity.Entity: position, motion, synched data, riding and saving of any entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Entity implements SyncedDataHolder {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private int id = ENTITY_COUNTER.incrementAndGet();
	private final EntityType<?> type;
	private Level level;
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	private Vec3 position = Vec3.ZERO;
	private BlockPos blockPosition = BlockPos.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	public float yRotO;
	public float xRotO;
	public double xo;
	public double yo;
	public double zo;
	public double xOld;
	public double yOld;
	public double zOld;
	private AABB bb;
	private EntityDimensions dimensions;
	private float eyeHeight;
	protected boolean onGround;
	public boolean horizontalCollision;
	public boolean verticalCollision;
	public boolean noPhysics;
	public boolean noCulling;
	public boolean blocksBuilding;
	public boolean hasImpulse;
	public float fallDistance;
	public float moveDist;
	private float nextStep = 1.0F;
	public int tickCount;
	public int invulnerableTime;
	protected boolean wasTouchingWater;
	/**
	 * noGravity, airSupply, shiftKeyDown, silent and customName are plain fields here; Minecraft
	 * keeps them in synched entity data so clients see changes.
	 */
	private boolean noGravity;
	private int airSupply = 300;
	private boolean invulnerable;
	private boolean shiftKeyDown;
	private boolean silent;
	private Component customName;
	private RemovalReason removalReason;
	private final List<Entity> passengers = new ArrayList<>();
	@Nullable
	private Entity vehicle;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type.getDimensions();
		this.eyeHeight = this.dimensions.eyeHeight();
		// Only the subclass's entries are defined here; Minecraft first adds its own base entries,
		// such as flags, air, custom name and pose.
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		this.defineSynchedData(builder);
		this.entityData = builder.build();
		this.setPos(0.0, 0.0, 0.0);
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
	}

	public SynchedEntityData getEntityData() {
		return this.entityData;
	}

	// ---- identity

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return this.uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public String getStringUUID() {
		return this.uuid.toString();
	}

	public EntityType<?> getType() {
		return this.type;
	}

	public Level level() {
		return this.level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public RandomSource getRandom() {
		return this.random;
	}

	public DamageSources damageSources() {
		return this.level().damageSources();
	}

	public boolean is(Entity entity) {
		return this == entity;
	}

	public Component getName() {
		return this.customName != null ? this.customName : this.getTypeName();
	}

	public Component getTypeName() {
		return this.type.getDescription();
	}

	public Component getDisplayName() {
		return this.getName();
	}

	@Nullable
	public Component getCustomName() {
		return this.customName;
	}

	public void setCustomName(@Nullable Component name) {
		this.customName = name;
	}

	public boolean hasCustomName() {
		return this.customName != null;
	}

	// ---- position and rotation

	public Vec3 position() {
		return this.position;
	}

	public double getX() {
		return this.position.x;
	}

	public double getY() {
		return this.position.y;
	}

	public double getZ() {
		return this.position.z;
	}

	public double getY(double scale) {
		return this.position.y + this.getBbHeight() * scale;
	}

	public double getEyeY() {
		return this.position.y + this.eyeHeight;
	}

	public Vec3 getEyePosition() {
		return new Vec3(this.getX(), this.getEyeY(), this.getZ());
	}

	public double getRandomX(double scale) {
		return this.getX() + this.getBbWidth() * (2.0 * this.random.nextDouble() - 1.0) * scale;
	}

	public double getRandomY() {
		return this.getY() + this.getBbHeight() * this.random.nextDouble();
	}

	public double getRandomZ(double scale) {
		return this.getZ() + this.getBbWidth() * (2.0 * this.random.nextDouble() - 1.0) * scale;
	}

	public BlockPos blockPosition() {
		return this.blockPosition;
	}

	public BlockPos getOnPos() {
		return new BlockPos(this.blockPosition.getX(), (int) Math.floor(this.getY() - 0.2), this.blockPosition.getZ());
	}

	protected BlockPos getBlockPosBelowThatAffectsMyMovement() {
		return new BlockPos(this.blockPosition.getX(), (int) Math.floor(this.getY() - 0.5), this.blockPosition.getZ());
	}

	public final void setPos(Vec3 pos) {
		this.setPos(pos.x, pos.y, pos.z);
	}

	public void setPos(double x, double y, double z) {
		this.setPosRaw(x, y, z);
		this.setBoundingBox(this.makeBoundingBox());
	}

	public void setPosRaw(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
		this.blockPosition = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		this.setPosRaw(x, y, z);
		this.xo = x;
		this.yo = y;
		this.zo = z;
		this.xOld = x;
		this.yOld = y;
		this.zOld = z;
		this.setYRot(yRot);
		this.setXRot(xRot);
		this.yRotO = yRot;
		this.xRotO = xRot;
		this.setBoundingBox(this.makeBoundingBox());
	}

	public void moveTo(double x, double y, double z) {
		this.moveTo(x, y, z, this.getYRot(), this.getXRot());
	}

	public void moveTo(Vec3 pos) {
		this.moveTo(pos.x, pos.y, pos.z);
	}

	public void absMoveTo(double x, double y, double z, float yRot, float xRot) {
		this.moveTo(x, y, z, yRot, xRot);
	}

	public void absRotateTo(float yRot, float xRot) {
		this.setYRot(yRot % 360.0F);
		this.setXRot(Math.max(-90.0F, Math.min(90.0F, xRot)) % 360.0F);
		this.yRotO = this.getYRot();
		this.xRotO = this.getXRot();
	}

	public void teleportTo(double x, double y, double z) {
		this.moveTo(x, y, z);
	}

	public void lerpTo(double x, double y, double z, float yRot, float xRot, int steps) {
		this.setPos(x, y, z);
		this.setRot(yRot, xRot);
	}

	public void setOldPosAndRot() {
		this.xo = this.xOld = this.getX();
		this.yo = this.yOld = this.getY();
		this.zo = this.zOld = this.getZ();
		this.yRotO = this.getYRot();
		this.xRotO = this.getXRot();
	}

	public float getYRot() {
		return this.yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return this.xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	protected void setRot(float yRot, float xRot) {
		this.setYRot(yRot % 360.0F);
		this.setXRot(xRot % 360.0F);
	}

	/**
	 * Returns the body yaw here; Minecraft's base Entity returns 0, and only living entities keep
	 * a separate head yaw.
	 */
	public float getYHeadRot() {
		return this.getYRot();
	}

	public void setYHeadRot(float rot) {
	}

	public float getVisualRotationYInDegrees() {
		return this.getYRot();
	}

	/** Unit vector the entity looks along. */
	public Vec3 getLookAngle() {
		return calculateViewVector(this.getXRot(), this.getYRot());
	}

	/**
	 * partialTick is ignored here; Minecraft interpolates between the previous and the current
	 * rotation.
	 */
	public Vec3 getViewVector(float partialTick) {
		return this.getLookAngle();
	}

	/** Horizontal unit vector the entity faces. */
	public Vec3 getForward() {
		return calculateViewVector(0.0F, this.getYRot());
	}

	protected static Vec3 calculateViewVector(float xRot, float yRot) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		double cosPitch = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
	}

	/** The horizontal direction closest to the entity's yaw (0 = south, 90 = west). */
	public Direction getDirection() {
		int quarter = (int) Math.floor(this.getYRot() / 90.0 + 0.5) & 3;
		return switch (quarter) {
			case 0 -> Direction.SOUTH;
			case 1 -> Direction.WEST;
			case 2 -> Direction.NORTH;
			default -> Direction.EAST;
		};
	}

	public Direction getMotionDirection() {
		return this.getDirection();
	}

	public double distanceTo(Entity other) {
		return Math.sqrt(this.distanceToSqr(other));
	}

	public double distanceToSqr(Entity other) {
		return this.distanceToSqr(other.position());
	}

	public double distanceToSqr(Vec3 pos) {
		return this.distanceToSqr(pos.x, pos.y, pos.z);
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = this.getX() - x;
		double dy = this.getY() - y;
		double dz = this.getZ() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean closerThan(Entity other, double distance) {
		return this.distanceToSqr(other) < distance * distance;
	}

	public Vec3 trackingPosition() {
		return this.position();
	}

	// ---- size and box

	public EntityDimensions getDimensions(Pose pose) {
		return this.type.getDimensions();
	}

	/**
	 * Always STANDING in this stub; Minecraft reads the pose from synched data that setPose
	 * writes.
	 */
	public Pose getPose() {
		return Pose.STANDING;
	}

	public void refreshDimensions() {
		EntityDimensions dims = this.getDimensions(this.getPose());
		this.dimensions = dims;
		this.eyeHeight = dims.eyeHeight();
		this.setBoundingBox(this.makeBoundingBox());
	}

	protected AABB makeBoundingBox() {
		return this.dimensions.makeBoundingBox(this.position);
	}

	public final AABB getBoundingBox() {
		return this.bb;
	}

	public final void setBoundingBox(AABB bb) {
		this.bb = bb;
	}

	public float getBbWidth() {
		return this.dimensions.width();
	}

	public float getBbHeight() {
		return this.dimensions.height();
	}

	public final float getEyeHeight() {
		return this.eyeHeight;
	}

	/**
	 * Every entity gets 0.6 here; Minecraft's base Entity returns 0, and living entities take
	 * theirs from the step height attribute.
	 */
	public float maxUpStep() {
		return 0.6F;
	}

	/**
	 * Any block that is not air counts as a full cube here; Minecraft tests the block's collision
	 * shape against the box.
	 */
	public boolean isColliding(BlockPos pos, BlockState state) {
		return !state.isAir() && this.getBoundingBox().intersects(new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1.0, pos.getY() + 1.0, pos.getZ() + 1.0));
	}

	// ---- motion

	public Vec3 getDeltaMovement() {
		return this.deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		this.setDeltaMovement(new Vec3(x, y, z));
	}

	/** Adds the input (strafe, up, forward), turned by the yaw and scaled to the speed, to the motion. */
	public void moveRelative(float speed, Vec3 input) {
		double lenSq = input.lengthSqr();
		if (lenSq < 1.0E-7) {
			return;
		}
		Vec3 in = (lenSq > 1.0 ? input.normalize() : input).scale(speed);
		double sin = Math.sin(Math.toRadians(this.getYRot()));
		double cos = Math.cos(Math.toRadians(this.getYRot()));
		this.setDeltaMovement(this.deltaMovement.add(in.x * cos - in.z * sin, in.y, in.z * cos + in.x * sin));
	}

	/** True where this side runs the entity's movement: the server, for all but player-driven entities. */
	public boolean isControlledByLocalInstance() {
		return this.level != null && !this.level.isClientSide;
	}

	public void addDeltaMovement(Vec3 add) {
		this.setDeltaMovement(this.deltaMovement.add(add));
	}

	public void push(double x, double y, double z) {
		this.setDeltaMovement(this.deltaMovement.add(x, y, z));
		this.hasImpulse = true;
	}

	public void push(Vec3 vector) {
		this.push(vector.x, vector.y, vector.z);
	}

	public void push(Entity entity) {
		// Entities carrying passengers are pushed here too; Minecraft skips the push for either
		// side that carries passengers.
		if (this.isPassengerOfSameVehicle(entity) || entity.noPhysics || this.noPhysics) {
			return;
		}
		double dx = entity.getX() - this.getX();
		double dz = entity.getZ() - this.getZ();
		double max = Math.max(Math.abs(dx), Math.abs(dz));
		if (max >= 0.01) {
			double dist = Math.sqrt(max);
			dx = dx / dist * Math.min(1.0, 1.0 / dist) * 0.05;
			dz = dz / dist * Math.min(1.0, 1.0 / dist) * 0.05;
			if (this.isPushable()) {
				this.push(-dx, 0.0, -dz);
			}
			if (entity.isPushable()) {
				entity.push(dx, 0.0, dz);
			}
		}
	}

	private boolean isPassengerOfSameVehicle(Entity other) {
		// Compares only direct vehicles; Minecraft compares root vehicles, so there a rider and
		// the entity it rides also count as sharing one.
		return this.vehicle != null && this.vehicle == other.vehicle;
	}

	/**
	 * Plain movement: the position moves by the given delta, stopping on top of a block that is not air
	 * and not a fluid when falling.
	 */
	public void move(MoverType type, Vec3 delta) {
		// Tests single blocks as full cubes rather than colliding the box with block shapes as
		// Minecraft does; at the default step height of 0.6 the step-up branch is never taken.
		if (this.noPhysics || this.level == null) {
			this.setPos(this.getX() + delta.x, this.getY() + delta.y, this.getZ() + delta.z);
			return;
		}
		double nx = this.getX() + delta.x;
		double ny = this.getY() + delta.y;
		double nz = this.getZ() + delta.z;
		this.horizontalCollision = false;
		BlockPos ahead = new BlockPos((int) Math.floor(nx), (int) Math.floor(this.getY() + 0.01), (int) Math.floor(nz));
		if ((delta.x != 0.0 || delta.z != 0.0) && isSolid(ahead)) {
			BlockPos above = ahead.above();
			if (this.maxUpStep() >= 1.0F && !isSolid(above) && this.onGround) {
				ny = Math.max(ny, ahead.getY() + 1.0);
			} else {
				nx = this.getX();
				nz = this.getZ();
				this.horizontalCollision = true;
			}
		}
		this.verticalCollision = false;
		boolean ground = false;
		if (delta.y <= 0.0) {
			BlockPos below = new BlockPos((int) Math.floor(nx), (int) Math.floor(ny - 1.0E-4), (int) Math.floor(nz));
			if (isSolid(below)) {
				ny = below.getY() + 1.0;
				ground = true;
				this.verticalCollision = true;
			}
		} else {
			BlockPos head = new BlockPos((int) Math.floor(nx), (int) Math.floor(ny + this.getBbHeight()), (int) Math.floor(nz));
			if (isSolid(head)) {
				ny = this.getY();
				this.verticalCollision = true;
			}
		}
		if (ground && delta.y < 0.0) {
			this.checkFallDamage(delta.y, true, this.level.getBlockState(this.getOnPos()), this.getOnPos());
			this.setDeltaMovement(this.deltaMovement.x, 0.0, this.deltaMovement.z);
		} else if (!ground && delta.y < 0.0) {
			this.fallDistance -= (float) delta.y;
		}
		this.onGround = ground;
		if (this.horizontalCollision) {
			this.setDeltaMovement(0.0, this.deltaMovement.y, 0.0);
		}
		double walked = Math.sqrt((nx - this.getX()) * (nx - this.getX()) + (nz - this.getZ()) * (nz - this.getZ()));
		this.setPos(nx, ny, nz);
		// a step (a STEP game event) for each block walked on the ground
		if (ground && walked > 0.0 && (this.moveDist += (float) walked) > this.nextStep) {
			this.nextStep = (int) this.moveDist + 1;
			this.level.gameEvent(this, GameEvent.STEP, this.position());
		}
	}

	private boolean isSolid(BlockPos pos) {
		BlockState state = this.level.getBlockState(pos);
		return state != null && !state.isAir() && this.level.getFluidState(pos).isEmpty();
	}

	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
		if (onGround) {
			if (this.fallDistance > 0.0F) {
				// Calls causeFallDamage directly; Minecraft goes through the landed-on block's
				// fallOn, so hay bales or slime that change fall damage have no effect here.
				this.causeFallDamage(this.fallDistance, 1.0F, this.damageSources().fall());
			}
			this.resetFallDistance();
		} else if (y < 0.0) {
			this.fallDistance -= (float) y;
		}
	}

	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		return false;
	}

	public void resetFallDistance() {
		this.fallDistance = 0.0F;
	}

	protected float getBlockJumpFactor() {
		return 1.0F;
	}

	protected float getBlockSpeedFactor() {
		return 1.0F;
	}

	public boolean onGround() {
		return this.onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isNoGravity() {
		return this.noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	protected double getDefaultGravity() {
		return 0.0;
	}

	public final double getGravity() {
		return this.isNoGravity() ? 0.0 : this.getDefaultGravity();
	}

	protected void applyGravity() {
		double g = this.getGravity();
		if (g != 0.0) {
			this.setDeltaMovement(this.deltaMovement.add(0.0, -g, 0.0));
		}
	}

	// ---- fluids

	public boolean isInWater() {
		return this.wasTouchingWater;
	}

	public boolean isUnderWater() {
		if (this.level == null) {
			return false;
		}
		BlockPos eye = new BlockPos((int) Math.floor(this.getX()), (int) Math.floor(this.getEyeY()), (int) Math.floor(this.getZ()));
		return this.level.getFluidState(eye).is(FluidTags.WATER);
	}

	public boolean isInLava() {
		return this.level != null && this.level.getFluidState(this.blockPosition()).is(FluidTags.LAVA);
	}

	public boolean isInLiquid() {
		return this.isInWater() || this.isInLava();
	}

	/**
	 * Only water counts here; Minecraft also counts rain falling on the entity.
	 */
	public boolean isInWaterOrRain() {
		return this.isInWater();
	}

	public boolean isInFluidType() {
		return this.level != null && !this.level.getFluidState(this.blockPosition()).isEmpty();
	}

	public boolean isEyeInFluidType(FluidType type) {
		return this.isUnderWater();
	}

	public boolean isPushedByFluid() {
		return true;
	}

	public boolean isPushedByFluid(FluidType type) {
		return this.isPushedByFluid();
	}

	public boolean isInWaterOrBubble() {
		return this.isInWater();
	}

	public int getMaxAirSupply() {
		return 300;
	}

	public int getAirSupply() {
		return this.airSupply;
	}

	public void setAirSupply(int air) {
		this.airSupply = air;
	}

	/**
	 * Minecraft's water update also pushes the entity along flowing water, plays the splash and
	 * puts out fire; none of that happens here.
	 */
	protected void updateInWaterState() {
		// touching water anywhere in its box, as the host checks it
		this.wasTouchingWater = this.level != null && BlockPos.betweenClosedStream(this.getBoundingBox().deflate(0.001)).anyMatch(p -> this.level.getFluidState(p).is(FluidTags.WATER));
		if (this.wasTouchingWater) {
			this.resetFallDistance();
		}
	}

	// ---- ticking

	public void tick() {
		this.baseTick();
	}

	/**
	 * Minecraft's baseTick also handles fire, lava, freezing and portals; none of those are
	 * handled here.
	 */
	public void baseTick() {
		this.xo = this.xOld = this.getX();
		this.yo = this.yOld = this.getY();
		this.zo = this.zOld = this.getZ();
		this.yRotO = this.getYRot();
		this.xRotO = this.getXRot();
		if (this.vehicle != null && this.vehicle.isRemoved()) {
			this.stopRiding();
		}
		this.updateInWaterState();
		if (this.invulnerableTime > 0) {
			--this.invulnerableTime;
		}
		++this.tickCount;
	}

	public void rideTick() {
		this.setDeltaMovement(Vec3.ZERO);
		this.tick();
		if (this.vehicle != null) {
			this.vehicle.positionRider(this);
		}
	}

	/**
	 * Puts the rider's feet at three quarters of this entity's height; Minecraft uses the type's
	 * passenger attachment points, which default to the top of the box.
	 */
	protected void positionRider(Entity passenger) {
		passenger.setPos(this.getX(), this.getY() + this.getBbHeight() * 0.75, this.getZ());
	}

	// ---- life

	public boolean isAlive() {
		return !this.isRemoved();
	}

	public boolean isRemoved() {
		return this.removalReason != null;
	}

	@Nullable
	public RemovalReason getRemovalReason() {
		return this.removalReason;
	}

	public void remove(RemovalReason reason) {
		this.setRemoved(reason);
	}

	public void setRemoved(RemovalReason reason) {
		if (this.removalReason == null) {
			this.removalReason = reason;
			this.updateDynamicGameEventListener(DynamicGameEventListener::remove);
		}
		// Passengers are ejected here only for a destroying reason; Minecraft ejects them on every
		// removal and also notifies the level through its callback.
		if (reason.shouldDestroy()) {
			this.ejectPassengers();
			this.stopRiding();
		}
	}

	public void onClientRemoval() {
	}

	/** Hands the game-event listeners this entity carries to the consumer (the level adds them when the entity joins, removes them when it leaves). */
	public void updateDynamicGameEventListener(BiConsumer<DynamicGameEventListener<?>, ServerLevel> consumer) {
	}

	public final void discard() {
		this.remove(RemovalReason.DISCARDED);
	}

	public void kill() {
		this.remove(RemovalReason.KILLED);
	}

	/**
	 * Minecraft also refuses to save passengers and vehicles carrying exactly one player; this
	 * stub looks only at the removal reason.
	 */
	public boolean shouldBeSaved() {
		return this.removalReason == null || this.removalReason.shouldSave();
	}

	public boolean isInvulnerable() {
		return this.invulnerable;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean isInvulnerableTo(DamageSource source) {
		// The source is ignored here; in Minecraft, sources that bypass invulnerability and
		// creative players get through, and fire or fall immunity also counts.
		return this.isRemoved() || this.invulnerable;
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void handleDamageEvent(DamageSource source) {
	}

	public boolean isPickable() {
		return false;
	}

	public boolean isPushable() {
		return false;
	}

	public boolean canBeCollidedWith() {
		return false;
	}

	public boolean canCollideWith(Entity entity) {
		return entity.canBeCollidedWith() && !this.isPassengerOfSameVehicle(entity);
	}

	public boolean isAttackable() {
		return true;
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isSilent() {
		return this.silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public boolean isShiftKeyDown() {
		return this.shiftKeyDown;
	}

	public void setShiftKeyDown(boolean down) {
		this.shiftKeyDown = down;
	}

	public boolean isSteppingCarefully() {
		return this.isShiftKeyDown();
	}

	/**
	 * Plays nothing in this stub; Minecraft plays the sound at the entity unless it is silent.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) {
	}

	public void playSound(SoundEvent sound) {
		this.playSound(sound, 1.0F, 1.0F);
	}

	public void playerTouch(Player player) {
	}

	// ---- drops

	@Nullable
	public ItemEntity spawnAtLocation(ItemLike item) {
		return this.spawnAtLocation(new ItemStack(item), 0.0F);
	}

	@Nullable
	public ItemEntity spawnAtLocation(ItemStack stack) {
		return this.spawnAtLocation(stack, 0.0F);
	}

	/** Puts the stack into the level as an item entity at this entity's position. */
	@Nullable
	public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
		if (stack == null || stack.isEmpty() || this.level == null || this.level.isClientSide) {
			return null;
		}
		ItemEntity item = new ItemEntity(this.level, this.getX(), this.getY() + yOffset, this.getZ(), stack);
		item.setDefaultPickUpDelay();
		// NeoForge's drop capture is skipped, so the item goes straight into the level.
		this.level.addFreshEntity(item);
		return item;
	}

	@Nullable
	public ItemStack getPickResult() {
		return null;
	}

	// ---- interaction

	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public InteractionResult interactAt(Player player, Vec3 vec, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	// ---- riding

	public boolean startRiding(Entity vehicle) {
		return this.startRiding(vehicle, false);
	}

	public boolean startRiding(Entity vehicle, boolean force) {
		// force is ignored, and unlike Minecraft there is no check that the vehicle accepts the
		// rider or is not itself riding this entity.
		if (vehicle == this.vehicle || vehicle == this) {
			return false;
		}
		if (this.isPassenger()) {
			this.stopRiding();
		}
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		vehicle.positionRider(this);
		return true;
	}

	public void stopRiding() {
		if (this.vehicle != null) {
			Entity old = this.vehicle;
			this.vehicle = null;
			old.passengers.remove(this);
		}
	}

	public void ejectPassengers() {
		for (Entity passenger : new ArrayList<>(this.passengers)) {
			passenger.stopRiding();
		}
	}

	public List<Entity> getPassengers() {
		return List.copyOf(this.passengers);
	}

	@Nullable
	public Entity getFirstPassenger() {
		return this.passengers.isEmpty() ? null : this.passengers.get(0);
	}

	public boolean isVehicle() {
		return !this.passengers.isEmpty();
	}

	public boolean isPassenger() {
		return this.vehicle != null;
	}

	@Nullable
	public Entity getVehicle() {
		return this.vehicle;
	}

	@Nullable
	public LivingEntity getControllingPassenger() {
		return null;
	}

	// ---- multipart (NeoForge)

	public boolean isMultipartEntity() {
		return false;
	}

	@Nullable
	public PartEntity<?>[] getParts() {
		return null;
	}

	// ---- network

	public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
		return new ClientboundAddEntityPacket(this, serverEntity);
	}

	/** The client's copy takes the id, uuid, position and rotation the server sent. */
	public void recreateFromPacket(ClientboundAddEntityPacket packet) {
		this.setId(packet.getId());
		this.setUUID(packet.getUUID());
		this.moveTo(packet.getX(), packet.getY(), packet.getZ(), packet.getYRot(), packet.getXRot());
	}

	// ---- saving

	public boolean save(CompoundTag tag) {
		if (this.isRemoved() && !this.shouldBeSaved()) {
			return false;
		}
		tag.putString("id", this.type.getId());
		this.saveWithoutId(tag);
		return true;
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// The keys and layout differ from Minecraft's (Pos, Motion and Rotation lists, UUID as an
		// int array), so tags saved by one do not load in the other.
		tag.putDouble("PosX", this.getX());
		tag.putDouble("PosY", this.getY());
		tag.putDouble("PosZ", this.getZ());
		tag.putDouble("MotionX", this.deltaMovement.x);
		tag.putDouble("MotionY", this.deltaMovement.y);
		tag.putDouble("MotionZ", this.deltaMovement.z);
		tag.putFloat("RotY", this.getYRot());
		tag.putFloat("RotX", this.getXRot());
		tag.putFloat("FallDistance", this.fallDistance);
		tag.putBoolean("OnGround", this.onGround);
		tag.putBoolean("Invulnerable", this.invulnerable);
		tag.putBoolean("NoGravity", this.noGravity);
		tag.putBoolean("Silent", this.silent);
		tag.putString("UUID", this.uuid.toString());
		this.addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		this.moveTo(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("RotY"), tag.getFloat("RotX"));
		this.setDeltaMovement(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
		this.fallDistance = tag.getFloat("FallDistance");
		this.onGround = tag.getBoolean("OnGround");
		this.invulnerable = tag.getBoolean("Invulnerable");
		this.noGravity = tag.getBoolean("NoGravity");
		this.silent = tag.getBoolean("Silent");
		if (tag.contains("UUID")) {
			this.uuid = UUID.fromString(tag.getString("UUID"));
		}
		this.readAdditionalSaveData(tag);
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "[" + this.type.getId() + " #" + this.id + " " + this.position + "]";
	}

	public enum RemovalReason {
		KILLED(true, false),
		DISCARDED(true, false),
		UNLOADED_TO_CHUNK(false, true),
		UNLOADED_WITH_PLAYER(false, false),
		CHANGED_DIMENSION(false, false);

		private final boolean destroy;
		private final boolean save;

		RemovalReason(boolean destroy, boolean save) {
			this.destroy = destroy;
			this.save = save;
		}

		public boolean shouldDestroy() {
			return this.destroy;
		}

		public boolean shouldSave() {
			return this.save;
		}
	}
}
