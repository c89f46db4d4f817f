// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item, a count and the stack's data components.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

/**
 * An item, a count and a mutable map of components, which starts as a copy of the item's defaults;
 * save writes only entries that differ from those defaults plus "!" marks for removed ones, and
 * parse applies them back in the same form.
 */
public final class ItemStack implements DataComponentHolder {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
		if (this.item != null) {
			DataComponentMap defaults = this.item.components();
			for (DataComponentType<?> type : defaults.keySet()) components.put(type, defaults.get(type));
		}
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public Holder<Item> getItemHolder() {
		return BuiltInRegistries.ITEM.wrapAsHolder(getItem());
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY) this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	/** Takes up to amount items off this stack into a new stack. */
	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}

	public void limitSize(int max) {
		if (!isEmpty() && count > max) count = max;
	}

	/** Uses up items, unless the user is a creative player. */
	public void consume(int amount, LivingEntity user) {
		if (!(user instanceof Player player && player.isCreative())) shrink(amount);
	}

	public ItemStack copy() {
		return copyWithCount(getCount());
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.clear();
		copy.components.putAll(components);
		return copy;
	}

	public ItemStack copyAndClear() {
		ItemStack copy = copy();
		setCount(0);
		return copy;
	}

	public int getMaxStackSize() {
		return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
	}

	public boolean isStackable() {
		return getMaxStackSize() > 1;
	}

	public boolean isDamageableItem() {
		return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE);
	}

	public int getDamageValue() {
		return Math.max(0, getOrDefault(DataComponents.DAMAGE, 0));
	}

	public void setDamageValue(int damage) {
		set(DataComponents.DAMAGE, Math.max(0, damage));
	}

	public int getMaxDamage() {
		return getOrDefault(DataComponents.MAX_DAMAGE, 0);
	}

	/** Wears the item by amount (not for creative players); it breaks (count 0) once worn through. */
	public void hurtAndBreak(int amount, LivingEntity user) {
		// No Unbreaking roll is made: every point of amount wears the item, where the game's
		// enchantments may cancel some.
		if (!isDamageableItem() || amount <= 0 || user instanceof Player player && player.isCreative()) return;
		int damage = getDamageValue() + amount;
		setDamageValue(damage);
		if (damage >= getMaxDamage()) shrink(1);
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(Holder<Item> holder) {
		return getItem() == holder.value();
	}

	public boolean is(TagKey<Item> tag) {
		Optional<HolderSet.Named<Item>> set = BuiltInRegistries.ITEM.getTag(tag);
		if (set.isEmpty()) return false;
		Item mine = getItem();
		for (Holder<Item> holder : set.get()) {
			if (holder.value() == mine) return true;
		}
		return false;
	}

	// ---- data components

	@Override
	public DataComponentMap getComponents() {
		return DataComponentMap.of(components);
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, T value) {
		if (this == EMPTY) return null;
		if (value == null) return (T) components.remove(type);
		return (T) components.put(type, value);
	}

	public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) {
		return set(type.get(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) {
		return (T) components.remove(type);
	}

	public <T> T remove(Supplier<? extends DataComponentType<? extends T>> type) {
		return remove(type.get());
	}

	public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> change) {
		T value = change.apply(getOrDefault(type, fallback));
		set(type, value);
		return value;
	}

	public <T> T update(Supplier<? extends DataComponentType<T>> type, T fallback, UnaryOperator<T> change) {
		return update(type.get(), fallback, change);
	}

	// ---- comparing

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem();
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		if (a.isEmpty() || b.isEmpty()) return a.isEmpty() && b.isEmpty();
		return a.getItem() == b.getItem() && a.components.equals(b.components);
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	// ---- names

	public Component getHoverName() {
		// A custom name component is not looked at here, unlike the game, which shows it before
		// the item's name.
		return getItem().getName(this);
	}

	public Rarity getRarity() {
		// Enchantments do not raise the rarity here, unlike the game, where an enchanted common or
		// uncommon stack shows as rare and a rare one as epic.
		return getOrDefault(DataComponents.RARITY, Rarity.COMMON);
	}

	public String getDescriptionId() {
		return getItem().getDescriptionId(this);
	}

	// ---- saving: {id, count, components: {component id: value, "!id": {} for a removed default}}

	public Tag save(HolderLookup.Provider registries) {
		if (isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");
		CompoundTag tag = new CompoundTag();
		tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
		tag.putInt("count", count);
		CompoundTag patch = new CompoundTag();
		DataComponentMap defaults = item.components();
		for (Map.Entry<DataComponentType<?>, Object> e : components.entrySet()) {
			if (!e.getValue().equals(defaults.get(e.getKey()))) {
				Tag encoded = encode(e.getKey(), e.getValue());
				ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey());
				if (encoded != null && id != null) patch.put(id.toString(), encoded);
			}
		}
		for (DataComponentType<?> type : defaults.keySet()) {
			ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
			if (!components.containsKey(type) && id != null) patch.put("!" + id, new CompoundTag());
		}
		if (!patch.isEmpty()) tag.put("components", patch);
		return tag;
	}

	/** The prefix tag is not merged in: the stack is written to a fresh tag. */
	public Tag save(HolderLookup.Provider registries, Tag prefix) {
		return save(registries);
	}

	public Tag saveOptional(HolderLookup.Provider registries) {
		return isEmpty() ? new CompoundTag() : save(registries);
	}

	public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
		if (!(tag instanceof CompoundTag compound) || !compound.contains("id")) return Optional.empty();
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(compound.getString("id")));
		if (item == null || item == Items.AIR) return Optional.empty();
		// Any positive count is read, where the game's codec only accepts counts from 1 to 99.
		ItemStack stack = new ItemStack(item, compound.contains("count") ? compound.getInt("count") : 1);
		if (stack.count <= 0) return Optional.empty();
		CompoundTag patch = compound.getCompound("components");
		for (String key : patch.getAllKeys()) {
			boolean removed = key.startsWith("!");
			DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(removed ? key.substring(1) : key));
			if (type == null) continue;
			if (removed) stack.components.remove(type);
			else decode(stack, type, patch.get(key));
		}
		return Optional.of(stack);
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
	}

	@SuppressWarnings("unchecked")
	private static <T> Tag encode(DataComponentType<T> type, Object value) {
		Codec<T> codec = type.codec();
		return codec == null ? null : codec.encodeStart(NbtOps.INSTANCE, (T) value).result().orElse(null);
	}

	private static <T> void decode(ItemStack stack, DataComponentType<T> type, Tag value) {
		Codec<T> codec = type.codec();
		if (codec != null) codec.parse(NbtOps.INSTANCE, value).result().ifPresent(v -> stack.set(type, v));
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
