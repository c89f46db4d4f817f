// Stand-in for NeoForge's net.neoforged.neoforge.event.village.WandererTradesEvent: fired on the game bus when the
// wandering trader's trade lists are built; listeners add to the generic and rare lists.
package net.neoforged.neoforge.event.village;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.neoforged.bus.api.Event;

public class WandererTradesEvent extends Event {
	private final List<VillagerTrades.ItemListing> generic;
	private final List<VillagerTrades.ItemListing> rare;

	public WandererTradesEvent(List<VillagerTrades.ItemListing> generic, List<VillagerTrades.ItemListing> rare) {
		this.generic = generic;
		this.rare = rare;
	}

	public List<VillagerTrades.ItemListing> getGenericTrades() { return generic; }

	public List<VillagerTrades.ItemListing> getRareTrades() { return rare; }
}
