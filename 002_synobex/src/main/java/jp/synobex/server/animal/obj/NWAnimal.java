/*
 * Describes one animal species and hooks it into registration. A species is set up with the fluent
 * AnimalAttributes builder. Constructing an NWAnimal from it registers the species' deferred items
 * and drop table through Items, unless drops are disabled, and then adds the species to the shared
 * NWAnimals list. register() later builds the EntityType from the attributes, and
 * Items.initSpawnEgg adds the spawn egg, bucket and hatched items. Several item suppliers read
 * getEntityType() when they run, so register() must have built the type before those deferred
 * items are created.
 */
package jp.synobex.server.animal.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import jp.synobex.datagen.NWData;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.extinct.EggType;
import jp.synobex.server.animal.obj.extinct.Era;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.animal.obj.locators.GenderTextureLocator;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.enums.NWEntityVariant;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.obj.entity.NWGenderSpawnEgg;
import jp.synobex.server.item.obj.entity.NWHatchedEggItem;
import jp.synobex.server.item.obj.entity.dna.DNAItem;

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
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;

import software.bernie.geckolib.animation.AnimatableManager;

/**
 * T is the concrete entity class, so the entity type, factory, locator and items are all typed to
 * the same entity.
 */
public abstract class NWAnimal<T extends NWAnimalBase>
{
	/**
	 * Holds the full configuration for the species. Every other part of this class reads from it,
	 * and it never changes after construction.
	 */
	private final AnimalAttributes<T> AnimalAttributes;
	private final Items<T> items = new Items<>();
	/**
	 * Holds an animator override. When it is null, getAnimator falls back to the one on the
	 * attributes.
	 */
	private Animator animator;

	public NWAnimal(final AnimalAttributes<T> animal)
	{
		AnimalAttributes = animal;
		// With drops disabled, no items at all are registered and nothing reaches NWData. The
		// Items maps stay empty and its getters return null, but the species is still added to the
		// animal list below.
		if(this.getAnimalAttributes().hasDrops)
		{
			this.items.init(animal, this);
			NWData.registerAnimal(this);
		}
		// Runs whether or not drops are enabled, so every constructed species ends up in the list.
		NWAnimals.getAnimals().add(this);
		// This stores the animator getAnimator() finds, normally the one set on the attributes. A
		// subclass that overrides getAnimator() gets its own animator stored here, and that
		// override runs during the superclass constructor, before the subclass fields are set.
		this.setAnimator(getAnimator());
	}

	/**
	 * Fills the map passed in and returns that same map. Items.init calls it from the NWAnimal
	 * constructor, so an override runs before any subclass fields are set. Only fresh bones are
	 * added; fossil bones never drop. Because the keys are items in a HashMap, a later put for the
	 * same item replaces the earlier entry.
	 */
	public HashMap<ItemLike, DropObject> initDrops(final NWAnimal.Items<T> items, final HashMap<ItemLike, DropObject> drops)
	{
		// Limb bones drop in pairs, all other bones once
		items.fresh_bones.forEach(
				(key, item) ->
				{
					// Matching is done by substring on the map key, not on the registry name. For
					// example, "dodo_fresh_left_leg" contains "leg", so it drops 2, while
					// "dodo_fresh_skull" drops 1.
					if(key.contains("arm") || key.contains("leg") || key.contains("pelvic") || key.contains("pectoral"))
						drops.put(item, new DropObject(2, DropType.STATIC));
					else
						drops.put(item, new DropObject(1, DropType.STATIC));
				});
		// Raw meat is always registered before this method runs in Items.init, so the key is
		// present here.
		drops.put(items.getRawMeat(), new DropObject(3, DropType.RANDOM));
		// Each custom item uses the drop count and drop type from its own DroppableItem.
		items.custom_items.forEach(
				(droppable, item) ->
						drops.put(item, new DropObject(droppable.maxDrop(), droppable.type()))
		);
		return drops;
	}

