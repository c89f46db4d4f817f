/*
 * Extends the shared animal entity with a growth cycle: server AI steps randomly add progress, and
 * when progress passes the animal's cap, the stage id drops by one and progress restarts. Stage,
 * progress, growth speed, food and water are synced entity data that are also written to and read
 * from the save tag. makeBoundingBox and getSize both use the stage and progress fraction to
 * interpolate the hitbox and size toward the next stage's values. The box's dimensions are cached
 * and reused through getDefaultDimensions. A serum syringe raises growth speed, adults add the
 * animal's configured drops, and bred offspring start at stage 2 with a random size offset and
 * sex.
 */
package jp.synobex.server.entity.extinct;

import jp.synobex.server.animal.obj.DropType;
import jp.synobex.server.animal.obj.extinct.ai.NWRandomStrollGoal;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.ai.control.AnimalMoveControl;
import jp.synobex.server.entity.objects.ai.control.GroundAnimalNavigation;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;
import jp.synobex.server.item.NWItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NWExtinctBase extends NWAnimalBase {
    /**
     * Stage id, resolved to NWGrowthStages through getById; a new entity starts at id 0, while
     * bred offspring are set to 2.
     */
    private static final EntityDataAccessor<Integer> growthStage = SynchedEntityData.defineId(NWExtinctBase.class,
            EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> growthProgress = SynchedEntityData.defineId(NWExtinctBase.class,
            EntityDataSerializers.INT);
    /**
     * Progress added per successful growth roll; it starts at 1, and each syringe use on a
     * non-adult raises it by one.
     */
    private static final EntityDataAccessor<Integer> growthSpeed = SynchedEntityData.defineId(NWExtinctBase.class,
            EntityDataSerializers.INT);
    /**
     * Food and water both start at 100 and are reset to 100 by ate and drink.
     */
    private static final EntityDataAccessor<Float> food = SynchedEntityData.defineId(NWExtinctBase.class,
            EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> water = SynchedEntityData.defineId(NWExtinctBase.class,
            EntityDataSerializers.FLOAT);

    public NWExtinctBase(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
        // The move control is replaced only when an animal definition is available; otherwise the
        // inherited one stays.
        if (getAnimal() != null) {
            this.moveControl = new AnimalMoveControl(this, getAnimal());
        }
    }

    @Override
    protected @NotNull PathNavigation createNavigation(@NotNull Level pLevel) {
        return new GroundAnimalNavigation(this,pLevel);
    }

    /**
     * Last size built by makeBoundingBox and served by getDefaultDimensions; it stays null until a
     * box is built with an animal set.
     */
    private EntityDimensions dimensions = null;

    @Override
    protected @NotNull AABB makeBoundingBox() {
        var animal = getAnimal();

        // Without an animal definition there are no size tables, so the box comes from the cached
        // or inherited default dimensions.
        if (animal == null) {
            return getDefaultDimensions(null).makeBoundingBox(this.position());
        }

        var stage = this.getGrowthStage();
        var animalAttributes = animal.getAnimalAttributes();

        float eyeHeight = animalAttributes.getEyeHeight();

        float xz, y;

        if (stage != NWGrowthStages.ADULT) {
            NWGrowthStages nextStage = getGrowthStage().getNext();

            // Stages missing from the size map fall back to the adult dimensions array, so cur and
            // next can be the very same array.
            float[] cur = animalAttributes.getSizeMap()
                    .getOrDefault(stage, animalAttributes.getDimensions());

            float[] next = animalAttributes.getSizeMap()
                    .getOrDefault(nextStage, animalAttributes.getDimensions());

            // This is reference equality: when both lookups fell back to the same array, there is
            // nothing to interpolate.
            if (cur == next) {
                xz = cur[0];
                y = cur[1];
            } else {
                double progressPercentage;

                int growthProgress = getGrowthProgress();

                // Example: progress 50 with a cap of 100 gives 0.5, so widths 0.5 and 1.0 lerp to
                // 0.75.
                progressPercentage = (double) growthProgress / animalAttributes.getGrowthProgressCap();

                xz = (float) Mth.lerp(progressPercentage, cur[0], next[0]);
                y = (float) Mth.lerp(progressPercentage, cur[1], next[1]);
            }
        } else {
            float[] cur = animalAttributes.getDimensions();

            xz = cur[0];
            y = cur[1];
        }

        // The attribute eye height is a fraction of the box height, and -1 marks that no eye
        // height is set.
        float wantedEyeHeight = y * eyeHeight;

        // A new EntityDimensions is built only when the width, height or wanted eye height
        // changed, so an unchanged size keeps the cached object.
        if (dimensions == null || dimensions.width() != xz ||
                dimensions.height() != y ||
                eyeHeight != -1.0f && wantedEyeHeight != dimensions.eyeHeight()) {
            dimensions = EntityDimensions.scalable(xz, y);

            if (eyeHeight != -1.0f) {
                dimensions = dimensions.withEyeHeight(wantedEyeHeight);
                // This refresh runs only on the eye-height path, after the field is set, so it
                // picks up the new size.
                this.refreshDimensions();
            }
        }

        return dimensions.makeBoundingBox(this.position());
    }

    @Override
    protected EntityDimensions getDefaultDimensions(Pose pose) {
        return dimensions == null ? super.getDefaultDimensions(pose) : dimensions;
    }

    @Override
    public void aiStep() {
        super.aiStep();
    }

    @Override
    public @NotNull InteractionResult interactAt(@NotNull Player player, @NotNull Vec3 vec, @NotNull InteractionHand hand) {
        if(!level().isClientSide){
            // All three checks must pass: the entity is not adult, the syringe is not cooling
            // down, and the syringe is in the main hand. Otherwise the click falls through to
            // super unchanged.
            if(getGrowthStage() != NWGrowthStages.ADULT &&
                    !player.getCooldowns().isOnCooldown(NWItems.SYRINGE_GROWTH_SERUM.get()) &&
                    player.getMainHandItem().is(NWItems.SYRINGE_GROWTH_SERUM)){
                if(!player.isCreative())player.getMainHandItem().shrink(1);

                entityData.set(growthSpeed, entityData.get(growthSpeed)+1);

                // An 8-tick cooldown limits how quickly speed can be stacked.
                player.getCooldowns().addCooldown(NWItems.SYRINGE_GROWTH_SERUM.get(),8);
            }
        }
        // Super runs on both sides and after a serum use too, and its result is what gets
        // returned.
        return super.interactAt(player, vec, hand);
    }

    /**
     * Subtracts a random amount in [0, 1) from the synced water level; decreaseFood does the same
     * for food.
     */
    private void decreaseWater(){
        this.entityData.set(water,getWater()-getRandom().nextFloat());
    }
    public float getWater(){
        return this.entityData.get(water);
    }
    private void decreaseFood(){
        this.entityData.set(food,getFood()-getRandom().nextFloat());
    }
    public float getFood(){
        return this.entityData.get(food);
    }

    @Override
    public @Nullable ItemStack getPickResult() {
        return animal.getItems().getSpawnEgg().toStack();
    }

    @Override
    protected void dropCustomDeathLoot(@NotNull ServerLevel level, @NotNull DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);

        // Only adults add the configured drops on top of the inherited loot.
        if(this.getGrowthStage() == NWGrowthStages.ADULT) {
            this.animal.getItems().getDrops().forEach((itemDeferredItem, integer) -> {
                if (integer.type() != DropType.NONE) {
                    // A RANDOM drop has a count from 1 to maxDrop inclusive, so maxDrop 3 gives 1,
                    // 2 or 3. Any other type except NONE drops exactly maxDrop.
                    if (integer.type() == DropType.RANDOM) {
                        this.spawnAtLocation(new ItemStack(itemDeferredItem,
                                random.nextIntBetweenInclusive(1, integer.maxDrop())));
                    } else {
                        this.spawnAtLocation(new ItemStack(itemDeferredItem, integer.maxDrop()));
                    }
                }
            });
        }
    }

    @Override
    public void tick() {
        super.tick();
        // The local named moveControl holds the path navigation; a path it reports as stuck is
        // stopped rather than followed further.
        var moveControl = getNavigation();

        var path = moveControl.getPath();

        if(path != null && moveControl.isStuck()){
            moveControl.stop();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        // Defaults are stage 0, progress 0, speed 1, and full water and food at 100.
        pBuilder.define(growthStage, 0);
        pBuilder.define(growthProgress,0);
        pBuilder.define(growthSpeed,1);

        pBuilder.define(water,100F);
        pBuilder.define(food,100F);
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);

        // These key names must match the ones read in readAdditionalSaveData.
        pCompound.putInt("nw.extinct.growthStage", getGrowthStageID());
        pCompound.putInt("nw.extinct.growthProgress",getGrowthProgress());

        pCompound.putFloat("nw.extinct.water",getWater());
        pCompound.putFloat("nw.extinct.food",getFood());

        pCompound.putFloat("nw.extinct.growthSpeed",this.entityData.get(growthSpeed));
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);

        // Missing keys read as zero, so a tag without them gives stage 0, progress 0, zero food
        // and water, and growth speed 0.
        setGrowthStage(pCompound.getInt("nw.extinct.growthStage"));
        setGrowthProgress(pCompound.getInt("nw.extinct.growthProgress"));

        this.entityData.set(water,pCompound.getFloat("nw.extinct.water"));
        this.entityData.set(food,pCompound.getFloat("nw.extinct.food"));

        this.entityData.set(growthSpeed,pCompound.getInt("nw.extinct.growthSpeed"));
    }

    private int getGrowthStageID(){
        return this.entityData.get(growthStage);
    }

    public NWGrowthStages getGrowthStage(){
        return NWGrowthStages.getById(getGrowthStageID());
    }

    public void setGrowthStage(NWGrowthStages stage){
        setGrowthStage(stage.getId());
    }

    private int getGrowthProgress(){
        return this.entityData.get(growthProgress);
    }

    private void setGrowthProgress(int progress){
        this.entityData.set(growthProgress,progress);
    }

    @Override
    public float getSize() {
        // Like makeBoundingBox, this interpolates between this stage's scale and the next stage's.
        // The next value comes from the next-scale map when that map has the stage, otherwise from
        // the scale map, otherwise from the base scaling.
        var stage = getGrowthStage();

        if(stage != NWGrowthStages.ADULT) {
            NWGrowthStages nextStage = getGrowthStage().getNext();
            float scale = animal.getAnimalAttributes().getScaleMap().getOrDefault(stage, animal.getAnimalAttributes().getScaling());
            float nextScale;

            if(this.animal.getAnimalAttributes().getNextScaleMap().containsKey(nextStage)){
                nextScale = this.animal.getAnimalAttributes().getNextScaleMap().getOrDefault(nextStage, this.animal.getAnimalAttributes().getScaling());
            } else {
                nextScale = this.animal.getAnimalAttributes().getScaleMap().getOrDefault(nextStage, this.animal.getAnimalAttributes().getScaling());
            }

            double progressPercentage;

            int growthProgress = getGrowthProgress();

            progressPercentage = (double) growthProgress / this.animal.getAnimalAttributes().getGrowthProgressCap();

            // Example: scale 0.4, next scale 0.6 and progress 25 of a cap of 100 give 0.45, before
            // the dimorphism offset is added.
            double scaleSize = Mth.lerp(progressPercentage, scale, nextScale);

            return (float) (scaleSize + getSizeDimorphism());
        }

        return this.animal.getAnimalAttributes().getScaling() + getSizeDimorphism();
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        if(getGrowthStage() != NWGrowthStages.ADULT){
            var growStage = getGrowthStageID();
            var progress = getGrowthProgress();
            // nextInt(250) returns 0 to 249, and only 0 to 10 pass, so 11 calls in 250 (4.4%)
            // attempt growth.
            int chance = getRandom().nextInt(250);
            if (chance <= 10) {
                // Stage ids count down as the animal grows: passing the cap moves it to the id one
                // lower and restarts progress. With cap 100 and speed 1, progress reaches 100, and
                // the next success sees 101 > 100.
                if(progress + 1 > animal.getAnimalAttributes().getGrowthProgressCap()){
                    this.setGrowthStage(growStage - 1);
                    this.setGrowthProgress(0);
                } else {
                    // The whole growth speed is added at once, so with a speed above 1, progress
                    // can land past the cap before the stage changes.
                    this.setGrowthProgress(progress + this.entityData.get(growthSpeed));
                }
            }
        }
    }

    @Override
    public boolean isFood(@NotNull ItemStack pStack) {
        return pStack.is(Items.WHEAT);
    }

    @Override
    public void spawnChildFromBreeding(@NotNull ServerLevel pLevel, @NotNull Animal pMate) {
        var offspring = (NWExtinctBase) this.getBreedOffspring(pLevel, pMate);
        if (offspring != null) {
            offspring.setBaby(true);
            offspring.moveTo(this.getX(), this.getY(), this.getZ(), 0.0F, 0.0F);
            // Offspring start at stage id 2 rather than the default 0.
            offspring.setGrowthStage(2);
            // The offset is (1 to 100)/750, about 0.0013 to 0.133, and getSize adds it to the
            // scale.
            offspring.setSizeDimorphism((pLevel.getRandom().nextInt(100) + 1) / 750F);
            offspring.setMale(this.random.nextBoolean());
            this.finalizeSpawnChildFromBreeding(pLevel, pMate, offspring);
            pLevel.addFreshEntityWithPassengers(offspring);
        }
    }

    protected void registerGoals() {
        // Lower numbers take precedence: floating comes first, and stroll and panic share priority
        // 1, ahead of breeding at 2.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new NWRandomStrollGoal(this,1.0, 55));
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0D));
        this.goalSelector.addGoal(1, new PanicGoal(this,1.0D));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
    }

    public void ate(){
        this.entityData.set(food,100F);
    }

    private void setGrowthStage(int growthStageNumber){
        this.entityData.set(growthStage,growthStageNumber);
    }

    public void drink(){
        this.entityData.set(water,100F);
    }

    public boolean getEyesClosed(){
        // Eyes are closed while sleeping, or for 5 ticks in every 100 (tickCount%100 from 0 to 4),
        // which gives a blink.
        return this.isSleeping() || this.tickCount%100 <= 4;
    }
}
