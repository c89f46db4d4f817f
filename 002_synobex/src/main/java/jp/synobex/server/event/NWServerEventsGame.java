/*
 * Keeps a map of the server players who are online and adds this mod's goods to the wandering
 * trader's offers, using game-bus events for the mod id "newworld". A login event puts each
 * ServerPlayer into a static map under its UUID string, and a logout event takes it out again.
 * Other code reads that map through getServerPlayers, which hands back the map object itself. The
 * trade handler builds two arrays of listings each time it runs and appends them to the trader's
 * generic and rare pools.
 */
package jp.synobex.server.event;

import java.util.ArrayList;
import java.util.HashMap;

import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.item.NWItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

@EventBusSubscriber(modid = "newworld",bus = EventBusSubscriber.Bus.GAME)
public class NWServerEventsGame {
    private static final ArrayList<String> alreadyLoaded = new ArrayList<>();
    /**
     * Keys are UUID strings, not display names. A player who logs in again under the same UUID
     * replaces the old entry instead of adding a second one.
     */
    private static final HashMap<String, ServerPlayer> serverPlayers = new HashMap<>();

    @SubscribeEvent
    public static void firstJoinEvent(PlayerEvent.PlayerLoggedInEvent event) {
    }

    /**
     * The instanceof check lets only ServerPlayer entities into the map. Because the key comes
     * from the UUID, a repeat login for the same player overwrites that player's existing entry.
     */
    @SubscribeEvent
    public static void addPlayer(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            serverPlayers.put(event.getEntity().getUUID().toString(), serverPlayer);
        }
    }

    /**
     * Removes the entry under the same UUID-string key that addPlayer used. If no entry exists,
     * HashMap.remove does nothing.
     */
    @SubscribeEvent
    public static void removePlayer(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            serverPlayers.remove(serverPlayer.getUUID().toString());
        }
    }

    /**
     * The listing arrays are built fresh on each call, so every .get() on the registry holders
     * runs at the time the event fires.
     */
    @SubscribeEvent
    public static void addWanderingTrades(WandererTradesEvent event) {
        // These listings go to the generic pool. Every entry here is an ItemsForEmeralds, and each
        // one passes its four numbers unchanged to that listing's constructor.
        VillagerTrades.ItemListing[] genericTrades = new VillagerTrades.ItemListing[]{
                new NWServerEvents.ItemsForEmeralds(NWItems.GUANACASTE_FRUIT.get(), 8, 2, 6,1),
                new NWServerEvents.ItemsForEmeralds(NWItems.ANTS.get(), 2, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWItems.CICADAS.get(), 2, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWItems.CRICKETS.get(), 2, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWItems.COCKROACHES.get(), 2, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWItems.GROVEMOSS.get(), 5, 2, 5,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.RIVER_CATTAIL.get(), 3, 2, 7,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.SWAMP_CATTAIL.get(), 3, 2, 7,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.LUSH_CAVE_CATTAIL.get(), 3, 2, 7,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.MANGROVE_CATTAIL.get(), 3, 2, 7,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.SCARLET_STAR.get(), 1, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.PEONY.get(), 1, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.ROSE.get(), 1, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.BUTTERCUP.get(), 1, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.PINK_DAISY.get(), 1, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.GIANT_PROTEA.get(), 1, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.FRIENDLY_LILY_ORANGE.get(), 1, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.FRIENDLY_LILY_RED.get(), 1, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.FRIENDLY_LILY_YELLOW.get(), 1, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.BEAD_FERN.get(), 1, 1, 12,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.LADY_FERN.get(), 1, 1, 12,1)};

        // The rare pool mixes ItemsForRubies entries, at the top, with ItemsForEmeralds entries
        // for plants and corals.
        VillagerTrades.ItemListing[] rareTrades = new VillagerTrades.ItemListing[]{
                new NWServerEvents.ItemsForRubies(NWItems.AMBER_SHARD.get(), 12, 1, 3,1),
                new NWServerEvents.ItemsForRubies(NWItems.BUG_TRAPPED_IN_AMBER.get(), 12, 1, 3,1),
                new NWServerEvents.ItemsForRubies(NWItems.PLANTS_IN_AMBER.get(), 12, 1, 3,1),
                new NWServerEvents.ItemsForRubies(NWItems.FROZEN_LAMPREY.get(), 12, 1, 3,1),
                new NWServerEvents.ItemsForRubies(NWItems.LIQUID_AGAR.get(), 8, 2, 6,1),
                new NWServerEvents.ItemsForRubies(NWItems.ANCIENT_SEEDS.get(), 8, 1, 4,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.GLOWING_CORAL_CYAN_BLOCK.get(), 3, 1, 8,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.GLOWING_CORAL_LIME_BLOCK.get(), 3, 1, 8,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.GLOWING_CORAL_ORANGE_BLOCK.get(), 3, 1, 8,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.OMONGKOSONG.get(), 8, 2, 4,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.GHOST_FUNGUS.get(), 3, 2, 8,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.JACK_O_LANTERN_MUSHROOM.get(), 3, 2, 8,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.MOON_NIGHT_MUSHROOM.get(), 3, 2, 8,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.STYPTIC_FUNGUS.get(), 3, 2, 8,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.GIANT_GREEN_ANEMONE.get(), 6, 2, 5,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.RED_OGO.get(), 3, 2, 5,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.FLESHY_SEA_PEN_YELLOW.get(), 4, 2, 5,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.FLESHY_SEA_PEN_ORANGE.get(), 4, 2, 5,1),
                new NWServerEvents.ItemsForEmeralds(NWPlants.FLESHY_SEA_PEN_RED.get(), 4, 2, 5,1)};
        // The listings are added to the lists the event already holds, so the trader's existing
        // trades stay and these are appended after them.
        for (VillagerTrades.ItemListing trade : genericTrades) {
            event.getGenericTrades().add(trade);
        }
        for (VillagerTrades.ItemListing trade : rareTrades) {
            event.getRareTrades().add(trade);
        }
    }

    /**
     * Returns the live map, not a copy. Callers see each later login and logout, and any change a
     * caller makes to the map affects this class's tracking too.
     */
    public static HashMap<String, ServerPlayer> getServerPlayers() {
        return serverPlayers;
    }
}
