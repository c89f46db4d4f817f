// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: a kind of entity with its factory, category and size.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	private static final Map<String, EntityType<?>> BY_ID = new HashMap<>();

	public static final EntityType<ItemEntity> ITEM = vanilla("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<Cod> COD = vanilla("cod", Builder.of(Cod::new, MobCategory.WATER_AMBIENT).sized(0.5F, 0.3F));
	public static final EntityType<Salmon> SALMON = vanilla("salmon", Builder.of(Salmon::new, MobCategory.WATER_AMBIENT).sized(0.7F, 0.4F));
	public static final EntityType<TropicalFish> TROPICAL_FISH = vanilla("tropical_fish", Builder.of(TropicalFish::new, MobCategory.WATER_AMBIENT).sized(0.5F, 0.4F));
	public static final EntityType<Tadpole> TADPOLE = vanilla("tadpole", Builder.of(Tadpole::new, MobCategory.CREATURE).sized(0.4F, 0.3F));
	public static final EntityType<Parrot> PARROT = vanilla("parrot", Builder.of(Parrot::new, MobCategory.CREATURE).sized(0.5F, 0.9F));
	public static final EntityType<Ocelot> OCELOT = vanilla("ocelot", Builder.of(Ocelot::new, MobCategory.CREATURE).sized(0.6F, 0.7F));
	public static final EntityType<Player> PLAYER = vanilla("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F));

	/** Vanilla types are in the entity type registry from the start, as the host's bootstrap puts them there. */
	private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
		EntityType<T> type = builder.build("minecraft:" + name);
		Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), type);
		return type;
	}

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;
	private final boolean canSpawnFarFromPlayer;
	private final boolean fireImmune;
	private final boolean serialize;
	private final int clientTrackingRange;
	private final int updateInterval;
	private final String id;
	private boolean summonable = true;

	public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean fireImmune, boolean canSpawnFarFromPlayer, EntityDimensions dimensions, int clientTrackingRange, int updateInterval, String id) {
		this.factory = factory;
		this.category = category;
		this.serialize = serialize;
		this.fireImmune = fireImmune;
		this.canSpawnFarFromPlayer = canSpawnFarFromPlayer;
		this.dimensions = dimensions;
		this.clientTrackingRange = clientTrackingRange;
		this.updateInterval = updateInterval;
		this.id = id;
		if (id != null) {
			BY_ID.put(id, this);
		}
	}

	/** The registry id, or else the id given to {@link Builder#build(String)}. */
	public String getId() {
		ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return key != null ? key.toString() : this.id;
	}

	public static ResourceLocation getKey(EntityType<?> type) {
		return BuiltInRegistries.ENTITY_TYPE.getKey(type);
	}

	public static Optional<EntityType<?>> byString(String id) {
		ResourceLocation key = ResourceLocation.tryParse(id);
		EntityType<?> registered = key == null ? null : BuiltInRegistries.ENTITY_TYPE.get(key);
		if (registered != null && BuiltInRegistries.ENTITY_TYPE.getKey(registered).equals(key)) {
			return Optional.of(registered);
		}
		// Unlike Minecraft, which looks only in the registry, this stub falls back to any type
		// built with that exact id string, including types that were never registered.
		return Optional.ofNullable(BY_ID.get(id));
	}

	/** Makes the entity saved with {@link Entity#save}, loaded from the tag, or empty when the id is unknown. */
	public static Optional<Entity> create(net.minecraft.nbt.CompoundTag tag, Level level) {
		return byString(tag.getString("id")).map(type -> type.create(level)).map(entity -> {
			entity.load(tag);
			return entity;
		});
	}

	public String getDescriptionId() {
		String id = this.getId();
		return id == null ? "entity.unknown" : "entity." + id.replace(':', '.');
	}

	public Component getDescription() {
		return Component.translatable(this.getDescriptionId());
	}

	@Nullable
	public T create(Level level) {
		return this.factory.create(this, level);
	}

	/** Creates the entity at the position, runs its spawn set-up and adds it to the level. */
	@Nullable
	public T spawn(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos, MobSpawnType spawnType, boolean alignToBottom, boolean invertY) {
		// The stack and player arguments are ignored here, unlike Minecraft, which uses them to
		// apply the stack's custom name and stored entity data to the new entity.
		T entity = this.create(level, pos, spawnType, alignToBottom, invertY);
		if (entity != null) {
			level.addFreshEntity(entity);
		}
		return entity;
	}

	@Nullable
	public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
		return this.spawn(level, null, null, pos, spawnType, false, false);
	}

	@Nullable
	public T create(ServerLevel level, BlockPos pos, MobSpawnType spawnType, boolean alignToBottom, boolean invertY) {
		T entity = this.create(level);
		if (entity == null) {
			return null;
		}
		// Minecraft measures the upward offset against the collision shapes around the position
		// and uses invertY, but this stub always adds exactly one block when alignToBottom is set
		// and never reads invertY. For example, position (3, 64, 7) with alignToBottom gives (3.5,
		// 65.0, 7.5).
		double y = pos.getY() + (alignToBottom ? 1.0 : 0.0);
		// The yaw is a raw value from 0 to 360 here, where Minecraft wraps it into the range of
		// -180 to 180.
		entity.moveTo(pos.getX() + 0.5, y, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
		if (entity instanceof Mob mob) {
			mob.yHeadRot = mob.getYRot();
			mob.yBodyRot = mob.getYRot();
			mob.finalizeSpawn(level, level.getCurrentDifficultyAt(mob.blockPosition()), spawnType, null);
		}
		return entity;
	}

	public MobCategory getCategory() {
		return this.category;
	}

	public EntityDimensions getDimensions() {
		return this.dimensions;
	}

	public float getWidth() {
		return this.dimensions.width();
	}

	public float getHeight() {
		return this.dimensions.height();
	}

	public boolean canSerialize() {
		return this.serialize;
	}

	public boolean canSummon() {
		return this.summonable;
	}

	public boolean fireImmune() {
		return this.fireImmune;
	}

	public boolean canSpawnFarFromPlayer() {
		return this.canSpawnFarFromPlayer;
	}

	public int clientTrackingRange() {
		return this.clientTrackingRange;
	}

	public int updateInterval() {
		return this.updateInterval;
	}

	@Override
	public String toString() {
		return "EntityType[" + this.id + "]";
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		@Nullable
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private boolean serialize = true;
		private boolean summonable = true;
		private boolean fireImmune;
		private boolean canSpawnFarFromPlayer;
		private int clientTrackingRange = 5;
		private int updateInterval = 3;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
			this.canSpawnFarFromPlayer = category == MobCategory.CREATURE || category == MobCategory.MISC;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
			return new Builder<>((type, level) -> null, category);
		}

		public Builder<T> sized(float width, float height) {
			this.dimensions = EntityDimensions.scalable(width, height).withEyeHeight(height * 0.85F);
			return this;
		}

		public Builder<T> eyeHeight(float eyeHeight) {
			this.dimensions = this.dimensions.withEyeHeight(eyeHeight);
			return this;
		}

		public Builder<T> noSave() {
			this.serialize = false;
			return this;
		}

		public Builder<T> noSummon() {
			this.summonable = false;
			return this;
		}

		public Builder<T> fireImmune() {
			this.fireImmune = true;
			return this;
		}

		public Builder<T> canSpawnFarFromPlayer() {
			this.canSpawnFarFromPlayer = true;
			return this;
		}

		public Builder<T> clientTrackingRange(int range) {
			this.clientTrackingRange = range;
			return this;
		}

		public Builder<T> updateInterval(int interval) {
			this.updateInterval = interval;
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this.clientTrackingRange(range);
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this.updateInterval(interval);
		}

		public EntityType<T> build(String id) {
			EntityType<T> type = new EntityType<>(this.factory, this.category, this.serialize, this.fireImmune, this.canSpawnFarFromPlayer, this.dimensions, this.clientTrackingRange, this.updateInterval, id);
			type.summonable = this.summonable;
			return type;
		}
	}
}
