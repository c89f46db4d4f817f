// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: health, attributes, effects, damage, death drops and plain travel.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
	protected Brain<?> brain;
	private float health;
	protected boolean dead;
	public int hurtTime;
	public int hurtDuration;
	public int deathTime;
	public boolean swinging;
	public int swingTime;
	public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
	public float yBodyRot;
	public float yBodyRotO;
	public float yHeadRot;
	public float yHeadRotO;
	public float xxa;
	public float yya;
	public float zza;
	protected boolean jumping;
	private float speed;
	protected int lastHurtByPlayerTime;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private ItemStack mainHand = ItemStack.EMPTY;
	private ItemStack offHand = ItemStack.EMPTY;

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		this.health = this.getMaxHealth();
		this.brain = this.brainProvider().makeBrain();
		this.yHeadRot = this.yBodyRot = this.getYRot();
		this.blocksBuilding = true;
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder()
			.add(Attributes.MAX_HEALTH)
			.add(Attributes.KNOCKBACK_RESISTANCE)
			.add(Attributes.MOVEMENT_SPEED)
			.add(Attributes.ARMOR)
			.add(Attributes.SCALE)
			.add(Attributes.STEP_HEIGHT)
			.add(Attributes.GRAVITY);
	}

	/**
	 * Registers no synched data, so health lives in a plain field and is not sent to clients,
	 * where Minecraft keeps it in synched entity data.
	 */
	@Override
	protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
	}

	// ---- brain

	protected Brain.Provider<?> brainProvider() {
		return Brain.provider(ImmutableList.of(), ImmutableList.of());
	}

	public Brain<?> getBrain() {
		return this.brain;
	}

	// ---- attributes and health

	public AttributeMap getAttributes() {
		return this.attributes;
	}

	@Nullable
	public AttributeInstance getAttribute(Attribute attribute) {
		return this.attributes.getInstance(attribute);
	}

	/** While the entity is still being constructed (no attribute map yet) the attribute's default counts. */
	public double getAttributeValue(Attribute attribute) {
		return this.attributes == null ? attribute.getDefaultValue() : this.attributes.getValue(attribute);
	}

	public double getAttributeBaseValue(Attribute attribute) {
		return this.attributes == null ? attribute.getDefaultValue() : this.attributes.getBaseValue(attribute);
	}

	public float getHealth() {
		return this.health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
	}

	public final float getMaxHealth() {
		return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
	}

	public void heal(float amount) {
		if (this.getHealth() > 0.0F) {
			this.setHealth(this.getHealth() + amount);
		}
	}

	public boolean isDeadOrDying() {
		return this.getHealth() <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !this.isRemoved() && this.getHealth() > 0.0F;
	}

	public boolean canBreatheUnderwater() {
		return false;
	}

	public boolean isBaby() {
		return false;
	}

	public float getScale() {
		return (float) this.getAttributeValue(Attributes.SCALE) * (this.isBaby() ? 0.5F : 1.0F);
	}

	/**
	 * Always false in this stub, where Minecraft checks whether a sleeping position is set.
	 */
	public boolean isSleeping() {
		return false;
	}

	@Override
	public boolean isPickable() {
		return !this.isRemoved();
	}

	@Override
	public boolean isPushable() {
		return this.isAlive() && !this.isSpectator();
	}

	@Override
	public float maxUpStep() {
		return (float) this.getAttributeValue(Attributes.STEP_HEIGHT);
	}

	@Override
	protected double getDefaultGravity() {
		return this.getAttributeValue(Attributes.GRAVITY);
	}

	protected EntityDimensions getDefaultDimensions(Pose pose) {
		return this.getType().getDimensions().scale(this.getScale());
	}

	@Override
	public EntityDimensions getDimensions(Pose pose) {
		return this.getDefaultDimensions(pose);
	}

	// ---- effects

	public boolean addEffect(MobEffectInstance effect) {
		return this.addEffect(effect, null);
	}

	/**
	 * An instance that is neither stronger nor longer is refused, and a stronger or longer one
	 * replaces the old one outright, where Minecraft first asks canBeAffected and merges through
	 * update.
	 */
	public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
		MobEffectInstance old = this.activeEffects.get(effect.getEffect());
		if (old == null || effect.getAmplifier() > old.getAmplifier() || effect.getDuration() > old.getDuration()) {
			this.activeEffects.put(effect.getEffect(), effect);
			return true;
		}
		return false;
	}

	public boolean hasEffect(MobEffect effect) {
		return this.activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance getEffect(MobEffect effect) {
		return this.activeEffects.get(effect);
	}

	public boolean removeEffect(MobEffect effect) {
		return this.activeEffects.remove(effect) != null;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return this.activeEffects.values();
	}

	protected void tickEffects() {
		this.activeEffects.values().removeIf(effect -> !effect.tick());
	}

	// ---- hands

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? this.getMainHandItem() : this.getOffhandItem();
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) {
			this.mainHand = stack;
		} else {
			this.offHand = stack;
		}
	}

	public ItemStack getMainHandItem() {
		return this.mainHand;
	}

	public ItemStack getOffhandItem() {
		return this.offHand;
	}

	public boolean isHolding(net.minecraft.world.item.Item item) {
		return this.getMainHandItem().is(item) || this.getOffhandItem().is(item);
	}

	public void swing(InteractionHand hand) {
		this.swinging = true;
		this.swingTime = 0;
		this.swingingArm = hand;
	}

	// ---- combat

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return this.lastHurtByMob;
	}

	public void setLastHurtByMob(@Nullable LivingEntity mob) {
		this.lastHurtByMob = mob;
		this.lastHurtByMobTimestamp = this.tickCount;
	}

	public int getLastHurtByMobTimestamp() {
		return this.lastHurtByMobTimestamp;
	}

	public boolean canAttack(LivingEntity target) {
		return !(target instanceof Player p && p.isCreative());
	}

	/** Plain line of sight: no block other than air or fluid on the line between the eyes. */
	public boolean hasLineOfSight(Entity other) {
		if (other.level() != this.level()) {
			return false;
		}
		Vec3 from = this.getEyePosition();
		Vec3 to = other.getEyePosition();
		double dist = Math.sqrt(from.distanceToSqr(to));
		if (dist > 128.0) {
			return false;
		}
		// Samples the line every half block: 5 blocks gives 10 steps and checks 9 interior points.
		// Any non-air block without fluid blocks sight whatever its shape, where Minecraft
		// ray-traces against collision shapes.
		int steps = (int) Math.ceil(dist * 2.0);
		for (int i = 1; i < steps; i++) {
			double t = (double) i / steps;
			BlockPos pos = new BlockPos((int) Math.floor(from.x + (to.x - from.x) * t), (int) Math.floor(from.y + (to.y - from.y) * t), (int) Math.floor(from.z + (to.z - from.z) * t));
			if (!this.level().getBlockState(pos).isAir() && this.level().getFluidState(pos).isEmpty()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (this.isInvulnerableTo(source) || this.level().isClientSide || this.isDeadOrDying()) {
			return false;
		}
		// Any hit in the first 10 ticks of invulnerability is refused, where Minecraft still deals
		// the part above the last hit; armor, shields and knockback are not applied here.
		if (this.invulnerableTime > 10) {
			return false;
		}
		this.invulnerableTime = 20;
		this.actuallyHurt(source, amount);
		this.hurtDuration = 10;
		this.hurtTime = this.hurtDuration;
		Entity attacker = source.getEntity();
		if (attacker instanceof LivingEntity living) {
			this.setLastHurtByMob(living);
			if (attacker instanceof Player) {
				this.lastHurtByPlayerTime = 100;
			}
		}
		if (this.isDeadOrDying()) {
			this.die(source);
		} else {
			SoundEvent sound = this.getHurtSound(source);
			if (sound != null) {
				this.playSound(sound, 1.0F, 1.0F);
			}
		}
		return true;
	}

	protected void actuallyHurt(DamageSource source, float amount) {
		if (!this.isInvulnerableTo(source) && amount > 0.0F) {
			this.setHealth(this.getHealth() - amount);
		}
	}

	@Override
	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		// Uses a fixed 3-block safe distance: 5 blocks at multiplier 1 gives ceil(2) = 2 damage.
		// Minecraft reads the safe fall distance attribute instead.
		int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
		if (damage > 0) {
			this.hurt(source, damage);
			return true;
		}
		return false;
	}

	@Override
	public void kill() {
		if (this.level().isClientSide) {
			super.kill();
			return;
		}
		this.setHealth(0.0F);
		this.die(this.damageSources().genericKill());
	}

	public void die(DamageSource source) {
		if (this.isRemoved() || this.dead) {
			return;
		}
		this.dead = true;
		SoundEvent sound = this.getDeathSound();
		if (sound != null) {
			this.playSound(sound, 1.0F, 1.0F);
		}
		if (this.level() instanceof ServerLevel serverLevel) {
			this.dropAllDeathLoot(serverLevel, source);
		}
	}

	protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
		// Drops no loot table, equipment or experience here, unlike Minecraft; only the subclass
		// hook runs.
		boolean recentlyHit = this.lastHurtByPlayerTime > 0;
		this.dropCustomDeathLoot(level, source, recentlyHit);
	}

	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
	}

	protected void tickDeath() {
		++this.deathTime;
		if (this.deathTime >= 20 && !this.isRemoved()) {
			this.remove(RemovalReason.KILLED);
		}
	}

	@Nullable
	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent getDeathSound() {
		return null;
	}

	// ---- movement

	public float getSpeed() {
		return this.speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setXxa(float xxa) {
		this.xxa = xxa;
	}

	public void setYya(float yya) {
		this.yya = yya;
	}

	public void setZza(float zza) {
		this.zza = zza;
	}

	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}

	protected float getJumpPower() {
		return 0.42F * this.getBlockJumpFactor();
	}

	protected void jumpFromGround() {
		Vec3 motion = this.getDeltaMovement();
		this.setDeltaMovement(motion.x, this.getJumpPower(), motion.z);
		this.hasImpulse = true;
	}

	/**
	 * Plain travel: the input (strafe, up, forward; a mob's forward input is its speed) pushes the motion
	 * along the facing; then the entity moves by its motion, with gravity and damping (less in water).
	 * Only the side that controls the entity moves it: a client's copy takes its moves from the server.
	 */
	public void travel(Vec3 input) {
		if (!this.isControlledByLocalInstance()) return;
		if (this.isInWater()) {
			this.moveRelative(this.isNoGravity() ? this.getSpeed() : 0.02F, input);
			this.move(MoverType.SELF, this.getDeltaMovement());
			Vec3 m = this.getDeltaMovement().scale(0.8);
			this.setDeltaMovement(m.x, this.isNoGravity() ? m.y : m.y - this.getGravity() / 16.0, m.z);
		} else {
			this.moveRelative(this.onGround() ? this.getSpeed() : (this.isNoGravity() ? this.getSpeed() : 0.02F), input);
			this.move(MoverType.SELF, this.getDeltaMovement());
			Vec3 m = this.getDeltaMovement();
			// Uses a fixed ground friction of 0.546 (0.6 × 0.91, an ordinary block), where
			// Minecraft takes the friction of the block below and scales ground speed by it.
			double friction = this.onGround() ? 0.546 : 0.91;
			double y = this.isNoGravity() ? m.y * 0.91 : (m.y - this.getGravity()) * 0.98;
			this.setDeltaMovement(m.x * friction, y, m.z * friction);
		}
	}

	protected void serverAiStep() {
	}

	public void aiStep() {
		if (this.jumping && (this.onGround() || this.isInWater())) {
			this.jumpFromGround();
			this.jumping = false;
		}
		if (!this.level().isClientSide && !this.isDeadOrDying()) {
			this.serverAiStep();
		}
		this.xxa *= 0.98F;
		this.zza *= 0.98F;
		this.travel(new Vec3(this.xxa, this.yya, this.zza));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (this.hurtTime > 0) {
			--this.hurtTime;
		}
		if (this.lastHurtByPlayerTime > 0) {
			--this.lastHurtByPlayerTime;
		}
		if (this.lastHurtByMob != null && (!this.lastHurtByMob.isAlive() || this.tickCount - this.lastHurtByMobTimestamp > 100)) {
			this.lastHurtByMob = null;
		}
		if (this.isDeadOrDying()) {
			this.tickDeath();
		}
		this.tickEffects();
	}

	@Override
	public void tick() {
		super.tick();
		if (this.swinging && ++this.swingTime >= 6) {
			this.swinging = false;
			this.swingTime = 0;
		}
		if (!this.isRemoved() && !this.isDeadOrDying()) {
			this.aiStep();
		}
		this.yBodyRotO = this.yBodyRot;
		this.yHeadRotO = this.yHeadRot;
	}

	@Override
	public float getYHeadRot() {
		return this.yHeadRot;
	}

	@Override
	public void setYHeadRot(float rot) {
		this.yHeadRot = rot;
	}

	// ---- saving

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		// Saves only health and the two timers, where Minecraft also saves effects, attributes and
		// the brain.
		tag.putFloat("Health", this.getHealth());
		tag.putInt("HurtTime", this.hurtTime);
		tag.putInt("DeathTime", this.deathTime);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health")) {
			this.setHealth(tag.getFloat("Health"));
		}
		this.hurtTime = tag.getInt("HurtTime");
		this.deathTime = tag.getInt("DeathTime");
	}

	public List<ItemStack> getHandSlots() {
		return List.of(this.getMainHandItem(), this.getOffhandItem());
	}
}
