// Stand-in for NeoForge's net.neoforged.neoforge.common.data.BlockTagsProvider: a tags provider for blocks.
package net.neoforged.neoforge.common.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagsProvider extends IntrinsicHolderTagsProvider<Block> {
	public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
		super(output, Registries.BLOCK, lookupProvider, block -> ResourceKey.create(Registries.BLOCK, BuiltInRegistries.BLOCK.getKey(block)), modId, existingFileHelper);
	}

	@Override
	protected abstract void addTags(HolderLookup.Provider provider);
}
