// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.App: a value of kind F applied to A.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}
