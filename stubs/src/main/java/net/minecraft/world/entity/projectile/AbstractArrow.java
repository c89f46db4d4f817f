// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow: an arrow-like projectile that flies, hits and sticks.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	protected boolean inGround;
	protected int inGroundTime;
	public int shakeTime;
	private double baseDamage = 2.0;
	private boolean critArrow;
	private ItemStack pickupItemStack;
	@Nullable
	private ItemStack firedFromWeapon;
	public Pickup pickup = Pickup.DISALLOWED;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
		this.pickupItemStack = this.getDefaultPickupItem();
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, level);
		this.pickupItemStack = pickupItemStack.copy();
		this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
		this.setPos(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
		this.setOwner(owner);
		this.pickup = Pickup.ALLOWED;
	}

	/**
	 * Registers no synced values, unlike Minecraft, where the crit flag is synced entity data;
	 * here crit lives only in a plain field.
	 */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	protected abstract ItemStack getDefaultPickupItem();

	public ItemStack getPickupItem() {
		return this.pickupItemStack.copy();
	}

	protected ItemStack getPickupItemStackOrigin() {
		return this.pickupItemStack;
	}

	@Nullable
	public ItemStack getWeaponItem() {
		return this.firedFromWeapon;
	}

	public void setBaseDamage(double damage) {
		this.baseDamage = damage;
	}

	public double getBaseDamage() {
		return this.baseDamage;
	}

	public void setCritArrow(boolean crit) {
		this.critArrow = crit;
	}

	public boolean isCritArrow() {
		return this.critArrow;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.05;
	}

	/** Flies along its motion, hits the first living entity on the way, and sticks in the first solid block. */
	@Override
	public void tick() {
		super.tick();
		if (this.inGround) {
			++this.inGroundTime;
			if (this.inGroundTime >= 1200) {
				this.discard();
			}
			return;
		}
		Vec3 motion = this.getDeltaMovement();
		Vec3 next = this.position().add(motion);
		if (!this.level().isClientSide) {
			AABB sweep = this.getBoundingBox().expandTowards(motion).inflate(1.0);
			Entity hit = null;
			double best = Double.MAX_VALUE;
			for (Entity e : this.level().getEntities(this, sweep, this::canHitEntity)) {
				double d = e.distanceToSqr(this);
				if (d < best) {
					best = d;
					hit = e;
				}
			}
			if (hit != null) {
				this.onHitEntity(new EntityHitResult(hit));
				if (this.isRemoved()) {
					return;
				}
			}
		}
		// Only the block at the end point of this step is tested, unlike Minecraft, which traces
		// the arrow's whole path through blocks.
		BlockPos at = new BlockPos((int) Math.floor(next.x), (int) Math.floor(next.y), (int) Math.floor(next.z));
		if (!this.level().getBlockState(at).isAir() && this.level().getFluidState(at).isEmpty()) {
			this.inGround = true;
			this.shakeTime = 7;
			this.setDeltaMovement(Vec3.ZERO);
			return;
		}
		this.setPos(next.x, next.y, next.z);
		this.setDeltaMovement(motion.scale(this.isInWater() ? 0.6 : 0.99));
		this.applyGravity();
	}

	/** Deals the base damage times the speed to the entity hit, then goes away. */
	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity target = result.getEntity();
		double speed = this.getDeltaMovement().length();
		int damage = (int) Math.ceil(Math.max(speed * this.baseDamage, 0.0));
		if (this.critArrow) {
			damage += this.random.nextInt(damage / 2 + 2);
		}
		Entity owner = this.getOwner();
		if (target.hurt(this.damageSources().arrow(this, owner == null ? this : owner), (float) damage)) {
			this.discard();
		} else {
			this.setDeltaMovement(this.getDeltaMovement().scale(-0.1));
		}
	}

	/**
	 * The pickup item, the weapon and the in-ground timer are not written, unlike Minecraft, which
	 * saves them; pickup is stored as an int here rather than a byte.
	 */
	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("inGround", this.inGround);
		tag.putDouble("damage", this.baseDamage);
		tag.putBoolean("crit", this.critArrow);
		tag.putInt("pickup", this.pickup.ordinal());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		this.inGround = tag.getBoolean("inGround");
		this.baseDamage = tag.getDouble("damage");
		this.critArrow = tag.getBoolean("crit");
		this.pickup = Pickup.values()[Math.max(0, Math.min(2, tag.getInt("pickup")))];
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
