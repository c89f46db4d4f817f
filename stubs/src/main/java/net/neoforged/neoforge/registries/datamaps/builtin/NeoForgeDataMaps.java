// Stand-in for NeoForge's net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps: NeoForge's own data maps.
package net.neoforged.neoforge.registries.datamaps.builtin;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

/**
 * Defines only the compostables map; NeoForge defines several more.
 */
public class NeoForgeDataMaps {
	public static final DataMapType<Item, Compostable> COMPOSTABLES = DataMapType.builder(ResourceLocation.fromNamespaceAndPath("neoforge", "compostables"), Registries.ITEM, Compostable.CODEC).build();
}
