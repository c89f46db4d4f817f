// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: what a recipe slot accepts (items or an item tag).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY = new Ingredient(List.of(), null);

	private final List<ItemStack> items;
	private final TagKey<Item> tag;

	private Ingredient(List<ItemStack> items, TagKey<Item> tag) {
		this.items = items;
		this.tag = tag;
	}

	public static Ingredient of(ItemLike... items) {
		List<ItemStack> stacks = new ArrayList<>();
		for (ItemLike item : items) stacks.add(new ItemStack(item));
		return new Ingredient(stacks, null);
	}

	public static Ingredient of(ItemStack... stacks) {
		return new Ingredient(List.of(stacks), null);
	}

	public static Ingredient of(TagKey<Item> tag) {
		return new Ingredient(List.of(), tag);
	}

	/** The listed stacks; empty for a tag ingredient. */
	public ItemStack[] getItems() {
		return items.toArray(new ItemStack[0]);
	}

	/** The item tag, or null for an ingredient listing items. */
	public TagKey<Item> getTag() {
		return tag;
	}

	public boolean isEmpty() {
		return items.isEmpty() && tag == null;
	}

	@Override
	public boolean test(ItemStack stack) {
		// Null matches the empty ingredient here; Minecraft returns false for null.
		if (stack == null || stack.isEmpty()) return isEmpty();
		if (tag != null) return stack.is(tag);
		for (ItemStack s : items) {
			if (s.is(stack.getItem())) return true;
		}
		return false;
	}
}
