/*
 * Forms the shared base of every animal: it looks up the animal's definition from its entity type,
 * syncs sex, sleep, size dimorphism, variant, home and tranquilizer countdown to clients, and
 * persists them in NBT. aiStep wakes sleeping animals in bright light or water, counts the
 * tranquilizer down and ticks the sub parts. Parts are registered by key, receive consecutive
 * entity ids in setId, and are moved by updatePos from bone-sync packets. GeckoLib animation
 * controllers come from the definition's animator.
 */
package jp.synobex.server.entity.living;

import java.util.HashMap;

import jp.synobex.NewWorld;
import jp.synobex.NewWorldConfig;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.objects.ai.control.AnimalMoveControl;
import jp.synobex.server.entity.objects.enums.NWEntityVariant;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.event.payload.entity.RecordEntityBoneSync;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.neoforged.neoforge.entity.PartEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Base class for all animals.
 */
public abstract class NWAnimalBase extends Animal implements GeoEntity {
    /**
     * One GeckoLib cache per entity, holding its animation state.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    private static final EntityDataAccessor<Boolean> isMale = SynchedEntityData.defineId(NWAnimalBase.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> isSleeping = SynchedEntityData.defineId(NWAnimalBase.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Float> sizeDimorphism = SynchedEntityData.defineId(NWAnimalBase.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> variant = SynchedEntityData.defineId(NWAnimalBase.class, EntityDataSerializers.INT);
    /**
     * The home position defaults to BlockPos.ZERO and is saved as three separate ints.
     */
    public static final EntityDataAccessor<BlockPos> home = SynchedEntityData.defineId(NWAnimalBase.class, EntityDataSerializers.BLOCK_POS);
    /**
     * Counts down by one each aiStep; while above zero, isSleeping reports true regardless of the
     * sleeping flag.
     */
    public static final EntityDataAccessor<Integer> tranquilizedTicks = SynchedEntityData.defineId(NWAnimalBase.class, EntityDataSerializers.INT);
    /**
     * The animal definition for this entity type; the constructor throws if none is registered.
     */
    protected final NWAnimal<? extends NWAnimalBase> animal;

    /**
     * Keyed by the hook name sent in bone-sync packets; iteration order decides which ids the
     * parts get in setId.
     */
    private final HashMap<String, AnimalEntityPart> subEntities = new HashMap<>();

    public NWAnimalBase(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
        // Every subclass needs its entity type registered in NWAnimals, otherwise construction
        // fails with a RuntimeException.
        this.animal = NWAnimals.getAnimalFromType(entityType);

        if (animal == null) {
            throw new RuntimeException("No Animal Found for " + entityType);
        }

        if (NewWorldConfig.isDebugMode) {
            NewWorld.getLOGGER().info("| NewWorld > Entity Was Found {}", animal.getAnimalAttributes().getName());
        }


        // Persistent animals are kept when players move away instead of despawning.
        if (animal.getAnimalAttributes().isPersistent()) {
            this.setPersistenceRequired();
        }

        // The custom move control is given the definition so movement can follow per-animal
        // settings.
        this.moveControl = new AnimalMoveControl(this, animal);
        // A negative malus makes Minecraft's pathfinder treat these node types as impassable.
        this.setPathfindingMalus(PathType.FENCE, -32.0F);
        this.setPathfindingMalus(PathType.TRAPDOOR, -32.0F);
        this.setPathfindingMalus(PathType.DANGER_TRAPDOOR, -32.0F);
        this.setPathfindingMalus(PathType.BLOCKED, -32.0F);

        // With culling off, the renderer draws the animal even when its hitbox is outside the
        // view, which keeps large models from vanishing at screen edges.
        this.noCulling = true;
    }

    public void addSubEntity(String key, AnimalEntityPart entityPart) {
        // Parts are only accepted when isMultipartEntity reports true; otherwise the call logs an
        // error and does nothing.
        if (!this.isMultipartEntity()) {
            NewWorld.getLOGGER().error("You added a subentity to an entity that doesn't use subparts");
            return;
        }

        // Adding a second part under an existing key replaces the first.
        this.subEntities.put(key, entityPart);
    }

    @Override
    public boolean isPushable() {
        if (animal == null) {
            return super.isPushable();
        }
        return animal.getAnimalAttributes().isPushable();
    }

    @Override
    public boolean canBeCollidedWith() {
        if (animal == null) {
            return super.isPushable();
        }
        return animal.getAnimalAttributes().isPushable();
    }

    @Override
    public float maxUpStep() {
        return 1F;
    }

