// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab (with NeoForge's builder additions): a creative inventory tab and its items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/**
 * Creative tab made by a builder; the icon is made on first call, and buildContents splits what
 * the generator lists into the tab list and the search list by visibility.
 */
public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;
	private ItemStack iconItemStack;
	private Collection<ItemStack> displayItems = new ArrayList<>();
	private Collection<ItemStack> displayItemsSearchTab = new LinkedHashSet<>();

	protected CreativeModeTab(Builder builder) {
		this.displayName = builder.displayName;
		this.iconGenerator = builder.iconGenerator;
		this.displayItemsGenerator = builder.displayItemsGenerator;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Component getDisplayName() {
		return displayName;
	}

	/** The icon, made once on first use. */
	public ItemStack getIconItem() {
		if (iconItemStack == null) iconItemStack = iconGenerator.get();
		return iconItemStack;
	}

	/** Runs the tab's item generator and keeps what it lists. */
	public void buildContents(ItemDisplayParameters parameters) {
		// Plain lists keep a stack that is listed twice, and no feature flag check runs; the
		// game's tab keeps each stack once per list.
		List<ItemStack> tab = new ArrayList<>();
		List<ItemStack> search = new ArrayList<>();
		displayItemsGenerator.accept(parameters, (stack, visibility) -> {
			if (visibility != TabVisibility.SEARCH_TAB_ONLY) tab.add(stack);
			if (visibility != TabVisibility.PARENT_TAB_ONLY) search.add(stack);
		});
		this.displayItems = tab;
		this.displayItemsSearchTab = search;
	}

	public Collection<ItemStack> getDisplayItems() {
		return displayItems;
	}

	public Collection<ItemStack> getSearchTabDisplayItems() {
		return displayItemsSearchTab;
	}

	public boolean hasAnyItems() {
		return !displayItems.isEmpty();
	}

	public boolean contains(ItemStack stack) {
		for (ItemStack s : displayItemsSearchTab) {
			if (ItemStack.isSameItemSameComponents(s, stack)) return true;
		}
		return false;
	}

	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS,
		PARENT_TAB_ONLY,
		SEARCH_TAB_ONLY
	}

	public record ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) {
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	/** Receives the items a tab lists. */
	public interface Output {
		void accept(ItemStack stack, TabVisibility visibility);

		default void accept(ItemStack stack) {
			accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
		}

		default void accept(ItemLike item, TabVisibility visibility) {
			accept(new ItemStack(item), visibility);
		}

		default void accept(ItemLike item) {
			accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS);
		}

		default void acceptAll(Collection<ItemStack> stacks, TabVisibility visibility) {
			stacks.forEach(stack -> accept(stack, visibility));
		}

		default void acceptAll(Collection<ItemStack> stacks) {
			acceptAll(stacks, TabVisibility.PARENT_AND_SEARCH_TABS);
		}
	}

	public static class Builder {
		private Component displayName = Component.empty();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
		private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};
		private Function<Builder, CreativeModeTab> tabFactory = CreativeModeTab::new;

		public Builder title(Component title) {
			this.displayName = title;
			return this;
		}

		public Builder icon(Supplier<ItemStack> icon) {
			this.iconGenerator = icon;
			return this;
		}

		public Builder displayItems(DisplayItemsGenerator generator) {
			this.displayItemsGenerator = generator;
			return this;
		}

		public Builder withTabFactory(Function<Builder, CreativeModeTab> tabFactory) {
			this.tabFactory = tabFactory;
			return this;
		}

		public CreativeModeTab build() {
			return tabFactory.apply(this);
		}
	}
}
