// Stand-in for DataFixerUpper's com.mojang.datafixers.Products: groups of 1..8 parts of kind F, applied together by a function.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function8;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The apply methods here take only a plain function and hand the parts to combine as a list, where
 * DataFixerUpper's apply also accepts the function wrapped in F and runs it through Applicative's
 * apN methods.
 */
@SuppressWarnings("unchecked")
public interface Products {
	final class P1<F extends K1, T1> {
		private final App<F, T1> t1;

		public P1(App<F, T1> t1) {
			this.t1 = t1;
		}

		public App<F, T1> t1() {
			return t1;
		}

		public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> function) {
			return instance.combine(List.of(t1), a -> function.apply((T1) a[0]));
		}

		public <T2> P2<F, T1, T2> and(App<F, T2> t2) {
			return new P2<>(t1, t2);
		}

		public <T2, T3> P3<F, T1, T2, T3> and(P2<F, T2, T3> o) {
			return new P3<>(t1, o.t1(), o.t2());
		}

		public <T2, T3, T4> P4<F, T1, T2, T3, T4> and(P3<F, T2, T3, T4> o) {
			return new P4<>(t1, o.t1(), o.t2(), o.t3());
		}
	}

	final class P2<F extends K1, T1, T2> {
		private final App<F, T1> t1;
		private final App<F, T2> t2;

		public P2(App<F, T1> t1, App<F, T2> t2) {
			this.t1 = t1;
			this.t2 = t2;
		}

		public App<F, T1> t1() {
			return t1;
		}

		public App<F, T2> t2() {
			return t2;
		}

		public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> function) {
			return instance.combine(List.of(t1, t2), a -> function.apply((T1) a[0], (T2) a[1]));
		}

		public <T3> P3<F, T1, T2, T3> and(App<F, T3> t3) {
			return new P3<>(t1, t2, t3);
		}

		public <T3, T4> P4<F, T1, T2, T3, T4> and(P2<F, T3, T4> o) {
			return new P4<>(t1, t2, o.t1(), o.t2());
		}

		public <T3, T4, T5> P5<F, T1, T2, T3, T4, T5> and(P3<F, T3, T4, T5> o) {
			return new P5<>(t1, t2, o.t1(), o.t2(), o.t3());
		}
	}

	final class P3<F extends K1, T1, T2, T3> {
		private final App<F, T1> t1;
		private final App<F, T2> t2;
		private final App<F, T3> t3;

		public P3(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
			this.t1 = t1;
			this.t2 = t2;
			this.t3 = t3;
		}

		public App<F, T1> t1() {
			return t1;
		}

		public App<F, T2> t2() {
			return t2;
		}

		public App<F, T3> t3() {
			return t3;
		}

		public <R> App<F, R> apply(Applicative<F, ?> instance, Function3<T1, T2, T3, R> function) {
			return instance.combine(List.of(t1, t2, t3), a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2]));
		}

		public <T4> P4<F, T1, T2, T3, T4> and(App<F, T4> t4) {
			return new P4<>(t1, t2, t3, t4);
		}

		public <T4, T5> P5<F, T1, T2, T3, T4, T5> and(P2<F, T4, T5> o) {
			return new P5<>(t1, t2, t3, o.t1(), o.t2());
		}

		public <T4, T5, T6> P6<F, T1, T2, T3, T4, T5, T6> and(P3<F, T4, T5, T6> o) {
			return new P6<>(t1, t2, t3, o.t1(), o.t2(), o.t3());
		}
	}

	final class P4<F extends K1, T1, T2, T3, T4> {
		private final App<F, T1> t1;
		private final App<F, T2> t2;
		private final App<F, T3> t3;
		private final App<F, T4> t4;

		public P4(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
			this.t1 = t1;
			this.t2 = t2;
			this.t3 = t3;
			this.t4 = t4;
		}

		public App<F, T1> t1() {
			return t1;
		}

		public App<F, T2> t2() {
			return t2;
		}

		public App<F, T3> t3() {
			return t3;
		}

		public App<F, T4> t4() {
			return t4;
		}

		public <R> App<F, R> apply(Applicative<F, ?> instance, Function4<T1, T2, T3, T4, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4), a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3]));
		}

		public <T5> P5<F, T1, T2, T3, T4, T5> and(App<F, T5> t5) {
			return new P5<>(t1, t2, t3, t4, t5);
		}

		public <T5, T6> P6<F, T1, T2, T3, T4, T5, T6> and(P2<F, T5, T6> o) {
			return new P6<>(t1, t2, t3, t4, o.t1(), o.t2());
		}

		public <T5, T6, T7> P7<F, T1, T2, T3, T4, T5, T6, T7> and(P3<F, T5, T6, T7> o) {
			return new P7<>(t1, t2, t3, t4, o.t1(), o.t2(), o.t3());
		}
	}

	final class P5<F extends K1, T1, T2, T3, T4, T5> {
		private final App<F, T1> t1;
		private final App<F, T2> t2;
		private final App<F, T3> t3;
		private final App<F, T4> t4;
		private final App<F, T5> t5;

		public P5(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5) {
			this.t1 = t1;
			this.t2 = t2;
			this.t3 = t3;
			this.t4 = t4;
			this.t5 = t5;
		}

		public App<F, T1> t1() {
			return t1;
		}

		public App<F, T2> t2() {
			return t2;
		}

		public App<F, T3> t3() {
			return t3;
		}

		public App<F, T4> t4() {
			return t4;
		}

		public App<F, T5> t5() {
			return t5;
		}

		public <R> App<F, R> apply(Applicative<F, ?> instance, Function5<T1, T2, T3, T4, T5, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4, t5), a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4]));
		}

		public <T6> P6<F, T1, T2, T3, T4, T5, T6> and(App<F, T6> t6) {
			return new P6<>(t1, t2, t3, t4, t5, t6);
		}

		public <T6, T7> P7<F, T1, T2, T3, T4, T5, T6, T7> and(P2<F, T6, T7> o) {
			return new P7<>(t1, t2, t3, t4, t5, o.t1(), o.t2());
		}

		public <T6, T7, T8> P8<F, T1, T2, T3, T4, T5, T6, T7, T8> and(P3<F, T6, T7, T8> o) {
			return new P8<>(t1, t2, t3, t4, t5, o.t1(), o.t2(), o.t3());
		}
	}

	final class P6<F extends K1, T1, T2, T3, T4, T5, T6> {
		private final App<F, T1> t1;
		private final App<F, T2> t2;
		private final App<F, T3> t3;
		private final App<F, T4> t4;
		private final App<F, T5> t5;
		private final App<F, T6> t6;

		public P6(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6) {
			this.t1 = t1;
			this.t2 = t2;
			this.t3 = t3;
			this.t4 = t4;
			this.t5 = t5;
			this.t6 = t6;
		}

		public App<F, T1> t1() {
			return t1;
		}

		public App<F, T2> t2() {
			return t2;
		}

		public App<F, T3> t3() {
			return t3;
		}

		public App<F, T4> t4() {
			return t4;
		}

		public App<F, T5> t5() {
			return t5;
		}

		public App<F, T6> t6() {
			return t6;
		}

		public <R> App<F, R> apply(Applicative<F, ?> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4, t5, t6), a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5]));
		}

		public <T7> P7<F, T1, T2, T3, T4, T5, T6, T7> and(App<F, T7> t7) {
			return new P7<>(t1, t2, t3, t4, t5, t6, t7);
		}

		public <T7, T8> P8<F, T1, T2, T3, T4, T5, T6, T7, T8> and(P2<F, T7, T8> o) {
			return new P8<>(t1, t2, t3, t4, t5, t6, o.t1(), o.t2());
		}
	}

	final class P7<F extends K1, T1, T2, T3, T4, T5, T6, T7> {
		private final App<F, T1> t1;
		private final App<F, T2> t2;
		private final App<F, T3> t3;
		private final App<F, T4> t4;
		private final App<F, T5> t5;
		private final App<F, T6> t6;
		private final App<F, T7> t7;

		public P7(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7) {
			this.t1 = t1;
			this.t2 = t2;
			this.t3 = t3;
			this.t4 = t4;
			this.t5 = t5;
			this.t6 = t6;
			this.t7 = t7;
		}

		public App<F, T1> t1() {
			return t1;
		}

		public App<F, T2> t2() {
			return t2;
		}

		public App<F, T3> t3() {
			return t3;
		}

		public App<F, T4> t4() {
			return t4;
		}

		public App<F, T5> t5() {
			return t5;
		}

		public App<F, T6> t6() {
			return t6;
		}

		public App<F, T7> t7() {
			return t7;
		}

		public <R> App<F, R> apply(Applicative<F, ?> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4, t5, t6, t7), a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6]));
		}

		public <T8> P8<F, T1, T2, T3, T4, T5, T6, T7, T8> and(App<F, T8> t8) {
			return new P8<>(t1, t2, t3, t4, t5, t6, t7, t8);
		}
	}

	/**
	 * P8 is the largest group here and has no and, unlike DataFixerUpper, where groups go on to
	 * P16 and P8.and gives a P9.
	 */
	final class P8<F extends K1, T1, T2, T3, T4, T5, T6, T7, T8> {
		private final App<F, T1> t1;
		private final App<F, T2> t2;
		private final App<F, T3> t3;
		private final App<F, T4> t4;
		private final App<F, T5> t5;
		private final App<F, T6> t6;
		private final App<F, T7> t7;
		private final App<F, T8> t8;

		public P8(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7, App<F, T8> t8) {
			this.t1 = t1;
			this.t2 = t2;
			this.t3 = t3;
			this.t4 = t4;
			this.t5 = t5;
			this.t6 = t6;
			this.t7 = t7;
			this.t8 = t8;
		}

		public App<F, T1> t1() {
			return t1;
		}

		public App<F, T2> t2() {
			return t2;
		}

		public App<F, T3> t3() {
			return t3;
		}

		public App<F, T4> t4() {
			return t4;
		}

		public App<F, T5> t5() {
			return t5;
		}

		public App<F, T6> t6() {
			return t6;
		}

		public App<F, T7> t7() {
			return t7;
		}

		public App<F, T8> t8() {
			return t8;
		}

		public <R> App<F, R> apply(Applicative<F, ?> instance, Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4, t5, t6, t7, t8), a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6], (T8) a[7]));
		}
	}
}
