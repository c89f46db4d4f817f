/*
 * Describes one mod animal: a fluent AnimalAttributes builder holds stats, sizing, colors, bones
 * and flags, and NWAnimal turns those settings into registered items, a drop table, an attribute
 * supplier and finally an EntityType. When drops are enabled, construction registers meat, bone,
 * egg and extra items through Items.init, and outside production also hands the animal to NWData.
 * Items.initSpawnEgg separately registers the bucket and spawn egg, reading the entity type
 * through method references, so it may run before register builds that type. Until register is
 * called, getEntityType returns null. The default Animator switches a GeckoLib controller between
 * walk and idle.
 */
package jp.synobex.server.animal.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.synobex.datagen.NWData;
import jp.synobex.server.animal.obj.locators.GenderTextureLocator;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.obj.entity.NWGenderSpawnEgg;
import jp.synobex.server.item.obj.entity.NWHatchedEggItem;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;

@SuppressWarnings({"rawtypes", "unchecked"})
@Getter
public class NWAnimal<T extends NWAnimalBase> {

    private final AnimalAttributes<T> AnimalAttributes;
    private final Items<T> items = new Items<>();
    // Lombok generates only the setter here, because getAnimator is written by hand below.
    @Setter
    private Animator<T> animator;

    public NWAnimal(AnimalAttributes<T> animalAttributes) {
        this.AnimalAttributes = animalAttributes;
        // With drops disabled no items are registered at all, and the animal is not passed to
        // NWData.
        if (getAnimalAttributes().hasDrops) {
            items.init(animalAttributes, this);
            if (FMLEnvironment.production) {
                return;
            }
            NWData.registerAnimal(this);
        }
        // getAnimator is overridable and is called from the constructor, so an override runs
        // before any subclass fields are initialized.
        setAnimator(getAnimator());
    }

    // Fills the map that Items.init passes in and returns the same map; subclasses can override
    // this to change the table. Keys are ItemLike, so an item put twice keeps only its last
    // DropObject.
    public HashMap<ItemLike, DropObject> initDrops(Items<T> items, HashMap<ItemLike, DropObject> drops) {
        items.fresh_bones.forEach((string, itemDeferredItem) -> {
            // Keys have the form name_fresh_bone, so for an animal named raptor a bone left_leg
            // gives raptor_fresh_left_leg and drops 2, while skull drops 1.
            if (string.contains("arm") || string.contains("leg"))
                drops.put(itemDeferredItem, new DropObject(2, DropType.STATIC));
            else drops.put(itemDeferredItem, new DropObject(1, DropType.STATIC));
        });
        // rawMeat is set by Items.init just before this method runs, so it is never null at this
        // point.
        drops.put(items.getRawMeat(), new DropObject(3, DropType.RANDOM));
        // Each extra item copies its own maximum and drop type from the DroppableItem that
        // registered it.
        items.custom_items.forEach((droppableItem, itemDeferredItem) -> drops.put(itemDeferredItem, new DropObject(droppableItem.maxDrop(), droppableItem.type())));
        return drops;
    }

    // The getAnimator that callers reach is this method, so each call returns a new default
    // instance, not the value stored by setAnimator; a subclass supplies its own animation logic
    // by overriding it.
    public Animator<T> getAnimator() {
        return Animator.getDefault();
    }

    // Values not set on the builder stay at the Java default of zero.
    public AttributeSupplier.Builder createAnimalAttributes() {
        return NWAnimalBase.createMobAttributes()
                .add(Attributes.MAX_HEALTH, getAnimalAttributes().getMaxHealth())
                .add(Attributes.ATTACK_DAMAGE, getAnimalAttributes().getAttackDamage())
                .add(Attributes.ATTACK_SPEED, getAnimalAttributes().getAttackSpeed())
                .add(Attributes.MOVEMENT_SPEED, getAnimalAttributes().getMovementSpeed())
                .add(Attributes.FLYING_SPEED, AnimalAttributes.getFlyingSpeed());
    }

    // Must run before anything reads getEntityType, since create is the only place entityType is
    // assigned.
    public EntityType<T> register() {
        AnimalAttributes.create();
        return AnimalAttributes.getEntityType();
    }

