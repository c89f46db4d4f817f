// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration: marker for a feature's settings.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JavaOps;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Unlike Minecraft's interface, there is no NONE or getFeatures(); the static helpers exist only
 * here.
 */
public interface FeatureConfiguration {
	/**
	 * A codec of the stand-ins that writes a value as the JSON-like tree (maps, lists, strings, numbers,
	 * booleans) the function gives, and cannot read it back; used where data generation only writes.
	 */
	static <C> Codec<C> encodeOnly(Function<C, Object> toTree) {
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encode(C input, DynamicOps<T> ops, T prefix) {
				return DataResult.success(fromTree(ops, toTree.apply(input)));
			}

			@Override
			public <T> DataResult<Pair<C, T>> decode(DynamicOps<T> ops, T input) {
				return DataResult.error(() -> "This stand-in codec only writes data");
			}
		};
	}

	/** A value encoded with a codec, as a JSON-like tree. */
	static <C> Object toTree(Codec<C> codec, C value) {
		return codec.encodeStart(JavaOps.INSTANCE, value).getOrThrow();
	}

	/** A holder written as its id when it has one, else as its value. */
	static <T> Codec<net.minecraft.core.Holder<T>> holderCodec(Codec<T> direct) {
		return encodeOnly(holder -> holder.unwrapKey().<Object>map(key -> key.location().toString()).orElseGet(() -> toTree(direct, holder.value())));
	}

	/** A text component as data: {"translate": key} for a translation, else {"text": its text}. */
	static Object componentTree(net.minecraft.network.chat.Component component) {
		if (component.getContents() instanceof net.minecraft.network.chat.contents.TranslatableContents translatable)
			return Map.of("translate", translatable.getKey());
		return Map.of("text", component.getString());
	}

	/** A holder set written as "#tag", or as the list of its holders. */
	static <T> Object holderSetTree(net.minecraft.core.HolderSet<T> set, Codec<net.minecraft.core.Holder<T>> holderCodec) {
		if (set.unwrapKey().isPresent())
			return "#" + set.unwrapKey().get().location();
		List<Object> list = new java.util.ArrayList<>();
		for (net.minecraft.core.Holder<T> holder : set)
			list.add(toTree(holderCodec, holder));
		return list;
	}

	private static <T> T fromTree(DynamicOps<T> ops, Object tree) {
		if (tree instanceof Map<?, ?> map) {
			Map<String, T> values = new LinkedHashMap<>();
			map.forEach((key, value) -> values.put(String.valueOf(key), fromTree(ops, value)));
			return ops.createMap(values);
		}
		if (tree instanceof List<?> list)
			return ops.createList(list.stream().map(value -> fromTree(ops, value)));
		if (tree instanceof Boolean bool)
			return ops.createBoolean(bool);
		if (tree instanceof Number number)
			return ops.createNumeric(number);
		if (tree == null)
			return ops.empty();
		return ops.createString(tree.toString());
	}
}
