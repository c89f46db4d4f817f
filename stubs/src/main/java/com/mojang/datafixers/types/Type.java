// Stand-in for DataFixerUpper's com.mojang.datafixers.types.Type: the data-fixer schema type of a value (unused by the stand-in host; block-entity types pass null).
package com.mojang.datafixers.types;

/**
 * No members here, unlike the library's Type.
 */
public abstract class Type<A> {
}
