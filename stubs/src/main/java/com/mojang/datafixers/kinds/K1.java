// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.K1: marker for a type constructor (one hole).
package com.mojang.datafixers.kinds;

public interface K1 {
}