	/**
	 * Values that were never set on the attributes are passed through as 0. FOLLOW_RANGE reuses
	 * the tracking range, which defaults to 16.
	 */
	public AttributeSupplier.Builder createAnimalAttributes()
	{
		return NWAnimalBase.createMobAttributes()
						   .add(Attributes.MAX_HEALTH, this.getAnimalAttributes().getMaxHealth())
						   .add(Attributes.ATTACK_DAMAGE, this.getAnimalAttributes().getAttackDamage())
						   .add(Attributes.ATTACK_SPEED, this.getAnimalAttributes().getAttackSpeed())
						   .add(Attributes.MOVEMENT_SPEED, this.getAnimalAttributes().getMovementSpeed())
						   .add(Attributes.FOLLOW_RANGE, this.getAnimalAttributes().getTrackingRange())
						   .add(Attributes.FLYING_SPEED, this.AnimalAttributes.getFlyingSpeed());
	}

	/**
	 * Until this runs, getEntityType() returns null. Any supplier that reads the type must
	 * therefore run after it.
	 */
	public EntityType<T> register()
	{
		this.AnimalAttributes.create();
		return this.AnimalAttributes.getEntityType();
	}

	public AnimalAttributes<T> getAnimalAttributes()
	{
		return AnimalAttributes;
	}

	public Items<T> getItems()
	{
		return items;
	}

	public Animator getAnimator()
	{
		// The animator is normally set on the attributes (setAnimator there), not on this object.
		return animator != null ? animator : this.AnimalAttributes.getAnimator();
	}

	public void setAnimator(final Animator animator)
	{
		this.animator = animator;
	}

	/**
	 * init is final and always delegates to initAnimator, where a subclass registers its
	 * controllers for one entity.
	 */
	public abstract static class Animator
	{
		/**
		 * There is one Random per Animator instance. Every entity that uses the same animator
		 * shares it.
		 */
		protected final Random random = new Random();

		public final void init(final NWAnimalBase animal, final AnimatableManager.ControllerRegistrar registrar)
		{
			this.initAnimator(animal, registrar);
		}

		protected abstract void initAnimator(NWAnimalBase builder, AnimatableManager.ControllerRegistrar manager);

		/**
		 * Subclasses may override this. The base value is 5.
		 */
		public int boneResetTime()
		{
			return 5;
		}

		public Random getRandom()
		{
			return this.random;
		}
	}

	/**
	 * A fluent builder in which each setter returns this, so calls can be chained. Any field left
	 * unset keeps its default here, or 0/false for the primitives without one.
	 */
	@SuppressWarnings("unused")
	public static class AnimalAttributes<T extends NWAnimalBase>
	{
		private final String name;
		/**
		 * Stays "???" unless setUniqueCode is called.
		 */
		private String uniqueCode = "???";
		/**
		 * Always starts with the NONE variant from the constructor. addSupportedVariants appends
		 * after it without removing duplicates.
		 */
		private final ArrayList<NWEntityVariant> supportedVariants = new ArrayList<>();
		private final HashMap<NWGrowthStages, Float> scaleMap = new HashMap<>();
		private final HashMap<NWGrowthStages, Float> nextScaleMap = new HashMap<>();
		private final HashMap<NWGrowthStages, Float> speedMap = new HashMap<>();
		/**
		 * Per-stage [width, height]. A stage missing from this map falls back to dimensions in
		 * getWidth and getHeight.
		 */
		private final HashMap<NWGrowthStages, float[]> sizeMap = new HashMap<>();
		/**
		 * Names are stored lowercased, and Items.init builds registry names from them.
		 */
		private final ArrayList<String> bones = new ArrayList<>();
		private final ArrayList<DroppableItem> additionalItems = new ArrayList<>();
		private final ArrayList<String> soundKeys = new ArrayList<>();
		private Era era = Era.NONE;
		private Type type = Type.HERBIVORE;
		private EggType eggType = EggType.IGUANODONT;
		private double maxHealth;
		private boolean spawnsFar;
		private boolean isNocturnal = false;
		private boolean persistent;
		private boolean hasDrops = true;
		private boolean extinct;
		private boolean dimorphismInVariants = false;
		private boolean isMammal = false;
		private boolean pushable = true;
		private float attackDamage;
		private float attackSpeed;
		private float movementSpeed;
		private float flyingSpeed;
		private float runningSpeedMultiplier;
		/**
		 * [width, height], used by create() for the entity's size and as the size fallback for
		 * each growth stage.
		 */
		private final float[] dimensions = new float[2];
		private float scaling = 1.0f;
		private final int[] colors = new int[2];
		/**
		 * Only the gendered spawn egg of extinct species reads these.
		 */
		private final int[] colorsMale = new int[2];
		private int maxTurnRate = 25;
		private int maxHeadYRot = 35;
		private int maxHeadXRot = 20;
		private int growthProgressCap = -1;
		/**
		 * One value drives three things: server tracking range, client tracking range and the
		 * FOLLOW_RANGE attribute.
		 */
		private int trackingRange = 16;
		private int boundRandom = 90;
		/**
		 * -1 means unset. create() applies the eye height only when it is above 0, so 0 or a
		 * negative value keeps the builder's default.
		 */
		private float eyeHeight = -1.0f;
		private MobCategory category = MobCategory.CREATURE;
		private EntityType<T> entityType;
		/**
		 * The default animator registers no controllers.
		 */
		private Animator animator = new Animator()
		{
			@Override
			protected void initAnimator(NWAnimalBase builder, AnimatableManager.ControllerRegistrar manager)
			{

			}
		};
		private EntityType.EntityFactory<T> entityFactory;
		/**
		 * Used unless setLocator replaces it.
		 */
		private ResourceLocator<T> locator = new GenderTextureLocator<>();
		private boolean bucketable = false;

