// Stand-in for Minecraft's net.minecraft.data.loot.packs.VanillaBlockLoot: the block loot provider mods extend; generate() is theirs to fill.
package net.minecraft.data.loot.packs;

import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;

public class VanillaBlockLoot extends BlockLootSubProvider {
	public VanillaBlockLoot(HolderLookup.Provider registries) {
		super(Set.of(), registries);
	}

	/** Vanilla's own block tables are not part of the stand-in. */
	@Override
	protected void generate() {
	}
}
