// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder: one field of a record (getter plus map codec), and the builder that joins fields into a MapCodec.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Reads an F from a map, and writes the part of an O that it stands for. */
public abstract class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
	public static final class Mu<O> implements K1 {
	}

	protected final Function<O, F> getter;

	protected RecordCodecBuilder(Function<O, F> getter) {
		this.getter = getter;
	}

	protected abstract <T> DataResult<F> read(DynamicOps<T> ops, Map<String, T> input);

	protected abstract <T> DataResult<Map<String, T>> write(O object, DynamicOps<T> ops, Map<String, T> into);

	public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
		return (RecordCodecBuilder<O, F>) box;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter) {
			@Override
			protected <T> DataResult<F> read(DynamicOps<T> ops, Map<String, T> input) {
				return codec.decode(ops, input);
			}

			@Override
			protected <T> DataResult<Map<String, T>> write(O object, DynamicOps<T> ops, Map<String, T> into) {
				return codec.encode(getter.apply(object), ops, into);
			}
		};
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, String name, Codec<F> codec) {
		return of(getter, codec.fieldOf(name));
	}

	public static <O, F> RecordCodecBuilder<O, F> point(F value) {
		return of(o -> value, MapCodec.unit(value));
	}

	public static <O> Instance<O> instance() {
		return new Instance<>();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		RecordCodecBuilder<O, O> b = unbox(builder.apply(instance()));
		return new MapCodec<>() {
			@Override
			public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
				return b.read(ops, input);
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(O input, DynamicOps<T> ops, Map<String, T> into) {
				return b.write(input, ops, into);
			}
		};
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		return mapCodec(builder).codec();
	}

	/** The builder handed to the lambda of create/mapCodec. */
	public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>> {
		public static final class Mu<O> implements K1 {
		}

		public <A> App<RecordCodecBuilder.Mu<O>, A> point(A value) {
			return RecordCodecBuilder.point(value);
		}

		/**
		 * Behaves exactly like point here. In the library, stable also tags the value with a
		 * stable lifecycle, which this stub does not model.
		 */
		public <A> App<RecordCodecBuilder.Mu<O>, A> stable(A value) {
			return point(value);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <R> App<RecordCodecBuilder.Mu<O>, R> combine(List<? extends App<RecordCodecBuilder.Mu<O>, ?>> parts, Function<Object[], R> fn) {
			List<RecordCodecBuilder<O, Object>> fields = new ArrayList<>();
			for (App<RecordCodecBuilder.Mu<O>, ?> p : parts) fields.add((RecordCodecBuilder<O, Object>) p);
			return new RecordCodecBuilder<O, R>(o -> {
				Object[] values = new Object[fields.size()];
				for (int i = 0; i < values.length; i++) values[i] = fields.get(i).getter.apply(o);
				return fn.apply(values);
			}) {
				@Override
				protected <T> DataResult<R> read(DynamicOps<T> ops, Map<String, T> input) {
					Object[] values = new Object[fields.size()];
					for (int i = 0; i < values.length; i++) {
						DataResult<Object> r = fields.get(i).read(ops, input);
						// The first field that fails to decode ends the read here, and only its
						// message is returned. In DataFixerUpper the record codec goes on through
						// the remaining fields, joins their error messages and can keep a partial
						// result.
						if (r.isError()) return DataResult.error(() -> r.error().get().message());
						values[i] = r.getOrThrow();
					}
					return DataResult.success(fn.apply(values));
				}

				@Override
				protected <T> DataResult<Map<String, T>> write(O object, DynamicOps<T> ops, Map<String, T> into) {
					for (RecordCodecBuilder<O, Object> f : fields) {
						DataResult<Map<String, T>> r = f.write(object, ops, into);
						// Encoding stops at the first field that fails, leaving the fields written
						// before it in into. The library's record encoder instead carries on
						// through every field and merges the errors it meets.
						if (r.isError()) return r;
					}
					return DataResult.success(into);
				}
			};
		}

		public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) {
			return new Products.P1<>(t1);
		}

		public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2) {
			return new Products.P2<>(t1, t2);
		}

		public <T1, T2, T3> Products.P3<RecordCodecBuilder.Mu<O>, T1, T2, T3> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3) {
			return new Products.P3<>(t1, t2, t3);
		}

		public <T1, T2, T3, T4> Products.P4<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4) {
			return new Products.P4<>(t1, t2, t3, t4);
		}

		public <T1, T2, T3, T4, T5> Products.P5<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5) {
			return new Products.P5<>(t1, t2, t3, t4, t5);
		}

		public <T1, T2, T3, T4, T5, T6> Products.P6<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6) {
			return new Products.P6<>(t1, t2, t3, t4, t5, t6);
		}

		public <T1, T2, T3, T4, T5, T6, T7> Products.P7<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6, T7> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6, App<RecordCodecBuilder.Mu<O>, T7> t7) {
			return new Products.P7<>(t1, t2, t3, t4, t5, t6, t7);
		}

		/**
		 * Groups stop at eight fields in this stub. DataFixerUpper's Instance has group overloads
		 * for up to sixteen.
		 */
		public <T1, T2, T3, T4, T5, T6, T7, T8> Products.P8<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6, App<RecordCodecBuilder.Mu<O>, T7> t7, App<RecordCodecBuilder.Mu<O>, T8> t8) {
			return new Products.P8<>(t1, t2, t3, t4, t5, t6, t7, t8);
		}
	}
}