		public AnimalAttributes(final String name)
		{
			this.name = name;
			this.supportedVariants.add(NWEntityVariants.NONE.getVariant());
		}

		public AnimalAttributes<T> addBones(final String... strings)
		{
			for(final String string : strings)
			{
				// Locale.ROOT keeps the lowercasing the same whatever the default locale is.
				// Minecraft registry paths must be lowercase.
				this.bones.add(string.toLowerCase(Locale.ROOT));
			}

			return this;
		}

		public AnimalAttributes<T> additionalItems(final DroppableItem... items)
		{
			// Items are appended in argument order. Items.init later registers one item for each.
			this.additionalItems.addAll(Arrays.asList(items));
			return this;
		}

		public AnimalAttributes<T> setMaxHealth(final double health)
		{
			this.maxHealth = health;
			return this;
		}

		public AnimalAttributes<T> setUniqueCode(final String code)
		{
			this.uniqueCode = code;
			return this;
		}

		public AnimalAttributes<T> setLocator(final ResourceLocator<T> locator)
		{
			this.locator = locator;
			return this;
		}

		public AnimalAttributes<T> setColors(final int color, final int color2)
		{
			this.colors[0] = color;
			this.colors[1] = color2;
			return this;
		}

		public AnimalAttributes<T> setEra(final Era era)
		{
			this.era = era;
			return this;
		}

		public AnimalAttributes<T> setType(final Type type)
		{
			this.type = type;
			return this;
		}

		public AnimalAttributes<T> setEggType(final EggType type)
		{
			this.eggType = type;
			return this;
		}

		public AnimalAttributes<T> setColorsMale(final int color, final int color2)
		{
			this.colorsMale[0] = color;
			this.colorsMale[1] = color2;
			return this;
		}

		public AnimalAttributes<T> setAttackDamage(final float attackDamage)
		{
			this.attackDamage = attackDamage;
			return this;
		}

		public AnimalAttributes<T> setAttackSpeed(final float attackSpeed)
		{
			this.attackSpeed = attackSpeed;
			return this;
		}

		/**
		 * Only movementSpeed becomes an attribute. The multiplier is kept separately for
		 * getRunningSpeedMultiplier.
		 */
		public AnimalAttributes<T> setMovementSpeed(final float movementSpeed, final float multiplier)
		{
			this.movementSpeed = movementSpeed;
			this.runningSpeedMultiplier = multiplier;
			return this;
		}

		public AnimalAttributes<T> setFlyingSpeed(final float flyingSpeed)
		{
			this.flyingSpeed = flyingSpeed;
			return this;
		}

