/*
 * Handles mod-bus events: common setup queues the biome registration, spawn placements tie three
 * aquatic animals to water, and the payload handler registers every network message with its
 * codec, its direction and the method that handles it. Two nested ItemListing classes build
 * fixed-price villager offers, one paid in emeralds and one in rubies.
 */
package jp.synobex.server.event;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.block.entity.geo.machines.GenomeEditorBE;
import jp.synobex.server.block.entity.geo.machines.GenomeStorageBE;
import jp.synobex.server.entity.living.animal.aquatic.ArapaimaE;
import jp.synobex.server.entity.living.animal.aquatic.BrownTroutEntity;
import jp.synobex.server.entity.living.animal.aquatic.NautilusE;
import jp.synobex.server.entity.other.sign.NWPaddockSignEntity;
import jp.synobex.server.event.payload.block.UpdateMachine;
import jp.synobex.server.event.payload.block.UpdatePaddockSign;
import jp.synobex.server.event.payload.block.UpdatePlushie;
import jp.synobex.server.event.payload.entity.RecordEntityBoneSync;
import jp.synobex.server.event.payload.entity.SyncDamageEvent;
import jp.synobex.server.event.payload.entity.SyncFenceCable;
import jp.synobex.server.event.payload.machine.OpenGui;
import jp.synobex.server.event.payload.machine.RetrieveStorage;
import jp.synobex.server.event.payload.machine.SetStorage;
import jp.synobex.server.event.payload.machine.UpdateGenome;
import jp.synobex.server.event.payload.machine.UpdateMachinePacket;
import jp.synobex.server.event.payload.machine.UpdateStorageData;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.world.biome.NWTerraBlender;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * These handlers fire on the mod bus of the "newworld" mod.
 */
@EventBusSubscriber(modid = "newworld", bus = EventBusSubscriber.Bus.MOD)
public class NWServerEvents {

    /**
     * The TerraBlender regions are registered once the common setup runs; NWTerraBlender skips
     * them when the config disables the sequoia biomes.
     */
    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the registration until the parallel setup is done, so it runs on the
        // main thread.
        event.enqueueWork(NWTerraBlender::registerBiomes);
    }

    /**
     * The aquatic animals spawn in water, each by its own canSpawn rule.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // REPLACE overrides any placement already registered for the type.
        // MOTION_BLOCKING_NO_LEAVES is the heightmap used to find the spawn height, and IN_WATER
        // requires a water position.
        event.register(NWAnimals.NAUTILUS.getAnimalAttributes().getEntityType(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, NautilusE::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(NWAnimals.ARAPAIMA.getAnimalAttributes().getEntityType(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ArapaimaE::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(NWAnimals.BROWN_TROUT.getAnimalAttributes().getEntityType(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BrownTroutEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    /**
     * Registers every payload with its codec and handler, in the direction it is sent; the ones
     * sent both ways get a handler per side.
     */
    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Every payload below is registered under version "1".
        PayloadRegistrar registrar = event.registrar("1");
        // DirectionalPayloadHandler takes the client handler first and the server handler second.
        registrar.playBidirectional(UpdateMachine.TYPE, UpdateMachine.STREAM_CODEC, new DirectionalPayloadHandler<>(UpdateMachine::updateClient, UpdateMachine::update));
        // Sent only by the client; the sign entity applies it on the server.
        registrar.playToServer(UpdatePaddockSign.TYPE, UpdatePaddockSign.STREAM_CODEC, NWPaddockSignEntity::updateIsland);
        registrar.playBidirectional(UpdatePlushie.TYPE, UpdatePlushie.STREAM_CODEC, new DirectionalPayloadHandler<>(UpdatePlushie::updateClient, UpdatePlushie::update));
        registrar.playBidirectional(RecordEntityBoneSync.TYPE, RecordEntityBoneSync.STREAM_CODEC, new DirectionalPayloadHandler<>(RecordEntityBoneSync::syncClient, RecordEntityBoneSync::sync));
        // Damage events travel client to server only.
        registrar.playToServer(SyncDamageEvent.TYPE, SyncDamageEvent.STREAM_CODEC, SyncDamageEvent::sync);
        // Fence cable state travels server to client only.
        registrar.playToClient(SyncFenceCable.TYPE, SyncFenceCable.STREAM_CODEC, SyncFenceCable::syncClient);
        registrar.playToClient(OpenGui.TYPE, OpenGui.STREAM_CODEC, OpenGui::openGui);
        registrar.playToClient(UpdateMachinePacket.TYPE, UpdateMachinePacket.STREAM_CODEC, UpdateMachinePacket::handleClient);
        // Genome editing, storing and retrieving are client requests handled on the server by the
        // machine block entities.
        registrar.playToServer(UpdateGenome.TYPE, UpdateGenome.STREAM_CODEC, GenomeEditorBE::handleServer);
        registrar.playToServer(SetStorage.TYPE, SetStorage.STREAM_CODEC, GenomeStorageBE::put);
        registrar.playToServer(RetrieveStorage.TYPE, RetrieveStorage.STREAM_CODEC, GenomeStorageBE::retrieve);
        // The storage contents flow back to the client through setDataClient.
        registrar.playToClient(UpdateStorageData.TYPE, UpdateStorageData.STREAM_CODEC, GenomeStorageBE::setDataClient);
    }

    /**
     * Sells numberOfItems of the item for emeraldCost emeralds, maxUses times per offer.
     */
    public static class ItemsForEmeralds implements VillagerTrades.ItemListing {
        /**
         * Template stack; getOffer hands out a copy so offers never share one stack.
         */
        private final ItemStack itemStack;
        private final int emeraldCost;
        private final int maxUses;
        private final int villagerXp;
        private final float priceMultiplier;

        public ItemsForEmeralds(Block block, int emeraldCost, int numberOfItems, int maxUses, int villagerXp) {
            // Block form, converted with asItem and passed on unchanged.
            this(block.asItem(), emeraldCost, numberOfItems, maxUses, villagerXp);
        }

        public ItemsForEmeralds(Item item, int emeraldCost, int numberOfItems, int maxUses, int villagerXp) {
            this.itemStack = new ItemStack(item, numberOfItems);
            this.emeraldCost = emeraldCost;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
            // The price multiplier is fixed at 0.05 for every offer built here.
            this.priceMultiplier = 0.05F;
        }

        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            // For example, (item, 3, 2, 12, 5) sells 2 of the item for 3 emeralds, 12 times per
            // offer, giving 5 villager XP per trade.
            return new MerchantOffer(new ItemCost(Items.EMERALD, this.emeraldCost), this.itemStack.copy(), this.maxUses, this.villagerXp, this.priceMultiplier);
        }
    }

    /**
     * Same as ItemsForEmeralds, but the price is paid in rubies.
     */
    public static class ItemsForRubies implements VillagerTrades.ItemListing {
        /**
         * Same template-stack role as in ItemsForEmeralds.
         */
        private final ItemStack itemStack;
        private final int rubyCost;
        private final int maxUses;
        private final int villagerXp;
        private final float priceMultiplier;

        public ItemsForRubies(Item item, int rubyCost, int numberOfItems, int maxUses, int villagerXp) {
            this.itemStack = new ItemStack(item, numberOfItems);
            this.rubyCost = rubyCost;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
            this.priceMultiplier = 0.05F;
        }

        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            // The cost is in the mod's ruby item; everything else matches ItemsForEmeralds.
            return new MerchantOffer(new ItemCost(NWItems.RUBY.get(), this.rubyCost), this.itemStack.copy(), this.maxUses, this.villagerXp, this.priceMultiplier);
        }
    }
}
