/*
 * Adds staged growth, adult-only extra drops, wheat breeding and a fixed set of AI goals on top of
 * the shared animal base. Growth stage and growth progress live in synced entity data so clients
 * see them, and they are saved and loaded under their own keys. Together they drive the size
 * reported by getSize and the server AI step that advances growth. Drops and size scales come from
 * the species definition held by the base class. Bred offspring start at growth stage id 2 with a
 * fresh sex and size dimorphism.
 */
package jp.synobex.server.entity.extinct;

import jp.synobex.server.animal.obj.DropType;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Base Class For All Extinct Animals
 */
public class NWExtinctBase extends NWAnimalBase {
    /**
     * Growth stage id, mapped to an NWGrowthStages value through getById and stored as an int so
     * it can be synced and saved.
     */
    private static final EntityDataAccessor<Integer> growthStage = SynchedEntityData.defineId(NWExtinctBase.class, EntityDataSerializers.INT);
    /**
     * Counts successful growth rolls since the last stage change and is reset to 0 whenever the
     * stage changes.
     */
    private static final EntityDataAccessor<Integer> growthProgress = SynchedEntityData.defineId(NWExtinctBase.class, EntityDataSerializers.INT);

    public NWExtinctBase(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    protected void dropCustomDeathLoot(@NotNull ServerLevel level, @NotNull DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // Extra drops apply only to adults, so younger stages get just the loot from the
        // superclass call above.
        if (getGrowthStage() == NWGrowthStages.ADULT) {
            animal.getItems().getDrops().forEach((itemDeferredItem, integer) -> {
                if (integer.type() != DropType.NONE) {
                    // A RANDOM entry drops between 1 and maxDrop items inclusive, so a maxDrop of
                    // 3 gives 1, 2 or 3; any other type that is not NONE drops exactly maxDrop.
                    if (integer.type() == DropType.RANDOM) {
                        spawnAtLocation(new ItemStack(itemDeferredItem, random.nextIntBetweenInclusive(1, integer.maxDrop())));
                    } else {
                        spawnAtLocation(new ItemStack(itemDeferredItem, integer.maxDrop()));
                    }
                }
            });
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(growthStage, 0);
        builder.define(growthProgress, 0);
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("nw.extinct.growthStage", getGrowthStageID());
        compound.putInt("nw.extinct.growthProgress", getGrowthProgress());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Keys that are absent read as 0, so a save without these tags loads with stage id 0 and
        // no progress.
        setGrowthStage(compound.getInt("nw.extinct.growthStage"));
        setGrowthProgress(compound.getInt("nw.extinct.growthProgress"));
    }

    private int getGrowthStageID() {
        return entityData.get(growthStage);
    }

    public NWGrowthStages getGrowthStage() {
        return NWGrowthStages.getById(getGrowthStageID());
    }

    public void setGrowthStage(NWGrowthStages stage) {
        setGrowthStage(stage.getId());
    }

    private int getGrowthProgress() {
        return entityData.get(growthProgress);
    }

    private void setGrowthProgress(int progress) {
        entityData.set(growthProgress, progress);
    }

    @Override
    public float getSize() {
        NWGrowthStages stage = getGrowthStage();
        if (stage != NWGrowthStages.ADULT) {
            // Non-adult stages use their own scale from the stage map and fall back to the
            // species' base scaling when the stage has no entry. Dimorphism is added in both
            // cases, so a base of 1.0 and a dimorphism of 0.05 give 1.05.
            float scale = animal.getAnimalAttributes().getScaleMap().getOrDefault(stage, animal.getAnimalAttributes().getScaling());
            return scale + getSizeDimorphism();
        }
        return animal.getAnimalAttributes().getScaling() + getSizeDimorphism();
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        if (getGrowthStage() != NWGrowthStages.ADULT) {
            int growthStageId = getGrowthStageID();
            int growthProgress = getGrowthProgress();

            // nextInt(250) returns 0 to 249 and 11 of those values pass, so each server AI step
            // has an 11 in 250 (4.4%) chance to add a progress point.
            if ((getRandom().nextInt(250) <= 10)) {
                // When progress would exceed the cap, the stage id drops by one and progress
                // restarts at 0. With a cap of 5, the sixth passing roll after a stage change
                // moves the stage.
                if (growthProgress + 1 > animal.getAnimalAttributes().getGrowthProgressCap()) {
                    setGrowthStage(growthStageId - 1);
                    setGrowthProgress(0);
                } else {
                    setGrowthProgress(growthProgress + 1);
                }
            }
        }
    }

    @Override
    public boolean isFood(@NotNull ItemStack stack) {
        // Overrides the base class, which accepts no food, so wheat becomes the breeding item for
        // every extinct animal.
        return stack.is(Items.WHEAT);
    }

    public void spawnChildFromBreeding(@NotNull ServerLevel level, @NotNull Animal mate) {
        // The cast holds when the species' registered entity type creates an NWExtinctBase
        // subclass, which is what the base getBreedOffspring builds.
        NWExtinctBase offspring = (NWExtinctBase)getBreedOffspring(level, mate);
        if (offspring != null) {
            offspring.setBaby(true);
            offspring.moveTo(this.getX(), this.getY(), this.getZ(), 0.0F, 0.0F);
            // Newborns start at growth stage id 2 and move through later stages only by way of
            // customServerAiStep.
            offspring.setGrowthStage(2);
            // Uses the same formula as finalizeSpawn, (1..100)/750, which adds about 0.0013 to
            // 0.133 to the size scale.
            offspring.setSizeDimorphism((float)(level.getRandom().nextInt(100)+1)/750);
            offspring.setMale(random.nextBoolean());
            // Breeding bookkeeping for the parents and the child runs before the child is added to
            // the level.
            this.finalizeSpawnChildFromBreeding(level, mate, offspring);
            level.addFreshEntityWithPassengers(offspring);
        }
    }

    protected void registerGoals() {
        // Lower priority numbers win when goals compete, and floating keeps the animal at the
        // surface in water.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new WaterAvoidingRandomStrollGoal(this, 1.0D, 55.0F));
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0D));
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.0D));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1.0D));
    }

    private void setGrowthStage(int growthStageNumber) {
        entityData.set(growthStage, growthStageNumber);
    }
}