		public AnimalAttributes<T> setDimensions(final float x, final float y)
		{
			this.dimensions[0] = x;
			this.dimensions[1] = y;
			return this;
		}

		public AnimalAttributes<T> setFactory(final EntityType.EntityFactory<T> factory)
		{
			this.entityFactory = factory;
			return this;
		}

		protected void create()
		{
			// entityFactory must be set through setFactory before this runs, because the builder
			// takes it here.
			final EntityType.Builder<T> builder = EntityType.Builder.of(this.entityFactory, category).sized(dimensions[0], dimensions[1]);

			if(this.spawnsFar) builder.canSpawnFarFromPlayer();

			// The server and client tracking ranges are given the same value.
			builder.setTrackingRange(this.trackingRange);
			builder.clientTrackingRange(this.trackingRange);

			if(this.eyeHeight > 0) builder.eyeHeight(this.eyeHeight);

			// The ID is the lowercased name under the newworld namespace. For example, "Dodo"
			// becomes "newworld:dodo".
			this.entityType = builder.build("newworld:" + this.getName().toLowerCase(Locale.ROOT));
		}

		public AnimalAttributes<T> spawnFar()
		{
			this.spawnsFar = true;
			return this;
		}

		public AnimalAttributes<T> trackingRange(final int range)
		{
			this.trackingRange = range;
			return this;
		}

		public AnimalAttributes<T> eyeHeight(final float height)
		{
			this.eyeHeight = height;
			return this;
		}

		public AnimalAttributes<T> disableDrops()
		{
			this.hasDrops = false;
			return this;
		}

		public AnimalAttributes<T> persistent()
		{
			this.persistent = true;
			return this;
		}

		public AnimalAttributes<T> setMaxTurnRate(final int rate)
		{
			this.maxTurnRate = rate;
			return this;
		}

		/**
		 * The first argument sets the X (pitch) limit and the second sets the Y (yaw) limit.
		 */
		public AnimalAttributes<T> setMaxHeadRotation(int x, int y)
		{
			this.maxHeadXRot = x;
			this.maxHeadYRot = y;
			return this;
		}

		public AnimalAttributes<T> setGrowthProgressCap(final int cap)
		{
			this.growthProgressCap = cap;
			return this;
		}

		public AnimalAttributes<T> addGrowthStageScaling(final NWGrowthStages stage, final float scale)
		{
			this.scaleMap.put(stage, scale);
			return this;
		}

		public AnimalAttributes<T> addGrowthNextStageScaling(final NWGrowthStages stage, final float scale)
		{
			this.nextScaleMap.put(stage, scale);
			return this;
		}

		public AnimalAttributes<T> addGrowthStageSpeedModifier(final NWGrowthStages stage, final float scale)
		{
			this.speedMap.put(stage, scale);
			return this;
		}

		public AnimalAttributes<T> addGrowthStageSize(final NWGrowthStages stage, final float x, final float y)
		{
			// A new array is made on each call, so no two stages share storage.
			this.sizeMap.put(stage, new float[] { x, y });
			return this;
		}

		public AnimalAttributes<T> setRenderScale(final float base)
		{
			this.scaling = base;
			return this;
		}

		public AnimalAttributes<T> addSupportedVariants(final NWEntityVariants... variants)
		{
			for(final NWEntityVariants variant : variants)
			{
				this.supportedVariants.add(variant.getVariant());
			}

			return this;
		}

		public AnimalAttributes<T> setExtinct()
		{
			this.extinct = true;
			return this;
		}

		public AnimalAttributes<T> bucketable()
		{
			this.bucketable = true;
			return this;
		}

		public AnimalAttributes<T> setCategory(final MobCategory category)
		{
			this.category = category;
			return this;
		}

		/**
		 * Example: with dimensions (1.2, 0.9) and a sizeMap holding only BABY, asking for any
		 * other stage returns width 1.2.
		 */
		public float getWidth(final NWGrowthStages growthStages)
		{
			return this.sizeMap.getOrDefault(growthStages, this.dimensions)[0];
		}

		public float getHeight(final NWGrowthStages growthStages)
		{
			return this.sizeMap.getOrDefault(growthStages, this.dimensions)[1];
		}

