// Stand-in for Minecraft's net.minecraft.core.component.DataComponents: the host's item component types the mod uses.
package net.minecraft.core.component;

import java.util.Locale;
import java.util.function.UnaryOperator;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;

public class DataComponents {
	/**
	 * Plain int codecs accept any value, while Minecraft limits the stack size to 1 to 99, max
	 * damage to positive and damage to non-negative values.
	 */
	public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", b -> b.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));
	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage", b -> b.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));
	public static final DataComponentType<Integer> DAMAGE = register("damage", b -> b.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));
	/**
	 * Without codecs these types count as transient here, while Minecraft saves and syncs them.
	 */
	public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers", b -> b);
	public static final DataComponentType<ItemLore> LORE = register("lore", b -> b);
	public static final DataComponentType<Rarity> RARITY = register("rarity",
			b -> b.persistent(Codec.STRING.xmap(s -> Rarity.valueOf(s.toUpperCase(Locale.ROOT)), r -> r.name().toLowerCase(Locale.ROOT))));
	public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA = register("custom_model_data",
			b -> b.persistent(CustomModelData.CODEC));
	public static final DataComponentType<FoodProperties> FOOD = register("food", b -> b);
	public static final DataComponentType<CustomData> BUCKET_ENTITY_DATA = register("bucket_entity_data", b -> b);
	public static final DataComponentType<JukeboxPlayable> JUKEBOX_PLAYABLE = register("jukebox_playable", b -> b);

	private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name), builder.apply(DataComponentType.builder()).build());
	}
}