    public double getBoneResetTime() {
        // Uses the animator's reset time when one exists, otherwise 15.
        if (this.animal.getAnimator() != null) return this.animal.getAnimator().boneResetTime();
        return 15;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Wakes the animal when sky light minus sky darkening exceeds sleepBrightness; with the
        // default of 15 and a maximum light of 15, light alone never wakes it unless a subclass
        // lowers the threshold.
        if (this.level().getBrightness(LightLayer.SKY, this.blockPosition()) - this.level().getSkyDarken() > this.sleepBrightness()) {
            this.setSleeping(false);
        }

        // Sleeping is not allowed in water or any liquid, so the flag is cleared as soon as the
        // animal is in one.
        if (this.isSleeping() && (this.isInWater() || this.isInLiquid() || this.isUnderWater())) {
            this.setSleeping(false);
        }

        // One tick off per call, so tranquilize's 1000 ticks last about 50 seconds at 20 ticks per
        // second.
        if (this.entityData.get(tranquilizedTicks) > 0) {
            this.entityData.set(tranquilizedTicks, this.entityData.get(tranquilizedTicks) - 1);
        }

        if(subEntities != null) {
            // Parts are ticked from the parent's aiStep, after it has moved, so they pick up the
            // newest synced positions.
            subEntities.forEach((key, part) -> part.tick());
        }
    }

    @Override
    public void setId(int pId) {
        super.setId(pId);
        // Parts get the ids directly after the parent's, in map order: parent id 40 with two parts
        // gives them 41 and 42. Client and server must build the same parts in the same order for
        // the ids to match.
        if (this.isMultipartEntity()) {
            for (AnimalEntityPart value : this.subEntities.values()) {
                pId = pId + 1;
                value.setId(pId);
            }
        }
    }

