// Stand-in for Minecraft's net.minecraft.data.tags.ItemTagsProvider: a tags provider for items, which can copy block tags.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
	private final CompletableFuture<TagsProvider.TagLookup<Block>> blockTags;
	private TagsProvider.TagLookup<Block> blockTagLookup = tag -> java.util.Optional.empty();

	/** blockTags comes from the block tags provider's contentsGetter(); that provider must run first. */
	public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
		super(output, Registries.ITEM, lookupProvider, item -> ResourceKey.create(Registries.ITEM, BuiltInRegistries.ITEM.getKey(item)), modId, existingFileHelper);
		this.blockTags = blockTags;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		return blockTags.thenCompose(lookup -> {
			this.blockTagLookup = lookup;
			return super.run(output);
		});
	}

	/** Gives the item tag every entry of the block tag (blocks and their items share ids). */
	protected void copy(TagKey<Block> blockTag, TagKey<Item> itemTag) {
		TagBuilder target = getOrCreateRawBuilder(itemTag);
		// A block tag that was never made adds nothing in this stub; Minecraft throws
		// IllegalStateException instead.
		blockTagLookup.apply(blockTag).ifPresent(target::addAll);
	}
}