		public AnimalAttributes<T> setAnimator(final Animator animator)
		{
			this.animator = animator;
			return this;
		}

		public AnimalAttributes<T> setVariantDimorphism()
		{
			this.dimorphismInVariants = true;
			return this;
		}

		public AnimalAttributes<T> setMammal()
		{
			this.isMammal = true;
			return this;
		}

		public AnimalAttributes<T> setNocturnal()
		{
			this.isNocturnal = true;
			return this;
		}

		public AnimalAttributes<T> noPush()
		{
			this.pushable = false;
			return this;
		}

		public AnimalAttributes<T> setRandomBound(int value)
		{
			this.boundRandom = value;
			return this;
		}

		public String getName()
		{
			return name;
		}

		public String getUniqueCode()
		{
			return uniqueCode;
		}

		public ArrayList<NWEntityVariant> getSupportedVariants()
		{
			return supportedVariants;
		}

		public HashMap<NWGrowthStages, Float> getScaleMap()
		{
			return scaleMap;
		}

		public HashMap<NWGrowthStages, Float> getNextScaleMap()
		{
			return nextScaleMap;
		}

		public HashMap<NWGrowthStages, Float> getSpeedMap()
		{
			return speedMap;
		}

		public HashMap<NWGrowthStages, float[]> getSizeMap()
		{
			return sizeMap;
		}

		public ArrayList<String> getBones()
		{
			return bones;
		}

		public ArrayList<DroppableItem> getAdditionalItems()
		{
			return additionalItems;
		}

		public ArrayList<String> getSoundKeys()
		{
			return soundKeys;
		}

		public Era getEra()
		{
			return era;
		}

		public Type getType()
		{
			return type;
		}

		public EggType getEggType()
		{
			return eggType;
		}

		public double getMaxHealth()
		{
			return maxHealth;
		}

		public boolean isSpawnsFar()
		{
			return spawnsFar;
		}

		public boolean isNocturnal()
		{
			return isNocturnal;
		}

		public boolean isPersistent()
		{
			return persistent;
		}

		public boolean isHasDrops()
		{
			return hasDrops;
		}

		public boolean isExtinct()
		{
			return extinct;
		}

		public boolean isDimorphismInVariants()
		{
			return dimorphismInVariants;
		}

		public boolean isMammal()
		{
			return isMammal;
		}

		public boolean isPushable()
		{
			return pushable;
		}

		public float getAttackDamage()
		{
			return attackDamage;
		}

		public float getAttackSpeed()
		{
			return attackSpeed;
		}

		public float getMovementSpeed()
		{
			return movementSpeed;
		}

		public float getFlyingSpeed()
		{
			return flyingSpeed;
		}

		public float getRunningSpeedMultiplier()
		{
			return runningSpeedMultiplier;
		}

		/**
		 * Returns the live array, so writes into it change the size used by create() and by the
		 * fallbacks.
		 */
		public float[] getDimensions()
		{
			return dimensions;
		}

		public float getScaling()
		{
			return scaling;
		}

		public int[] getColors()
		{
			return colors;
		}

		public int[] getColorsMale()
		{
			return colorsMale;
		}

		public int getMaxTurnRate()
		{
			return maxTurnRate;
		}

		public int getMaxHeadYRot()
		{
			return maxHeadYRot;
		}

		public int getMaxHeadXRot()
		{
			return maxHeadXRot;
		}

		public int getGrowthProgressCap()
		{
			return growthProgressCap;
		}

		public int getTrackingRange()
		{
			return trackingRange;
		}

		public int getBoundRandom()
		{
			return boundRandom;
		}

		public float getEyeHeight()
		{
			return eyeHeight;
		}

		public MobCategory getCategory()
		{
			return category;
		}

		public EntityType<T> getEntityType()
		{
			return entityType;
		}

		public Animator getAnimator()
		{
			return animator;
		}

		public EntityType.EntityFactory<T> getEntityFactory()
		{
			return entityFactory;
		}

		public ResourceLocator<T> getLocator()
		{
			return locator;
		}

