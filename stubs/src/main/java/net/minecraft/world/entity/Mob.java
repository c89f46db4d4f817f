// Stand-in for Minecraft's net.minecraft.world.entity.Mob: a living entity with goals, controls, navigation and a target.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.DebugPackets;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected LookControl lookControl;
	protected MoveControl moveControl;
	protected JumpControl jumpControl;
	protected PathNavigation navigation;
	@Nullable
	private LivingEntity target;
	private boolean persistenceRequired;
	private boolean noAi;
	private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);
	public int ambientSoundTime;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.lookControl = new LookControl(this);
		this.moveControl = new MoveControl(this);
		this.jumpControl = new JumpControl(this);
		this.navigation = this.createNavigation(level);
		if (level != null && !level.isClientSide) {
			this.registerGoals();
		}
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	/** A mob's speed is also its forward input. */
	@Override
	public void setSpeed(float speed) {
		super.setSpeed(speed);
		this.setZza(speed);
	}

	public PathNavigation getNavigation() {
		return this.navigation;
	}

	public MoveControl getMoveControl() {
		return this.moveControl;
	}

	public LookControl getLookControl() {
		return this.lookControl;
	}

	public JumpControl getJumpControl() {
		return this.jumpControl;
	}

	public float getPathfindingMalus(PathType type) {
		Float malus = this.pathfindingMalus.get(type);
		return malus == null ? type.getMalus() : malus;
	}

	public void setPathfindingMalus(PathType type, float malus) {
		this.pathfindingMalus.put(type, malus);
	}

	@Nullable
	public LivingEntity getTarget() {
		return this.target;
	}

	public void setTarget(@Nullable LivingEntity target) {
		this.target = target;
	}

	public void setPersistenceRequired() {
		this.persistenceRequired = true;
	}

	public boolean isPersistenceRequired() {
		return this.persistenceRequired;
	}

	public boolean isNoAi() {
		return this.noAi;
	}

	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	public int getMaxHeadXRot() {
		return 40;
	}

	public int getMaxHeadYRot() {
		return 75;
	}

	public int getHeadRotSpeed() {
		return 10;
	}

	@Nullable
	protected SoundEvent getAmbientSound() {
		return null;
	}

	public void playAmbientSound() {
		SoundEvent sound = this.getAmbientSound();
		if (sound != null) {
			this.playSound(sound, 1.0F, 1.0F);
		}
	}

	/** Runs the goal selectors, then navigation, custom AI and the controls. */
	@Override
	protected final void serverAiStep() {
		if (this.noAi) {
			return;
		}
		this.targetSelector.tick();
		this.goalSelector.tick();
		DebugPackets.sendGoalSelector(this.level(), this, this.goalSelector);
		this.navigation.tick();
		this.customServerAiStep();
		this.moveControl.tick();
		this.lookControl.tick();
		this.jumpControl.tick();
	}

	protected void customServerAiStep() {
	}

	public void stopInPlace() {
		this.getNavigation().stop();
		this.moveControl.stop();
		this.setSpeed(0.0F);
		this.setDeltaMovement(0.0, this.getDeltaMovement().y, 0.0);
	}

	public boolean doHurtTarget(Entity target) {
		// Deals only the attack damage attribute, where Minecraft also applies knockback,
		// enchantments and fire.
		float damage = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
		boolean hurt = target.hurt(this.damageSources().mobAttack(this), damage);
		if (hurt && target instanceof LivingEntity living) {
			living.setLastHurtByMob(this);
		}
		return hurt;
	}

	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		// Compares the squared distance with (2 × own width)² plus the target's width: two
		// 0.6-wide mobs give 1.44 + 0.6 = 2.04. Minecraft instead tests its attack box against the
		// target's hitbox.
		double reach = this.getBbWidth() * 2.0F * this.getBbWidth() * 2.0F + target.getBbWidth();
		return this.distanceToSqr(target) <= reach;
	}

	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData) {
		// Returns the group data unchanged, where Minecraft also adds a random follow-range bonus
		// and may make the mob left-handed.
		return groupData;
	}

	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		if (!this.isAlive()) {
			return InteractionResult.PASS;
		}
		return this.mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (!this.level().isClientSide && this.isAlive() && this.random.nextInt(1000) < this.ambientSoundTime++) {
			this.ambientSoundTime = -80;
			this.playAmbientSound();
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("PersistenceRequired", this.persistenceRequired);
		tag.putBoolean("NoAI", this.noAi);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		this.persistenceRequired = tag.getBoolean("PersistenceRequired");
		this.noAi = tag.getBoolean("NoAI");
	}
}
