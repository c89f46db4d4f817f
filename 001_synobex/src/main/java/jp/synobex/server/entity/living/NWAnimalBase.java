/*
 * Shared base for the mod's animals, in which each instance looks up its species definition from
 * its entity type. It uses that definition for movement control, head rotation limits, size,
 * offspring type and GeckoLib animations. Sex, sleeping state, size dimorphism and variant id are
 * kept in synced entity data and persisted in save data. Spawns that pass through finalizeSpawn
 * get a random sex and dimorphism, and getSize combines the species scaling with that dimorphism.
 * Animations run through one controller that hands each frame to the species animator.
 */
package jp.synobex.server.entity.living;

import jp.synobex.NewWorld;
import jp.synobex.NewWorldConfig;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.objects.ai.AnimalMoveControl;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class NWAnimalBase extends Animal implements GeoEntity {
    /**
     * GeckoLib's per-entity animation state, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * These keys are defined with defaults in defineSynchedData, and each setter writes through
     * entity data so the change also reaches clients.
     */
    private static final EntityDataAccessor<Boolean> isMale = SynchedEntityData.defineId(NWAnimalBase.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> isSleeping = SynchedEntityData.defineId(NWAnimalBase.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Float> sizeDimorphism = SynchedEntityData.defineId(NWAnimalBase.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> variant = SynchedEntityData.defineId(NWAnimalBase.class, EntityDataSerializers.INT);
    /**
     * Species definition resolved in the constructor. It is still null while the superclass
     * constructor runs, which is why several overrides check it.
     */
    protected final NWAnimal<? extends NWAnimalBase> animal;

    public NWAnimalBase(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
        // A type with no registered animal makes construction fail with the exception below.
        animal = (NWAnimal<? extends NWAnimalBase>) NWAnimals.getAnimalFromType(entityType);
        if (animal == null) {
            throw new RuntimeException("No Animal Found for " + entityType);
        }

        if (NewWorldConfig.isDebugMode)
            NewWorld.getLOGGER().info("| NewWorld > Entity Was Found {}", animal.getAnimalAttributes().getName());

        // Persistent species are never despawned by the usual despawn rules.
        if (animal.getAnimalAttributes().isPersistent()) {
            this.setPersistenceRequired();
        }
        // A movement controller built from the species definition replaces the default one.
        this.moveControl = new AnimalMoveControl(this, animal);
        // A negative malus makes the pathfinder treat fences, trapdoors and blocked nodes as
        // impassable.
        this.setPathfindingMalus(PathType.FENCE, -32.0F);
        this.setPathfindingMalus(PathType.TRAPDOOR, -32.0F);
        this.setPathfindingMalus(PathType.DANGER_TRAPDOOR, -32.0F);
        this.setPathfindingMalus(PathType.BLOCKED, -32.0F);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(isMale, false);
        builder.define(isSleeping, false);
        builder.define(sizeDimorphism, 0.0f);
        // Variant starts as NONE until save data or other code sets it.
        builder.define(variant, NWEntityVariants.NONE.getId());
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putBoolean("nw.isMale", isMale());
        compound.putBoolean("nw.isSleeping",isSleeping());
        compound.putFloat("nw.sizeDimorphism", getSizeDimorphism());
        compound.putFloat("nw.variant", getVariantID());
    }

    public int getVariantID() {
        return entityData.get(variant);
    }

    public NWEntityVariants getVariantByType() {
        return NWEntityVariants.getVariantFromID(getVariantID());
    }

    public void setVariant(NWEntityVariants variant) {
        setVariant(variant.getId());
    }

    public void setVariant(int id) {
        entityData.set(NWAnimalBase.variant, id);
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Keys that are absent read as false or 0, so an untagged entity loads as not male, awake
        // and with no dimorphism.
        setMale(compound.getBoolean("nw.isMale"));
        setSleeping(compound.getBoolean("nw.isSleeping"));
        setSizeDimorphism(compound.getFloat("nw.sizeDimorphism"));
        setVariant(compound.getInt("nw.variant"));
    }

    @Override
    public boolean isFood(@NotNull ItemStack stack) {
        // No item counts as food here, so base animals cannot be bred or fed; subclasses such as
        // the extinct base override this.
        return false;
    }

    public void setMale(Boolean male) {
        entityData.set(isMale, male);
    }

    public boolean isMale() {
        return entityData.get(isMale);
    }

    public void setSleeping(boolean sleeping) {
        entityData.set(isSleeping, sleeping);
    }

    public boolean isSleeping() {
        return entityData.get(isSleeping);
    }

    public float getSizeDimorphism() {
        return entityData.get(sizeDimorphism);
    }

    public void setSizeDimorphism(float value) {
        entityData.set(sizeDimorphism, value);
    }

    @Override
    public int getMaxHeadYRot() {
        // If this runs during the superclass constructor, before animal is assigned, the vanilla
        // limit is used.
        if (animal == null) {
            return super.getMaxHeadYRot();
        }
        return animal.getAnimalAttributes().getMaxHeadYRot();
    }

    @Override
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
    public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Sex is a coin flip, and dimorphism is (nextInt(100)+1)/750, which ranges from 1/750
        // (about 0.0013) to 100/750 (about 0.133). A roll of 49 gives 50/750, about 0.067.
        this.setMale(random.nextBoolean());
        this.setSizeDimorphism((float)(level.getRandom().nextInt(100)+1)/750);
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Nullable
    public AgeableMob getBreedOffspring(@NotNull ServerLevel level, @NotNull AgeableMob otherParent) {
        // The child's type comes from the species definition, and nothing from the other parent is
        // used.
        if (animal == null) {
            return null;
        }
        return  animal.getAnimalAttributes().getEntityType().create(level);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named baseBehaviourController, with a 9-tick transition between
        // animations, passes every frame to animate.
        controllers.add(new AnimationController<>(this, "baseBehaviourController", 9, this::animate));
    }

    public PlayState animate(AnimationState<NWAnimalBase> state) {
        if (animal == null) {
            return PlayState.STOP;
        }
        // The species animator chooses the animation, and STOP halts the controller when no
        // species is known.
        return animal.getAnimator().animate(state);
    }

    @Override
    public final AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    public float getSize() {
        if (animal == null) {
            // Fallback scale for the window before animal is assigned.
            return 1f;
        }
        // Species scaling plus dimorphism, so a scaling of 1.0 and a dimorphism of 0.067 give
        // 1.067. NWExtinctBase replaces this with per-stage scales.
        return animal.getAnimalAttributes().getScaling() + getSizeDimorphism();
    }

    public NWAnimal<? extends NWAnimalBase> getAnimal() {
        return animal;
    }

}