    @Nullable
    @Override
    public PartEntity<?> @NotNull [] getParts() {
        // Returns the parts in the same map order that setId used to number them.
        return this.subEntities.values().toArray(AnimalEntityPart[]::new);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        pBuilder.define(isMale, false);
        pBuilder.define(isSleeping, false);
        pBuilder.define(sizeDimorphism, 0F);
        // New animals start with the NONE variant until setVariant is called.
        pBuilder.define(variant, NWEntityVariants.NONE.getVariant().getId());
        pBuilder.define(home, BlockPos.ZERO);
        pBuilder.define(tranquilizedTicks, 0);
    }


    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        pCompound.putBoolean("nw.isMale", this.isMale());
        pCompound.putBoolean("nw.isSleeping", this.isSleeping());
        pCompound.putFloat("nw.sizeDimorphism", this.getSizeDimorphism());
        pCompound.putInt("nw.variant", this.getVariantID());
        pCompound.putInt("nw.tranqticks", this.entityData.get(tranquilizedTicks));
        // Writes 0, 0, 0 if home is null, matching the default BlockPos.ZERO.
        if (this.entityData.get(home) != null) {
            BlockPos pos = this.entityData.get(home);
            pCompound.putInt("nw.home.x", pos.getX());
            pCompound.putInt("nw.home.y", pos.getY());
            pCompound.putInt("nw.home.z", pos.getZ());
        } else {
            pCompound.putInt("nw.home.x", 0);
            pCompound.putInt("nw.home.y", 0);
            pCompound.putInt("nw.home.z", 0);
        }
    }

    public int getVariantID() {
        return this.entityData.get(variant);
    }

    public NWEntityVariant getVariantByType() {
        return NWEntityVariants.getVariantFromID(this.getVariantID());
    }

    public void setVariant(NWEntityVariant variant) {
        this.setVariant(variant.getId());
    }

    public void setVariant(int variantIn) {
        this.entityData.set(variant, variantIn);
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        // CompoundTag getters return false or 0 for missing keys, so older saves load with default
        // values.
        this.setMale(pCompound.getBoolean("nw.isMale"));
        this.setSleeping(pCompound.getBoolean("nw.isSleeping"));
        this.setSizeDimorphism(pCompound.getFloat("nw.sizeDimorphism"));
        this.setVariant(pCompound.getInt("nw.variant"));
        this.entityData.set(tranquilizedTicks, pCompound.getInt("nw.tranqticks"));

        // Rebuilds home from the three ints; a save without them gives 0, 0, 0.
        this.entityData.set(home, new BlockPos(pCompound.getInt("nw.home.x"), pCompound.getInt("nw.home.y"), pCompound.getInt("nw.home.z")));
    }

    @Override
    public boolean isFood(@NotNull ItemStack pStack) {
        return false;
    }

    public void setMale(Boolean male) {
        this.entityData.set(isMale, male);
    }

    public boolean isMale() {
        return this.entityData.get(isMale);
    }

    public void setSleeping(boolean sleeping) {
        // A request to sleep is dropped when canSleep fails, and an accepted one halts pathing
        // first; waking up is always applied.
        if (sleeping) {
            if (!canSleep()) {
                return;
            }

            PathNavigation navigation = this.getNavigation();
            navigation.stop();
        }

        this.entityData.set(isSleeping, sleeping);
    }

    public boolean isSleeping() {
        // A tranquilized animal counts as asleep even when its stored flag is false, which also
        // makes canMove false.
        return this.entityData.get(isSleeping) || this.entityData.get(tranquilizedTicks) > 0;
    }

    public float getSizeDimorphism() {
        return this.entityData.get(sizeDimorphism);
    }

    public void setSizeDimorphism(float dimorphism) {
        this.entityData.set(sizeDimorphism, dimorphism);
    }

    public int getMaxHeadYRot() {
        if (animal == null) {
            return super.getMaxHeadYRot();
        }
        return animal.getAnimalAttributes().getMaxHeadYRot();
    }

    public int getMaxHeadXRot() {
        if (animal == null) {
            return super.getMaxHeadXRot();
        }
        return animal.getAnimalAttributes().getMaxHeadXRot();
    }

    public int getHeadRotSpeed() {
        return 3;
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor pLevel, @NotNull DifficultyInstance pDifficulty, @NotNull MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnGroupData) {
        // Sex is a coin flip on each spawn; the dimorphism below is only rolled when the
        // definition's bound exceeds 1.
        this.setMale(random.nextBoolean());

        if (animal.getAnimalAttributes().getBoundRandom() > 1) {
            // Picks a value from 1 to bound and divides by 750: with a bound of 150 it lies
            // between about 0.0013 and 0.2, and getSize adds it to the base scaling.
            this.setSizeDimorphism((pLevel.getRandom().nextInt(animal.getAnimalAttributes().getBoundRandom()) + 1) / 750F);
        }

        return super.finalizeSpawn(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }

    /**
     * Tranquilize this animal.
     */
    public void tranquilize() {
        // Sets the countdown to 1000 ticks and halts any current path so the animal stops where it
        // is.
        this.entityData.set(tranquilizedTicks, 1000);
        this.getNavigation().stop();
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(@NotNull ServerLevel pLevel, @NotNull AgeableMob pOtherParent) {
        if (animal == null) {
            return null;
        }

        // Offspring are a fresh entity of this animal's registered type; the other parent doesn't
        // affect the result.
        return animal.getAnimalAttributes().getEntityType().create(pLevel);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        if (animal == null) {
            return;
        }
        // The animator decides which GeckoLib controllers this entity gets.
        NWAnimal.Animator animator = animal.getAnimalAttributes().getAnimator();
        animator.init(this, controllers);
    }

    /**
     * Get the animatable's instance cache.
     *
     * @return The cache
     */
    @Override
    public final AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public float getSize() {
        if (animal == null) {
            return 1.0F;
        }

        // Base scaling plus the spawn-time dimorphism: a scaling of 1.0 and dimorphism of 0.2 give
        // 1.2.
        return animal.getAnimalAttributes().getScaling() + this.getSizeDimorphism();
    }

    public boolean canMove() {
        return !this.isSleeping();
    }

    /**
     * @return the brightness such that when the environment is brighter than this the animal should stop sleeping.
     */
    public int sleepBrightness() {
        return 15;
    }

    /**
     * @return whether the animal can go into its sleep state.
     */
    public boolean canSleep() {
        // Sleep needs dry ground and sky light minus darkening below sleepBrightness, a strict
        // check that mirrors the > check that wakes it in aiStep.
        return !this.isInWater() && !this.isInLiquid() && !this.isUnderWater() && this.level().getBrightness(LightLayer.SKY, this.blockPosition()) - this.level().getSkyDarken() < this.sleepBrightness();
    }

    public void updatePos(RecordEntityBoneSync packet) {
        // only packets meant for this entity move its parts
        if (packet.entityId() != this.getId()) {
            return;
        }

        // An unknown hook leaves every part unchanged; the new position is applied on the part's
        // next tick.
        AnimalEntityPart part = this.subEntities.get(packet.hook());
        if (part != null) {
            part.setPosition(new float[]{packet.vector3f().x(), packet.vector3f().y(), packet.vector3f().z()});
        }
    }

    /**
     * Called by {@link AnimalEntityPart#hurt(DamageSource, float)} to pass damage on a sub part to this animal.
     *
     * @param part   the sub part that was hit.
     * @param source the source of the damage.
     * @param amount the amount of damage being done.
     * @return whether the damage was done.
     */
    public boolean hurt(AnimalEntityPart part, @NotNull DamageSource source, float amount) {
        // The part is ignored for now, so a hit on any part counts as a hit on the whole body.
        return this.hurt(source, amount);
    }

    public NWAnimal<? extends NWAnimalBase> getAnimal() {
        return animal;
    }

    /**
     * Returns the live map, so changes made through it affect ticking, id numbering and getParts.
     */
    public HashMap<String, AnimalEntityPart> getSubEntities() {
        return subEntities;
    }
}
