// Stand-in for Minecraft's net.minecraft.world.entity.vehicle.Boat: a rideable vehicle that floats on water and breaks into its item.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public abstract class Boat extends Entity {
	protected Status status = Status.IN_AIR;
	protected Status oldStatus;
	protected double lastYd;
	private float damage;

	public Boat(EntityType<? extends Boat> type, Level level) {
		super(type, level);
		this.blocksBuilding = true;
	}

	/**
	 * No synced values, unlike Minecraft's boat: damage lives in a plain field and no variant is
	 * kept or saved.
	 */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	/** The item the boat breaks into. */
	public abstract Item getDropItem();

	public boolean canBoatInFluid(FluidState state) {
		return state.is(FluidTags.WATER);
	}

	@Override
	public boolean isPickable() {
		return !this.isRemoved();
	}

	@Override
	public boolean canBeCollidedWith() {
		return true;
	}

	@Override
	public boolean isPushable() {
		return true;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}

	/**
	 * Never gives UNDER_FLOWING_WATER, which Minecraft returns under flowing water.
	 */
	protected Status getStatus() {
		if (this.isUnderWater()) {
			return Status.UNDER_WATER;
		}
		if (this.canBoatInFluid(this.level().getFluidState(this.blockPosition()))) {
			return Status.IN_WATER;
		}
		if (this.onGround()) {
			return Status.ON_LAND;
		}
		return Status.IN_AIR;
	}

	/** Floats up in water, falls in air, and moves by its motion with some drag. */
	@Override
	public void tick() {
		if (this.damage > 0.0F) {
			this.damage = Math.max(0.0F, this.damage - 1.0F);
		}
		this.oldStatus = this.status;
		this.status = this.getStatus();
		super.tick();
		Vec3 m = this.getDeltaMovement();
		if (this.status == Status.IN_WATER || this.status == Status.UNDER_WATER) {
			this.setDeltaMovement(m.x * 0.9, Math.min(m.y + 0.04, 0.1), m.z * 0.9);
		} else {
			this.applyGravity();
			double friction = this.status == Status.ON_LAND ? 0.5 : 0.9;
			this.setDeltaMovement(this.getDeltaMovement().multiply(friction, 1.0, friction));
		}
		this.move(MoverType.SELF, this.getDeltaMovement());
		for (Entity passenger : this.getPassengers()) {
			this.positionRider(passenger);
		}
	}

	@Override
	protected void positionRider(Entity passenger) {
		passenger.setPos(this.getX(), this.getY() + 0.3, this.getZ());
	}

	@Override
	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
		this.lastYd = this.getDeltaMovement().y;
		if (this.isPassenger()) {
			return;
		}
		if (onGround) {
			if (this.fallDistance > 3.0F && this.status == Status.ON_LAND && !this.level().isClientSide && !this.isRemoved()) {
				this.kill();
				// Drops the boat item, unlike Minecraft, which breaks a boat that lands too hard
				// into planks and sticks.
				this.spawnAtLocation(this.getDropItem());
			}
			this.resetFallDistance();
		} else if (!this.canBoatInFluid(this.level().getFluidState(this.blockPosition().below())) && y < 0.0) {
			this.fallDistance -= (float) y;
		}
	}

	/** Breaks after enough damage (at once for creative players) and drops its item. */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// An invulnerable source gives true on a server here, while Minecraft returns false for
		// it.
		if (this.isInvulnerableTo(source) || this.level().isClientSide || this.isRemoved()) {
			return !this.level().isClientSide;
		}
		this.damage += amount * 10.0F;
		boolean creative = source.getEntity() instanceof Player player && player.isCreative();
		if (creative || this.damage > 40.0F) {
			this.kill();
			if (!creative) {
				this.spawnAtLocation(this.getDropItem());
			}
		}
		return true;
	}

	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		if (player.isSecondaryUseActive()) {
			return InteractionResult.PASS;
		}
		if (!this.level().isClientSide) {
			return player.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	public enum Status {
		IN_WATER, UNDER_WATER, UNDER_FLOWING_WATER, ON_LAND, IN_AIR
	}
}
