// Stand-in for NeoForge's net.neoforged.neoforge.common.VillagerTradingManager: builds the wandering trader's trade lists
// when a server starts, letting the game bus listeners (WandererTradesEvent) add to them.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

public class VillagerTradingManager {
	private static List<VillagerTrades.ItemListing> wandererGeneric = List.of();
	private static List<VillagerTrades.ItemListing> wandererRare = List.of();

	/** Rebuilds the lists and posts WandererTradesEvent on the game bus. */
	public static void loadTrades() {
		// Both lists start empty, unlike NeoForge, which starts from the vanilla wandering trader
		// trades and also posts VillagerTradesEvent.
		List<VillagerTrades.ItemListing> generic = new ArrayList<>();
		List<VillagerTrades.ItemListing> rare = new ArrayList<>();
		NeoForge.EVENT_BUS.post(new WandererTradesEvent(generic, rare));
		wandererGeneric = Collections.unmodifiableList(generic);
		wandererRare = Collections.unmodifiableList(rare);
	}

	public static List<VillagerTrades.ItemListing> getWandererGenericTrades() { return wandererGeneric; }

	public static List<VillagerTrades.ItemListing> getWandererRareTrades() { return wandererRare; }
}