		public boolean isBucketable()
		{
			return bucketable;
		}
	}

	/**
	 * Holds the deferred item handles for one species. init fills them during NWAnimal
	 * construction, and initSpawnEgg fills the rest when it is called separately.
	 */
	public static class Items<T extends NWAnimalBase>
	{
		private DeferredItem<Item> spawnEgg;
		private final HashMap<String, DeferredItem<Item>> bones = new HashMap<>();
		private final HashMap<String, DeferredItem<Item>> fresh_bones = new HashMap<>();
		private final HashMap<DroppableItem, DeferredItem<Item>> custom_items = new HashMap<>();
		/**
		 * Not final, because init replaces it with the map that initDrops returns.
		 */
		private HashMap<ItemLike, DropObject> drops = new HashMap<>();
		private DeferredItem<Item> rawMeat;
		private DeferredItem<Item> cookedMeat;
		private DeferredItem<Item> dna_sample;
		private DeferredItem<Item> dna_syringe;
		private DeferredItem<Item> pen_drive;
		private DeferredItem<Item> egg;
		private DeferredItem<Item> hatchedEgg;
		private DeferredItem<Item> bucket;

		public void init(final AnimalAttributes<T> animal, final NWAnimal<T> animalObj)
		{
			// Every registry name below starts with the lowercased species name. For example,
			// "Dodo" gives "dodo_raw" and "dodo_cooked".
			final String name = animal.getName().toLowerCase(Locale.ROOT);
			// Raw meat has a 0.3 chance to give Hunger for 600 ticks (30 seconds) at amplifier 0.
			// Cooked meat has the same food values and no effect.
			this.rawMeat = NWItems.ITEMS.register(name + "_raw", () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3f).effect(() -> new MobEffectInstance(MobEffects.HUNGER, 600, 0), 0.3F).build())));
			this.cookedMeat = NWItems.ITEMS.register(name + "_cooked", () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3f).build())));

			final ArrayList<String> boneStrs = animal.getBones();
			// A species with no bones gets no bone items, so only meat and custom items drop.
			if(!boneStrs.isEmpty())
			{
				if(animal.isExtinct())
				{
					for(final String boneStr : boneStrs)
					{
						// The registry name ("fossil_dodo_femur") differs from the map key
						// ("dodo_fossilized_femur"). Lookups in bones use the key form.
						final DeferredItem<Item> item = NWItems.ITEMS.register("fossil_" + name + "_" + boneStr, () -> new Item(new Item.Properties()));
						this.bones.put(name + "_fossilized_" + boneStr, item);
					}
				}

				for(final String boneStr : boneStrs)
				{
					final DeferredItem<Item> item = NWItems.ITEMS.register("fresh_" + name + "_" + boneStr, () -> new Item(new Item.Properties()));
					// The key takes the form "dodo_fresh_leg". initDrops matches limb words
					// against these keys.
					this.fresh_bones.put(name + "_fresh_" + boneStr, item);
				}
			}

			if(animal.isExtinct())
			{
				// Only extinct animals get DNA items, and their entities are NWExtinctBase.
				final NWAnimal<? extends NWExtinctBase> extinctObj = (NWAnimal<? extends NWExtinctBase>) animalObj;
				// Mammals get no egg item here. initSpawnEgg gives them a "_gestated" hatched item
				// instead.
				if(! animal.isMammal)
					this.egg = NWItems.ITEMS.register(name + "_egg", () -> new DNAItem(new Item.Properties(), extinctObj, "egg"));
				this.dna_sample = NWItems.ITEMS.register(name + "_dna_sample", () -> new DNAItem(new Item.Properties().stacksTo(64), extinctObj, "sample"));
				this.pen_drive = NWItems.ITEMS.register(name + "_pen_drive", () -> new DNAItem(new Item.Properties().stacksTo(64), extinctObj, "drive"));
				this.dna_syringe = NWItems.ITEMS.register(name + "_syringe", () -> new DNAItem(new Item.Properties().stacksTo(64), extinctObj, "syringe"));
			}

			// Each DroppableItem adds an item named species_itemname. Items that are equal as keys
			// replace one another in custom_items.
			for(final DroppableItem additionalItem : animal.additionalItems)
			{
				this.custom_items.put(additionalItem, NWItems.register(name + "_" + additionalItem.name(), () -> new Item(new Item.Properties())));
			}

			// Must come last, because initDrops reads the meat, fresh bones and custom items
			// registered above.
			this.drops = animalObj.initDrops(this, this.drops);
		}

		/**
		 * Does nothing when drops are disabled. The MobBucketItem and NWHatchedEggItem
		 * constructors read getEntityType() when their suppliers run, so register() must already
		 * have built the type.
		 */
		public void initSpawnEgg(final AnimalAttributes<? extends NWAnimalBase> animal)
		{
			if(animal.isHasDrops())
			{
				if (animal.isBucketable()) {
					// Registers a bucket of water holding the mob, with a stack size of 1 and
					// empty bucket entity data.
					this.bucket = NWItems.ITEMS.register(animal.name.toLowerCase(Locale.ROOT) + "_bucket",
							() -> new MobBucketItem(animal.getEntityType(), Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, new Item.Properties().stacksTo(1).component(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY)));
				}
				if (animal.isExtinct())
				{
					// Extinct species get a gendered spawn egg that uses both colour pairs. The
					// entity type is passed as a supplier and cast to an NWExtinctBase type.
					this.spawnEgg = NWItems.register(animal.getName().toLowerCase(Locale.ROOT) + "_spawn_egg", () -> new NWGenderSpawnEgg(() -> (EntityType<? extends NWExtinctBase>) animal.getEntityType(), animal.getColors()[0], animal.getColors()[1], animal.getColorsMale()[0], animal.getColorsMale()[1], new Item.Properties()));
					if(animal.isMammal)
					{
						this.hatchedEgg = NWItems.ITEMS.register(animal.getName().toLowerCase(Locale.ROOT) + "_gestated", () -> new NWHatchedEggItem(animal::getEntityType, new Item.Properties()));
					} else
					{
						this.hatchedEgg = NWItems.ITEMS.register(animal.getName().toLowerCase(Locale.ROOT) + "_egg_hatched", () -> new NWHatchedEggItem(animal::getEntityType, new Item.Properties()));
					}
					// bucket is still null here when the species is not bucketable.
					NWData.registerAnimalSpawnEgg(this.bucket, this.spawnEgg, this.hatchedEgg, animal);
				} else
				{
					// Non-extinct species get a standard spawn egg with one colour pair and no
					// hatched item.
					this.spawnEgg = NWItems.register(animal.getName().toLowerCase(Locale.ROOT) + "_spawn_egg", () -> new DeferredSpawnEggItem(animal::getEntityType, animal.getColors()[0], animal.getColors()[1], new Item.Properties()));
					NWData.registerAnimalSpawnEgg(this.bucket, this.spawnEgg, null, animal);
				}
			}
		}

		public DeferredItem<Item> getSpawnEgg()
		{
			return spawnEgg;
		}

		public HashMap<String, DeferredItem<Item>> getBones()
		{
			return bones;
		}

		public HashMap<String, DeferredItem<Item>> getFresh_bones()
		{
			return fresh_bones;
		}

		public HashMap<DroppableItem, DeferredItem<Item>> getCustom_items()
		{
			return custom_items;
		}

		public HashMap<ItemLike, DropObject> getDrops()
		{
			return drops;
		}

		public DeferredItem<Item> getRawMeat()
		{
			return rawMeat;
		}

		public DeferredItem<Item> getCookedMeat()
		{
			return cookedMeat;
		}

		public DeferredItem<Item> getDna_sample()
		{
			return dna_sample;
		}

		public DeferredItem<Item> getDna_syringe()
		{
			return dna_syringe;
		}

		public DeferredItem<Item> getPen_drive()
		{
			return pen_drive;
		}

		public DeferredItem<Item> getEgg()
		{
			return egg;
		}

		public DeferredItem<Item> getHatchedEgg()
		{
			return hatchedEgg;
		}

		public DeferredItem<Item> getBucket() {
			return bucket;
		}
	}
}
