// Stand-in for Minecraft's net.minecraft.util.StringRepresentable: a value with a serialized name; enum codecs by that name.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public interface StringRepresentable {
	String getSerializedName();

	static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) {
		return new EnumCodec<>(values.get());
	}

	/** Encodes an enum constant as its serialized name. */
	class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
		private final Map<String, E> byName = new HashMap<>();
		/**
		 * Only the name codec is used here, while Minecraft's EnumCodec also writes the ordinal
		 * under compressed ops and lists its names as keys.
		 */
		private final Codec<E> codec;

		public EnumCodec(E[] values) {
			for (E e : values) byName.put(e.getSerializedName(), e);
			this.codec = Codec.stringResolver(StringRepresentable::getSerializedName, byName::get);
		}

		public E byName(String name) { return byName.get(name); }

		public E byName(String name, E fallback) { return byName.getOrDefault(name, fallback); }

		@Override
		public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) { return codec.encode(input, ops, prefix); }

		@Override
		public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) { return codec.decode(ops, input); }
	}
}
