// Stand-in for Minecraft's net.minecraft.network.codec.StreamCodec: writes a value to a buffer and reads it back (for packets and synced data).
package net.minecraft.network.codec;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
	static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return new StreamCodec<>() {
			@Override
			public V decode(B buffer) {
				return decoder.decode(buffer);
			}

			@Override
			public void encode(B buffer, V value) {
				encoder.encode(buffer, value);
			}
		};
	}

	static <B, V> StreamCodec<B, V> ofMember(StreamMemberEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return of((buffer, value) -> encoder.encode(value, buffer), decoder);
	}

	/** Writes nothing; always reads value. */
	static <B, V> StreamCodec<B, V> unit(V value) {
		return of((buffer, v) -> {
			if (!v.equals(value)) throw new IllegalStateException("Can't encode '" + v + "', expected '" + value + "'");
		}, buffer -> value);
	}

	static <B, V> StreamCodec<B, V> recursive(UnaryOperator<StreamCodec<B, V>> modifier) {
		return new StreamCodec<>() {
			private StreamCodec<B, V> inner;

			private StreamCodec<B, V> get() {
				if (inner == null) inner = modifier.apply(this);
				return inner;
			}

			@Override
			public V decode(B buffer) {
				return get().decode(buffer);
			}

			@Override
			public void encode(B buffer, V value) {
				get().encode(buffer, value);
			}
		};
	}

	default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		StreamCodec<B, V> self = this;
		return new StreamCodec<>() {
			@Override
			public O decode(B buffer) {
				return to.apply(self.decode(buffer));
			}

			@Override
			public void encode(B buffer, O value) {
				self.encode(buffer, from.apply(value));
			}
		};
	}

	/** This codec used on a buffer of another type, wrapped into B by the function (e.g. a plain ByteBuf into a FriendlyByteBuf). */
	default <O extends io.netty.buffer.ByteBuf> StreamCodec<O, V> mapStream(Function<O, ? extends B> wrap) {
		StreamCodec<B, V> self = this;
		return new StreamCodec<>() {
			@Override
			public V decode(O buffer) {
				return self.decode(wrap.apply(buffer));
			}

			@Override
			public void encode(O buffer, V value) {
				self.encode(wrap.apply(buffer), value);
			}
		};
	}

	default <S extends B> StreamCodec<S, V> cast() {
		@SuppressWarnings("unchecked")
		StreamCodec<S, V> c = (StreamCodec<S, V>) this;
		return c;
	}

	/** A codec of values of many kinds: writes the kind with this codec, then the value with the kind's codec. */
	default <U> StreamCodec<B, U> dispatch(Function<? super U, ? extends V> type, Function<? super V, ? extends StreamCodec<? super B, ? extends U>> codec) {
		StreamCodec<B, V> self = this;
		return new StreamCodec<>() {
			@Override
			public U decode(B buffer) {
				V kind = self.decode(buffer);
				return codec.apply(kind).decode(buffer);
			}

			@Override
			@SuppressWarnings("unchecked")
			public void encode(B buffer, U value) {
				V kind = type.apply(value);
				self.encode(buffer, kind);
				((StreamCodec<B, U>) codec.apply(kind)).encode(buffer, value);
			}
		};
	}

	default <R> R apply(Function<StreamCodec<B, V>, R> operation) {
		return operation.apply(this);
	}

	static <B, V> StreamCodec<B, V> lazy(Supplier<StreamCodec<B, V>> supplier) {
		return recursive(self -> supplier.get());
	}

	static <B, C, T1> StreamCodec<B, C> composite(
			StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			Function<T1, C> factory) {
		return new StreamCodec<>() {
			@Override
			public C decode(B buffer) {
				T1 v1 = codec1.decode(buffer);
				return factory.apply(v1);
			}

			@Override
			public void encode(B buffer, C value) {
				codec1.encode(buffer, getter1.apply(value));
			}
		};
	}

	static <B, C, T1, T2> StreamCodec<B, C> composite(
			StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
			BiFunction<T1, T2, C> factory) {
		return new StreamCodec<>() {
			@Override
			public C decode(B buffer) {
				T1 v1 = codec1.decode(buffer);
				T2 v2 = codec2.decode(buffer);
				return factory.apply(v1, v2);
			}

			@Override
			public void encode(B buffer, C value) {
				codec1.encode(buffer, getter1.apply(value));
				codec2.encode(buffer, getter2.apply(value));
			}
		};
	}

	static <B, C, T1, T2, T3> StreamCodec<B, C> composite(
			StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
			StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
			Function3<T1, T2, T3, C> factory) {
		return new StreamCodec<>() {
			@Override
			public C decode(B buffer) {
				T1 v1 = codec1.decode(buffer);
				T2 v2 = codec2.decode(buffer);
				T3 v3 = codec3.decode(buffer);
				return factory.apply(v1, v2, v3);
			}

			@Override
			public void encode(B buffer, C value) {
				codec1.encode(buffer, getter1.apply(value));
				codec2.encode(buffer, getter2.apply(value));
				codec3.encode(buffer, getter3.apply(value));
			}
		};
	}

	static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(
			StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
			StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
			StreamCodec<? super B, T4> codec4, Function<C, T4> getter4,
			Function4<T1, T2, T3, T4, C> factory) {
		return new StreamCodec<>() {
			@Override
			public C decode(B buffer) {
				T1 v1 = codec1.decode(buffer);
				T2 v2 = codec2.decode(buffer);
				T3 v3 = codec3.decode(buffer);
				T4 v4 = codec4.decode(buffer);
				return factory.apply(v1, v2, v3, v4);
			}

			@Override
			public void encode(B buffer, C value) {
				codec1.encode(buffer, getter1.apply(value));
				codec2.encode(buffer, getter2.apply(value));
				codec3.encode(buffer, getter3.apply(value));
				codec4.encode(buffer, getter4.apply(value));
			}
		};
	}

	static <B, C, T1, T2, T3, T4, T5> StreamCodec<B, C> composite(
			StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
			StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
			StreamCodec<? super B, T4> codec4, Function<C, T4> getter4,
			StreamCodec<? super B, T5> codec5, Function<C, T5> getter5,
			Function5<T1, T2, T3, T4, T5, C> factory) {
		return new StreamCodec<>() {
			@Override
			public C decode(B buffer) {
				T1 v1 = codec1.decode(buffer);
				T2 v2 = codec2.decode(buffer);
				T3 v3 = codec3.decode(buffer);
				T4 v4 = codec4.decode(buffer);
				T5 v5 = codec5.decode(buffer);
				return factory.apply(v1, v2, v3, v4, v5);
			}

			@Override
			public void encode(B buffer, C value) {
				codec1.encode(buffer, getter1.apply(value));
				codec2.encode(buffer, getter2.apply(value));
				codec3.encode(buffer, getter3.apply(value));
				codec4.encode(buffer, getter4.apply(value));
				codec5.encode(buffer, getter5.apply(value));
			}
		};
	}

	static <B, C, T1, T2, T3, T4, T5, T6> StreamCodec<B, C> composite(
			StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
			StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
			StreamCodec<? super B, T4> codec4, Function<C, T4> getter4,
			StreamCodec<? super B, T5> codec5, Function<C, T5> getter5,
			StreamCodec<? super B, T6> codec6, Function<C, T6> getter6,
			Function6<T1, T2, T3, T4, T5, T6, C> factory) {
		return new StreamCodec<>() {
			@Override
			public C decode(B buffer) {
				T1 v1 = codec1.decode(buffer);
				T2 v2 = codec2.decode(buffer);
				T3 v3 = codec3.decode(buffer);
				T4 v4 = codec4.decode(buffer);
				T5 v5 = codec5.decode(buffer);
				T6 v6 = codec6.decode(buffer);
				return factory.apply(v1, v2, v3, v4, v5, v6);
			}

			@Override
			public void encode(B buffer, C value) {
				codec1.encode(buffer, getter1.apply(value));
				codec2.encode(buffer, getter2.apply(value));
				codec3.encode(buffer, getter3.apply(value));
				codec4.encode(buffer, getter4.apply(value));
				codec5.encode(buffer, getter5.apply(value));
				codec6.encode(buffer, getter6.apply(value));
			}
		};
	}
}
