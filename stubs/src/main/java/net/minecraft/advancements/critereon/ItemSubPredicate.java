// Stand-in for Minecraft's net.minecraft.advancements.critereon.ItemSubPredicate: an extra test inside an item predicate.
package net.minecraft.advancements.critereon;

public interface ItemSubPredicate {
	Object toJson();

	/** A kind of sub-predicate, named by the key it is written under. */
	record Type<T extends ItemSubPredicate>(String name) {
	}
}
