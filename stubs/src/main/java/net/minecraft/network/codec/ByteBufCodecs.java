// Stand-in for Minecraft's net.minecraft.network.codec.ByteBufCodecs: stream codecs for plain values on a netty ByteBuf.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.VarInt;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.IntFunction;

public interface ByteBufCodecs {
	int MAX_INITIAL_COLLECTION_SIZE = 65536;

	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of((b, v) -> b.writeBoolean(v), ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Byte> BYTE = StreamCodec.of((b, v) -> b.writeByte(v), ByteBuf::readByte);
	StreamCodec<ByteBuf, Short> SHORT = StreamCodec.of((b, v) -> b.writeShort(v), ByteBuf::readShort);
	StreamCodec<ByteBuf, Integer> UNSIGNED_SHORT = StreamCodec.of((b, v) -> b.writeShort(v), ByteBuf::readUnsignedShort);
	StreamCodec<ByteBuf, Integer> INT = StreamCodec.of((b, v) -> b.writeInt(v), ByteBuf::readInt);
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((b, v) -> VarInt.write(b, v), VarInt::read);
	StreamCodec<ByteBuf, Long> LONG = StreamCodec.of((b, v) -> b.writeLong(v), ByteBuf::readLong);
	StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of((b, v) -> VarInt.writeLong(b, v), VarInt::readLong);
	StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of((b, v) -> b.writeFloat(v), ByteBuf::readFloat);
	StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of((b, v) -> b.writeDouble(v), ByteBuf::readDouble);
	/**
	 * The read length is not checked in this stub before the array is allocated; Minecraft's byte
	 * array codec rejects a length beyond the buffer's readable bytes.
	 */
	StreamCodec<ByteBuf, byte[]> BYTE_ARRAY = StreamCodec.of((b, v) -> {
		VarInt.write(b, v.length);
		b.writeBytes(v);
	}, b -> {
		byte[] a = new byte[VarInt.read(b)];
		b.readBytes(a);
		return a;
	});
	StreamCodec<ByteBuf, String> STRING_UTF8 = stringUtf8(FriendlyByteBuf.MAX_STRING_LENGTH);
	StreamCodec<ByteBuf, Tag> TAG = StreamCodec.of(FriendlyByteBuf::writeNbt, b -> {
		Tag t = FriendlyByteBuf.readNbt(b);
		return t == null ? EndTag.INSTANCE : t;
	});
	StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = TAG.map(t -> {
		if (t instanceof CompoundTag c) return c;
		throw new IllegalStateException("Not a compound tag: " + t);
	}, c -> c);
	StreamCodec<ByteBuf, Optional<CompoundTag>> OPTIONAL_COMPOUND_TAG = StreamCodec.of(
			(b, v) -> FriendlyByteBuf.writeNbt(b, v.orElse(null)),
			b -> Optional.ofNullable((CompoundTag) FriendlyByteBuf.readNbt(b)));
	StreamCodec<ByteBuf, Vector3f> VECTOR3F = StreamCodec.of(FriendlyByteBuf::writeVector3f, FriendlyByteBuf::readVector3f);
	StreamCodec<ByteBuf, Quaternionf> QUATERNIONF = StreamCodec.of((b, q) -> {
		b.writeFloat(q.x());
		b.writeFloat(q.y());
		b.writeFloat(q.z());
		b.writeFloat(q.w());
	}, b -> new Quaternionf(b.readFloat(), b.readFloat(), b.readFloat(), b.readFloat()));
	StreamCodec<ByteBuf, UUID> UUID_CODEC = StreamCodec.of(FriendlyByteBuf::writeUUID, FriendlyByteBuf::readUUID);

	static StreamCodec<ByteBuf, String> stringUtf8(int maxLength) {
		return StreamCodec.of((b, v) -> FriendlyByteBuf.writeUtf(b, v, maxLength), b -> FriendlyByteBuf.readUtf(b, maxLength));
	}

	/** A value stored as NBT through a codec. */
	static <T> StreamCodec<ByteBuf, T> fromCodec(Codec<T> codec) {
		return TAG.map(t -> codec.parse(NbtOps.INSTANCE, t).getOrThrow(msg -> new IllegalStateException("Failed to decode: " + msg + " " + t)),
				v -> codec.encodeStart(NbtOps.INSTANCE, v).getOrThrow(msg -> new IllegalStateException("Failed to encode: " + msg + " " + v)));
	}

	/**
	 * Same as fromCodec in this stub; in Minecraft the two differ in the NBT size limit used when
	 * reading.
	 */
	static <T> StreamCodec<ByteBuf, T> fromCodecTrusted(Codec<T> codec) {
		return fromCodec(codec);
	}

	static <B extends ByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> codec) {
		return StreamCodec.of((b, v) -> {
			b.writeBoolean(v.isPresent());
			v.ifPresent(x -> codec.encode(b, x));
		}, b -> b.readBoolean() ? Optional.of(codec.decode(b)) : Optional.empty());
	}

	static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(IntFunction<C> factory, StreamCodec<? super B, V> element) {
		return collection(factory, element, Integer.MAX_VALUE);
	}

	static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(IntFunction<C> factory, StreamCodec<? super B, V> element, int maxSize) {
		return StreamCodec.of((b, c) -> {
			if (c.size() > maxSize) throw new IllegalStateException(c.size() + " elements exceeded max size of: " + maxSize);
			VarInt.write(b, c.size());
			for (V v : c) element.encode(b, v);
		}, b -> {
			int n = VarInt.read(b);
			if (n > maxSize) throw new IllegalStateException(n + " elements exceeded max size of: " + maxSize);
			C c = factory.apply(Math.min(n, MAX_INITIAL_COLLECTION_SIZE));
			for (int i = 0; i < n; i++) c.add(element.decode(b));
			return c;
		});
	}

	static <B extends ByteBuf, V> Function<StreamCodec<B, V>, StreamCodec<B, List<V>>> list() {
		return codec -> collection(ArrayList::new, codec);
	}

	static <B extends ByteBuf, V> Function<StreamCodec<B, V>, StreamCodec<B, List<V>>> list(int maxSize) {
		return codec -> collection(ArrayList::new, codec, maxSize);
	}

	static <B extends ByteBuf, K, V, M extends Map<K, V>> StreamCodec<B, M> map(IntFunction<? extends M> factory, StreamCodec<? super B, K> keys, StreamCodec<? super B, V> values) {
		return StreamCodec.of((b, m) -> {
			VarInt.write(b, m.size());
			m.forEach((k, v) -> {
				keys.encode(b, k);
				values.encode(b, v);
			});
		}, b -> {
			int n = VarInt.read(b);
			M m = factory.apply(Math.min(n, MAX_INITIAL_COLLECTION_SIZE));
			for (int i = 0; i < n; i++) {
				K k = keys.decode(b);
				m.put(k, values.decode(b));
			}
			return m;
		});
	}

	static <B extends ByteBuf, K, V> StreamCodec<B, Map<K, V>> map(StreamCodec<? super B, K> keys, StreamCodec<? super B, V> values) {
		return map(HashMap::new, keys, values);
	}

	/** A value written as its id (var int) in the given lookup. */
	static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, java.util.function.ToIntFunction<T> toId) {
		return VAR_INT.map(byId::apply, toId::applyAsInt);
	}
}
