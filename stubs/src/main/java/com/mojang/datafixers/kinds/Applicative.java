// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.Applicative: combines parts of kind F into one value by a function.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

/**
 * combine exists only in this stub; the library's Applicative offers point and ap instead.
 */
public interface Applicative<F extends K1, Mu> {
	/** Combines the parts in order; fn receives their values in the same order. */
	<R> App<F, R> combine(List<? extends App<F, ?>> parts, Function<Object[], R> fn);
}