    @Getter
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class Items<T extends NWAnimalBase> {

        private DeferredItem<Item> spawnEgg;
        // Fossil bones keyed as name_fossilized_bone; the registered item id is fossil_name_bone,
        // so map keys and registry ids differ.
        private final HashMap<String, DeferredItem<Item>> bones = new HashMap<>();
        private final HashMap<String, DeferredItem<Item>> fresh_bones = new HashMap<>();
        private final HashMap<DroppableItem, DeferredItem<Item>> custom_items = new HashMap<>();
        // Replaced by the map that initDrops returns at the end of init.
        private HashMap<ItemLike, DropObject> drops = new HashMap<>();
        private DeferredItem<Item> rawMeat;
        private DeferredItem<Item> cookedMeat;
        private DeferredItem<Item> egg;
        private DeferredItem<Item> hatchedEgg;
        private DeferredItem<Item> bucket;

        public void init(AnimalAttributes<T> animalAttributes, NWAnimal<T> nwAnimal) {
            String name = animalAttributes.getName().toLowerCase();
            // Raw meat gives 2 nutrition and carries a 30% chance of Hunger for 600 ticks (30
            // seconds at 20 ticks per second) at amplifier 0; cooked meat below has the same
            // nutrition without the effect.
            rawMeat = NWItems.ITEMS.register(name + "_raw", () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3f).effect(() -> new MobEffectInstance(MobEffects.HUNGER, 600, 0), 0.3f).build())));
            cookedMeat = NWItems.ITEMS.register(name + "_cooked", () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3f).build())));
            ArrayList<String> boneStrs = animalAttributes.getBones();
            // Bones were already lowercased by addBones, so the ids built here are fully
            // lowercase.
            if (!boneStrs.isEmpty()){
                if (animalAttributes.isExtinct()) {
                    for (String boneStr : boneStrs) {
                        DeferredItem<Item> item = NWItems.ITEMS.register("fossil_" + name + "_" + boneStr, () -> new Item(new Item.Properties()));
                        bones.put(name + "_fossilized_" + boneStr, item);
                    }
                }
                // Fresh bones are registered for every animal with bones, extinct or not; only the
                // fossil set depends on extinct.
                for (String boneStr : boneStrs) {
                    DeferredItem<Item> item = NWItems.ITEMS.register("fresh_" + name + "_" + boneStr, () -> new Item(new Item.Properties()));
                    this.fresh_bones.put(name + "_fresh_" + boneStr, item);
                }
            }
            if (animalAttributes.isExtinct()) {
                egg = NWItems.ITEMS.register(name + "_egg", () -> new Item(new Item.Properties()));
            }
            // Unlike the ids above, these are built from getName as given, not the lowercased
            // name.
            for (DroppableItem additionalItem : animalAttributes.additionalItems) {
                custom_items.put(additionalItem, NWItems.register(animalAttributes.getName() + "_" + additionalItem.name(), () -> new Item(new Item.Properties())));
            }
            // Must come last, because initDrops reads fresh_bones, rawMeat and custom_items filled
            // above.
            drops = nwAnimal.initDrops(this, drops);
        }

        // Does nothing when drops are disabled. The bucket is registered first so that it can be
        // handed to NWData, and it stays null for animals that are not bucketable.
        public void initSpawnEgg(AnimalAttributes<? extends NWAnimalBase> animalAttributes) {
            if (animalAttributes.isHasDrops()) {
                if (animalAttributes.isBucketable())
                    this.bucket = NWItems.ITEMS.register(animalAttributes.name.toLowerCase() + "_bucket", () -> new MobBucketItem(animalAttributes.getEntityType(), Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, (new Item.Properties()).stacksTo(1).component(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY)));
                if (animalAttributes.isExtinct()) {
                    // This name is lowercased, like the bucket and spawn egg names.
                    this.hatchedEgg = NWItems.ITEMS.register(animalAttributes.getName().toLowerCase() + "_egg_hatched", () -> new NWHatchedEggItem(animalAttributes::getEntityType, new Item.Properties()));
                    // Extinct animals get a gendered egg taking the primary and secondary colors
                    // from colors and the male pair from colorsMale; both arrays default to zeros.
                    this.spawnEgg = NWItems.register(animalAttributes.getName().toLowerCase() + "_spawn_egg", () -> new NWGenderSpawnEgg(animalAttributes::getEntityType, animalAttributes.getColors()[0], animalAttributes.getColors()[1], animalAttributes.getColorsMale()[0], animalAttributes.getColorsMale()[1], new Item.Properties()));
                    NWData.registerAnimalSpawnEgg(bucket, this.spawnEgg, this.hatchedEgg, animalAttributes);
                } else {
                    // Non-extinct animals get a plain spawn egg using only the primary and
                    // secondary colors, and NWData receives null for the hatched egg.
                    this.spawnEgg = NWItems.register(animalAttributes.getName().toLowerCase() + "_spawn_egg", () -> new DeferredSpawnEggItem(animalAttributes::getEntityType, animalAttributes.getColors()[0], animalAttributes.getColors()[1], new Item.Properties()));
                    NWData.registerAnimalSpawnEgg(bucket, this.spawnEgg, null, animalAttributes);
                }
            }
        }

    }

    public abstract static class Animator<T extends NWAnimalBase> {

        public abstract PlayState animate(AnimationState<NWAnimalBase> event);

        /**
         * Returns a new anonymous instance on every call, holding no state of its own.
         */
        public static <T extends NWAnimalBase> Animator<T> getDefault() {
            return new Animator<>() {
                @Override
                public PlayState animate(AnimationState<NWAnimalBase> event) {
                    // With no current animation the controller is started on IDLE; otherwise it is
                    // switched only when the wanted animation is not already playing, for example
                    // moving while IDLE plays sets WALK.
                    if (event.getController().getCurrentAnimation() != null) {
                        if (event.isMoving()) {
                            // WALK is compared by reference here, while IDLE below is compared
                            // with equals.
                            if (event.getController().getCurrentRawAnimation() != NWAnimations.WALK)
                                event.getController().setAnimation(NWAnimations.WALK);
                        } else if (!event.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE))
                            event.getController().setAnimation(NWAnimations.IDLE);
                    } else {
                        event.getController().setAnimation(NWAnimations.IDLE);
                    }
                    // Always continues, so this controller never stops on its own.
                    return PlayState.CONTINUE;
                }
            };
        }

    }

    @Getter
    public static class AnimalAttributes<T extends NWAnimalBase> {

        private final String name;
        /**
         * Starts with NONE, so every animal supports at least that variant; adding NONE again
         * stores a duplicate.
         */
        private final ArrayList<NWEntityVariants> supportedVariants = new ArrayList<>();
        /**
         * Holds a scale per growth stage, filled by addGrowthStageScaling; a stage put twice keeps
         * the last value.
         */
        private final HashMap<NWGrowthStages, Float> scaleMap = new HashMap<>();
        private final ArrayList<String> bones = new ArrayList<>();
        private final ArrayList<DroppableItem> additionalItems = new ArrayList<>();
        private final ArrayList<String> soundKeys = new ArrayList<>();
        private double maxHealth;
        private boolean spawnsFar;
        private boolean persistent;
        private boolean hasDrops = true;
        private boolean extinct;
        private float attackDamage;
        private float attackSpeed;
        private float movementSpeed;
        private float flyingSpeed;
        private float runningSpeedMultiplier;
        /**
         * Width at index 0 and height at index 1, both zero until setDimensions is called.
         */
        private final float[] dimensions = new float[2];
        private float scaling = 1f;
        /**
         * Primary at index 0 and secondary at index 1; colorsMale uses the same layout.
         */
        private final int[] colors = new int[2];
        private final int[] colorsMale = new int[2];
        private int maxTurnRate = 25;
        private int maxHeadYRot = 35;
        private int maxHeadXRot = 20;
        private int growthProgressCap = 100;
        private int trackingRange = 16;
        /**
         * Any value not above zero leaves the entity type builder's own eye height in place; see
         * create.
         */
        private float eyeHeight = -1;
        private MobCategory category = MobCategory.CREATURE;
        private EntityType<T> entityType;
        private EntityType.EntityFactory<T> entityFactory;
        /**
         * Defaults to gender-based textures unless setLocator replaces it.
         */
        private ResourceLocator<T> locator = new GenderTextureLocator<>();
        private boolean bucketable;

        public AnimalAttributes(String name) {
            this.name = name;
            this.supportedVariants.add(NWEntityVariants.NONE);
        }

        /**
         * Bone names are lowercased on entry and kept in call order, duplicates included.
         */
        public AnimalAttributes<T> addBones(String... bones) {
            for (String bone : bones) {
                this.bones.add(bone.toLowerCase());
            }
            return this;
        }

        public AnimalAttributes<T> additionalItems(DroppableItem... additionalItems) {
            this.additionalItems.addAll(Arrays.asList(additionalItems));
            return this;
        }

        public AnimalAttributes<T> setMaxHealth(double maxHealth) {
            this.maxHealth = maxHealth;
            return this;
        }

        public AnimalAttributes<T> setLocator(ResourceLocator<T> locator) {
            this.locator = locator;
            return this;
        }

        public AnimalAttributes<T> setColors(int primary, int secondary) {
            colors[0] = primary;
            colors[1] = secondary;
            return this;
        }

        public AnimalAttributes<T> setColorsMale(int primary, int secondary) {
            colorsMale[0] = primary;
            colorsMale[1] = secondary;
            return this;
        }

        public AnimalAttributes<T> setAttackDamage(float damage) {
            this.attackDamage = damage;
            return this;
        }

        public AnimalAttributes<T> setAttackSpeed(float speed) {
            this.attackSpeed = speed;
            return this;
        }

        public AnimalAttributes<T> setMovementSpeed(float speed, float runningSpeedMultiplier) {
            this.movementSpeed = speed;
            this.runningSpeedMultiplier = runningSpeedMultiplier;
            return this;
        }

        public AnimalAttributes<T> setFlyingSpeed(float speed) {
            this.flyingSpeed = speed;
            return this;
        }

        /**
         * Only width and height are stored.
         */
        public AnimalAttributes<T> setDimensions(float width, float height, boolean permanent) {
            this.dimensions[0] = width;
            this.dimensions[1] = height;
            return this;
        }

        public AnimalAttributes<T> setFactory(EntityType.EntityFactory<T> factory) {
            this.entityFactory = factory;
            return this;
        }

        protected void create() {
            // entityFactory must be set through setFactory before this runs, as it is passed to
            // the builder unchecked.
            EntityType.Builder<T> entityTypeBuilder = EntityType.Builder.of(entityFactory, category).sized(dimensions[0], dimensions[1]);
            if (spawnsFar) {
                entityTypeBuilder.canSpawnFarFromPlayer();
            }
            // The same range feeds both the server tracking range and the client tracking range.
            entityTypeBuilder.setTrackingRange(trackingRange);
            entityTypeBuilder.clientTrackingRange(trackingRange);
            if (eyeHeight > 0) {
                entityTypeBuilder.eyeHeight(eyeHeight);
            }
            // The type id is the newworld namespace plus the lowercased name, for example Raptor
            // becomes newworld:raptor.
            entityType = entityTypeBuilder.build("newworld:" + getName().toLowerCase());
        }

        public AnimalAttributes<T> spawnFar() {
            this.spawnsFar = true;
            return this;
        }

        public AnimalAttributes<T> trackingRange(int range) {
            this.trackingRange = range;
            return this;
        }

        public AnimalAttributes<T> eyeHeight(int height) {
            this.eyeHeight = height;
            return this;
        }

        /**
         * Also makes initSpawnEgg skip the bucket and spawn eggs.
         */
        public AnimalAttributes<T> disableDrops() {
            hasDrops = false;
            return this;
        }

        public AnimalAttributes<T> persistent() {
            persistent = true;
            return this;
        }

        public AnimalAttributes<T> setMaxTurnRate(int maxTurnRate) {
            this.maxTurnRate = maxTurnRate;
            return this;
        }

        public AnimalAttributes<T> setMaxHeadRotation(int x, int y) {
            maxHeadXRot = x;
            this.maxHeadYRot = y;
            return this;
        }

        public AnimalAttributes<T> setGrowthProgressCap(int cap) {
            this.growthProgressCap = cap;
            return this;
        }

        public AnimalAttributes<T> addGrowthStageScaling(NWGrowthStages growthStages, float scaling) {
            scaleMap.put(growthStages, scaling);
            return this;
        }

        public AnimalAttributes<T> setRenderScale(float scaling) {
            this.scaling = scaling;
            return this;
        }

        /**
         * Appends after the default NONE entry rather than replacing it.
         */
        public AnimalAttributes<T> addSupportedVariants(NWEntityVariants... entityVariants) {
            this.supportedVariants.addAll(List.of(entityVariants));
            return this;
        }

        public AnimalAttributes<T> setExtinct() {
            this.extinct = true;
            return this;
        }

        public AnimalAttributes<T> bucketable() {
            this.bucketable = true;
            return this;
        }

        public AnimalAttributes<T> setCategory(MobCategory mobCategory) {
            this.category = mobCategory;
            return this;
        }

    }

}
