/*
 * Runs a centrifuge block that spends water and, for DNA results, an empty test tube to turn one
 * input item into one randomly chosen result. The slots are laid out as follows: slot 0 takes a
 * water bucket, slot 1 holds empty test tubes, slot 2 is the input, slots 3 to 6 are outputs, and
 * slot 7 collects empty buckets. Each tick, the server tops up water from slot 0. While slot 2 has
 * a result list, an output slot can take a result, water is at least 50 and slot 1 holds an empty
 * test tube, progress rises on both sides. At maxProgress, createItem rolls and stores a result on
 * the server. Server changes reach clients in the chunk through UpdateMachinePacket, which
 * SyncCentrifugePacket.handleClient applies. Client ticks start and stop the ClientCentrifugeBE
 * sound, and GeckoLib controllers animate from progress and playerCount.
 */
package jp.synobex.server.block.entity.geo.machines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import javax.annotation.Nonnull;

import jp.synobex.client.block.entity.ClientCentrifugeBE;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.event.payload.machine.UpdateMachinePacket;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.obj.ItemWithChance;
import jp.synobex.server.menu.machine.CentrifugeMenu;
import jp.synobex.server.tags.NWTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.ClientUtil;

public class CentrifugeBE extends BlockEntity implements MenuProvider, GeoBlockEntity {
    /**
     * Holds GeckoLib animation state for this single block entity.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Exposes progress, maxProgress, waterPercentage and maxWaterPercentage to CentrifugeMenu as
     * indices 0 to 3.
     */
    private final ContainerData data;
    private final ItemStackHandler items = createItemHandler();
    /**
     * Wraps the same items handler, so getItemHandler returns the instance the block entity itself
     * reads and writes.
     */
    private final Lazy<IItemHandler> itemHandler = Lazy.of(() -> items);
    /**
     * Read by openController: the open animation plays only while this is at least 1.
     */
    public int playerCount;
    private int progress = 0;
    /**
     * Number of qualifying tick calls before the server runs createItem.
     */
    private int maxProgress = 180;
    private int waterPercentage = 0;
    /**
     * Each water bucket adds 100 and each finished craft spends 50, so a full tank of 600 equals
     * six buckets or twelve crafts.
     */
    private int maxWaterPercentage = 600;
    /**
     * Eight slots: bucket in, test tube, input, four outputs (3 to 6) and bucket out.
     */
    public static int SLOT_COUNT = 8;
    /**
     * Client-only flag that the centrifuge sound is playing; it keeps play from firing every tick
     * and lets each stop path run once.
     */
    private boolean loadedSoundInstance = false;

    public CentrifugeBE(BlockPos pPos, BlockState pBlockState) {
        super(NWBlockEntities.CENTRIFUGE.get(), pPos, pBlockState);

        this.data = new ContainerData() {
            @Override
            public int get(int index) {
                // An unknown index reads as 0.
                return switch (index) {
                    case 0 -> CentrifugeBE.this.progress;
                    case 1 -> CentrifugeBE.this.maxProgress;
                    case 2 -> CentrifugeBE.this.waterPercentage;
                    case 3 -> CentrifugeBE.this.maxWaterPercentage;
                    default -> 0;
                };
            }

            @Override
            public void set(int index, int value) {
                // Writes to an unknown index are ignored.
                switch (index) {
                    case 0 -> CentrifugeBE.this.progress = value;
                    case 1 -> CentrifugeBE.this.maxProgress = value;
                    case 2 -> CentrifugeBE.this.waterPercentage = value;
                    case 3 -> CentrifugeBE.this.maxWaterPercentage = value;
                }
            }

            @Override
            public int getCount() {
                // Must match the four indices handled by get and set, or the menu will not sync
                // all values.
                return 4;
            }
        };
        // Field initializers run before this body, so results already exists when initResults
        // fills it.
        initResults();
    }

    /**
     * Maps the input's GRINDING_DATA string (or an "item:" key for ink sacs) to the possible
     * results, each with a percent chance.
     */
    private final HashMap<String, ArrayList<ItemWithChance>> results = new HashMap<>();

    /**
     * Builds the per-instance result table. Later puts with the same key replace earlier ones.
     * Fossil lists total 25+20+5+25+25 = 100 and frozen Cenozoic remains total 75+25 = 100.
     */
    private void initResults() {
        ArrayList<ItemWithChance> amberShard = new ArrayList<>();
        amberShard.add(new ItemWithChance(NWItems.TEST_TUBE_ANIMAL.get(), 100));
        results.put("amber_shard", amberShard);
        ArrayList<ItemWithChance> bugTrappedInAmber = new ArrayList<>();
        bugTrappedInAmber.add(new ItemWithChance(NWItems.TEST_TUBE_ANIMAL.get(), 100));
        results.put("bug_trapped_in_amber", bugTrappedInAmber);
        ArrayList<ItemWithChance> frozenLamprey = new ArrayList<>();
        frozenLamprey.add(new ItemWithChance(NWItems.TEST_TUBE_ANIMAL.get(), 100));
        results.put("frozen_lamprey", frozenLamprey);
        ArrayList<ItemWithChance> frozenCenozoicRemains = new ArrayList<>();
        frozenCenozoicRemains.add(new ItemWithChance(NWItems.TEST_TUBE_ANIMAL.get(), 75));
        frozenCenozoicRemains.add(new ItemWithChance(Items.ICE, 25));
        results.put("frozen_cenozoic_remains", frozenCenozoicRemains);
        ArrayList<ItemWithChance> luciferin = new ArrayList<>();
        luciferin.add(new ItemWithChance(NWItems.TEST_TUBE_LUCIFERIN.get(), 100));
        results.put("item:glow_ink_sac", luciferin);
        ArrayList<ItemWithChance> melanin = new ArrayList<>();
        melanin.add(new ItemWithChance(NWItems.TEST_TUBE_MELANIN.get(), 100));
        results.put("item:ink_sac", melanin);
        // Keys are era names in lowercase with Locale.ROOT. Fossils sharing an era write the same
        // list to the same key, and eras without animals get no entry, so their input never
        // starts.
        for (Fossils value : Fossils.values()) {
            if(!NWAnimals.doesEraHaveAnimal(value.getEra())) continue;
            ArrayList<ItemWithChance> fossils = new ArrayList<>();
            fossils.add(new ItemWithChance(NWItems.TEST_TUBE_ANIMAL.get(), 25));
            fossils.add(new ItemWithChance(Items.BONE_MEAL, 20));
            fossils.add(new ItemWithChance(Items.GUNPOWDER, 5));
            fossils.add(new ItemWithChance(Blocks.SAND.asItem(), 25));
            fossils.add(new ItemWithChance(Blocks.DIRT.asItem(), 25));
            results.put(value.getEra().getName().toLowerCase(Locale.ROOT), fossils);
        }
        // Only extinct animals get an entry, keyed by their lowercase name, and the entry always
        // yields an animal test tube.
        for (NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals()) {
            if(!animal.getAnimalAttributes().isExtinct()) continue;
            ArrayList<ItemWithChance> animalList = new ArrayList<>();
            animalList.add(new ItemWithChance(NWItems.TEST_TUBE_ANIMAL.get(), 100));
            results.put(animal.getAnimalAttributes().getName().toLowerCase(Locale.ROOT), animalList);
        }
    }

    /**
     * Copies every slot into a temporary container so Containers.dropContents can spill them at
     * this position. Nothing drops if the level is not set.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(items.getSlots());
        for (int i = 0; i < items.getSlots(); i++) {
            inventory.setItem(i, items.getStackInSlot(i));
        }

        if (level != null) {
            Containers.dropContents(level, worldPosition, inventory);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Each key is optional, and a missing key leaves the field's current value. maxProgress
        // and maxWaterPercentage are not stored, so they keep their initializer values.
        if (pTag.contains("newworld.centrifuge.progress")) {
            progress = pTag.getInt("newworld.centrifuge.progress");
        }
        if (pTag.contains("newworld.centrifuge.water")) {
            waterPercentage = pTag.getInt("newworld.centrifuge.water");
        }
        if (pTag.contains("newworld.centrifuge.inventory")) {
            items.deserializeNBT(pRegistries, pTag.getCompound("newworld.centrifuge.inventory"));
        }
        super.loadAdditional(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Uses the same keys loadAdditional reads.
        pTag.put("newworld.centrifuge.inventory", items.serializeNBT(pRegistries));
        pTag.putInt("newworld.centrifuge.progress", progress);
        pTag.putInt("newworld.centrifuge.water", waterPercentage);
        super.saveAdditional(pTag, pRegistries);
    }
    /**
     * Cleared after the first server tick, which sends one sync so clients learn the loaded water
     * and progress.
     */
    private boolean firstTick = true;
    /**
     * Runs on both sides. State is read and written on entity, while sound calls pass this.
     */
    public void tick(Level level, CentrifugeBE entity) {
        if (!level.isClientSide) {
            // Only the server fills from buckets. checkForBucket itself returns when the tank is
            // exactly full.
            if(entity.waterPercentage <= maxWaterPercentage) {
                checkForBucket(level, entity);
            }
        }
        // Water of 50 covers the cost of one craft, so waterPercentage stays at or above 0 after
        // createItem.
        if(entity.canInsertItemIntoOutput()) {
            if (entity.waterPercentage >= 50) {
                if(entity.items.getStackInSlot(1).is(NWItems.EMPTY_TEST_TUBE)) {
                    entity.progress++;

                    if (!level.isClientSide) {
                        // Only the server finishes a craft. Client progress counts up locally and
                        // is overwritten by each sync packet.
                        if(entity.progress >= maxProgress) {
                            entity.createItem(entity);
                        }
                    } else {
                        // Keeps the client-only ClientCentrifugeBE class from being loaded on a
                        // dedicated server.
                        if (FMLEnvironment.dist == Dist.CLIENT) {
                            // Starts the sound once per run instead of every tick.
                            if(!entity.loadedSoundInstance) {
                                entity.loadedSoundInstance = true;
                                ClientCentrifugeBE.init(this);
                                ClientCentrifugeBE.play(this);
                            }
                            // Stops the sound if the tube, the input or the water has run out
                            // since the sound started.
                            if (!entity.items.getStackInSlot(1).is(NWItems.EMPTY_TEST_TUBE.asItem())) {
                                if(entity.loadedSoundInstance) {
                                    entity.loadedSoundInstance = false;
                                    ClientCentrifugeBE.init(this);
                                    ClientCentrifugeBE.stop(this);
                                }
                            }
                            if (entity.items.getStackInSlot(2).isEmpty()) {
                                if(entity.loadedSoundInstance) {
                                    entity.loadedSoundInstance = false;
                                    ClientCentrifugeBE.init(this);
                                    ClientCentrifugeBE.stop(this);
                                }
                            }
                            if (entity.waterPercentage == 0) {
                                if(entity.loadedSoundInstance) {
                                    entity.loadedSoundInstance = false;
                                    ClientCentrifugeBE.init(this);
                                    ClientCentrifugeBE.stop(this);
                                }
                            }
                        }
                    }
                } else if (entity.progress != 0) {
                    entity.progress = 0;
                    if (level.isClientSide) {
                        if (FMLEnvironment.dist == Dist.CLIENT) {
                            if(entity.loadedSoundInstance) {
                                entity.loadedSoundInstance = false;
                                ClientCentrifugeBE.init(this);
                                ClientCentrifugeBE.stop(this);
                            }
                        }
                    }
                }
            }
        } else {
            // When no output slot can take a result, or the input is not recognised, progress
            // resets to 0 and the sound stops.
            if (entity.progress != 0) {
                entity.progress = 0;
                if (level.isClientSide) {
                    if (FMLEnvironment.dist == Dist.CLIENT) {
                        if(entity.loadedSoundInstance) {
                            entity.loadedSoundInstance = false;
                            ClientCentrifugeBE.init(this);
                            ClientCentrifugeBE.stop(this);
                        }
                    }
                }
            }
        }
        if (level.isClientSide) {
            if (FMLEnvironment.dist == Dist.CLIENT) {
                // Checked on every client tick, whichever branch ran, so the sound stops as soon
                // as the tank reads empty.
                if (entity.waterPercentage == 0) {
                    if(entity.loadedSoundInstance) {
                        entity.loadedSoundInstance = false;
                        ClientCentrifugeBE.init(this);
                        ClientCentrifugeBE.stop(this);
                    }
                }
            }
        }
        if(firstTick) {
            if (!level.isClientSide) {
                sendSyncPacket(level, entity, false, false);
                firstTick = false;
            }
        }

        // Marks the block entity dirty every tick so the current state is saved.
        entity.setChanged();
    }

    /**
     * Sends the position, the "centrifuge" machine tag, water and progress to players tracking the
     * chunk. removedTube and removedDna tell the client to shrink slot 1 and slot 2. This does
     * nothing on a client level.
     */
    private void sendSyncPacket(Level level, CentrifugeBE centrifugeBE, boolean removedTube, boolean removedDna) {
        if(level instanceof ServerLevel serverLevel) {
            PacketDistributor.sendToPlayersTrackingChunk(serverLevel, new ChunkPos(centrifugeBE.getBlockPos()), new UpdateMachinePacket(centrifugeBE.getBlockPos(), "centrifuge", centrifugeBE.waterPercentage, centrifugeBE.progress, removedTube, removedDna));
        }
    }

    public static class SyncCentrifugePacket {
        /**
         * Server-bound packets of this type are ignored.
         */
        public static void nullServer(final CustomPacketPayload customPacketPayload, final IPayloadContext iPayloadContext) { }

        public static void handleClient(final UpdateMachinePacket updateCentrifugePacket, final IPayloadContext iPayloadContext) {
            // enqueueWork applies the update on the client main thread instead of the network
            // thread.
            iPayloadContext.enqueueWork(() -> {
                BlockEntity found = ClientUtil.getLevel().getBlockEntity(updateCentrifugePacket.pos());
                // Ignored if the position does not hold a centrifuge on the client.
                if(found instanceof CentrifugeBE blockEntity) {
                    blockEntity.waterPercentage = updateCentrifugePacket.waterLevel();
                    blockEntity.progress = updateCentrifugePacket.progress();
                    // Mirrors the server using up one input item (the removedDna flag) and one
                    // test tube (the removedTube flag) in the client's own stacks.
                    if(updateCentrifugePacket.removedDna()) {
                        blockEntity.items.getStackInSlot(2).shrink(1);
                    }
                    if(updateCentrifugePacket.removedTube()) {
                        blockEntity.items.getStackInSlot(1).shrink(1);
                    }
                    // Stops the sound if this update emptied the tube, the water or the input.
                    blockEntity.checkForSound(blockEntity);
                }
            });
        }
    }

    /**
     * Each of the three conditions alone stops the sound. The flag makes sure stop runs only once.
     */
    private void checkForSound(CentrifugeBE entity) {
        if (!entity.items.getStackInSlot(1).is(NWItems.EMPTY_TEST_TUBE.asItem())) {
            if(entity.loadedSoundInstance) {
                entity.loadedSoundInstance = false;
                ClientCentrifugeBE.init(this);
                ClientCentrifugeBE.stop(this);
            }
        }
        if (entity.waterPercentage == 0) {
            if(entity.loadedSoundInstance) {
                entity.loadedSoundInstance = false;
                ClientCentrifugeBE.init(this);
                ClientCentrifugeBE.stop(this);
            }
        }
        if (entity.items.getStackInSlot(2).isEmpty()) {
            if(entity.loadedSoundInstance) {
                entity.loadedSoundInstance = false;
                ClientCentrifugeBE.init(this);
                ClientCentrifugeBE.stop(this);
            }
        }
    }

    /**
     * Shared by all rolls of this block entity.
     */
    private final Random random = new Random();

    /**
     * Runs only on the server when progress reaches maxProgress. The result list is looked up by
     * the input's GRINDING_DATA, and plain ink sacs without that data fall back to their "item:"
     * keys.
     */
    private void createItem(CentrifugeBE entity) {
        ItemStack inputStack = entity.items.getStackInSlot(2);
        String inputStackStr = inputStack.getOrDefault(DataComponentTypes.GRINDING_DATA, "empty");

        ArrayList<ItemWithChance> resultsStacks = results.get(inputStackStr);
        if(resultsStacks == null) {
            if(inputStack.is(Items.GLOW_INK_SAC)) {
                resultsStacks = results.get("item:glow_ink_sac");
            } else if(inputStack.is(Items.INK_SAC)) {
                resultsStacks = results.get("item:ink_sac");
            }
        }
        // With no result list, progress restarts and clients are resynced so their bar resets too.
        if (resultsStacks == null || resultsStacks.isEmpty()) {
            entity.progress = 0;
            sendSyncPacket(level, entity, false, false);
            return;
        }
        // Shuffles the stored list in place, so the order in which entries are rolled changes from
        // craft to craft.
        Collections.shuffle(resultsStacks);

        boolean isDna = false;
        ItemStack item = null;
        // Roll each entry against its chance; a DNA result ends the roll, other hits may be replaced by later ones
        while (item == null) {
            for (ItemWithChance resultsStack : resultsStacks) {
                // Converts the percent chance to a fraction. nextFloat is in [0, 1), so a chance
                // of 100 always hits and 25 hits when the roll is at most 0.25.
                float percentage = resultsStack.chance() / 100.0F;

                float nextFloat = random.nextFloat();
                if(nextFloat <= percentage) {
                    item = resultsStack.item().getDefaultInstance();
                    // DNA results record the input's grinding string, which also lets them stack
                    // only with results from the same source.
                    if(resultsStack.item().getDefaultInstance().is(NWTags.DNA)) {
                        item.set(DataComponentTypes.GRINDING_DATA, inputStackStr);
                        isDna = true;
                        break;
                    }
                }
            }
        }
        // Output slots are 3 to 6. The result goes into the first slot that is empty, holds a
        // non-full stack of the same item with no grinding data, or holds a non-full stack of the
        // same item with the same grinding data. If none qualifies, nothing is used up and
        // progress stays at or above max, so the craft is tried again next tick.
        for (int j = 3; j < 7; j ++) {
            ItemStack existingStack = entity.items.getStackInSlot(j);
            String existingData = existingStack.getOrDefault(DataComponentTypes.GRINDING_DATA, "empty");

            // Fills an empty output slot with the rolled item.
            if(existingStack.isEmpty()) {
                entity.items.setStackInSlot(j, item);
                // A last input item is replaced by air instead of being shrunk to a count of 0.
                if(inputStack.getCount() == 1) {
                    entity.items.setStackInSlot(2, Items.AIR.getDefaultInstance());
                } else {
                    inputStack.shrink(1);
                }
                // Only DNA results use a test tube from slot 1.
                if(isDna) {
                    ItemStack stack = entity.items.getStackInSlot(1);
                    if (stack.getCount() == 1) {
                        entity.items.setStackInSlot(1, Items.AIR.getDefaultInstance());
                    } else {
                        stack.shrink(1);
                    }
                }
                // Spends one craft's water and resets progress. The sync flags mark the input as
                // used, and the tube as used only for DNA.
                entity.waterPercentage -= 50;
                entity.progress = 0;
                sendSyncPacket(level, entity, isDna, true);
                return;
            } else if (existingStack.is(item.getItem()) && existingStack.getCount() < existingStack.getMaxStackSize()) {
                if(existingData.equals("empty")) {
                    existingStack.grow(1);
                    if (inputStack.getCount() == 1) {
                        entity.items.setStackInSlot(2, Items.AIR.getDefaultInstance());
                    } else {
                        inputStack.shrink(1);
                    }
                    if(isDna) {
                        ItemStack stack = entity.items.getStackInSlot(1);
                        if (stack.getCount() == 1) {
                            entity.items.setStackInSlot(1, Items.AIR.getDefaultInstance());
                        } else {
                            stack.shrink(1);
                        }
                    }
                    entity.waterPercentage -= 50;
                    entity.progress = 0;
                    sendSyncPacket(level, entity, isDna, true);
                    return;
                } else if(existingData.equals(inputStackStr)) {
                    existingStack.grow(1);
                    if (inputStack.getCount() == 1) {
                        entity.items.setStackInSlot(2, Items.AIR.getDefaultInstance());
                    } else {
                        inputStack.shrink(1);
                    }
                    if(isDna) {
                        ItemStack stack = items.getStackInSlot(1);
                        if (stack.getCount() == 1) {
                            entity.items.setStackInSlot(1, Items.AIR.getDefaultInstance());
                        } else {
                            stack.shrink(1);
                        }
                    }
                    entity.waterPercentage -= 50;
                    entity.progress = 0;
                    sendSyncPacket(level, entity, isDna, true);
                    return;
                }
            }
        }
    }

    /**
     * This returns true only if the input has a known result list and at least one output slot can
     * take some possible result: an empty slot, or a non-full stack of a possible result item with no
     * grinding data or with the input's grinding data. An unknown non-empty grinding string falls
     * through to the null check and gives false.
     */
    public boolean canInsertItemIntoOutput() {
        ItemStack inputStack = items.getStackInSlot(2);
        ArrayList<ItemWithChance> outputs;
        String inputStackStr;
        if(!inputStack.isEmpty()) {
            inputStackStr = inputStack.getOrDefault(DataComponentTypes.GRINDING_DATA, "empty");
            outputs = results.get(inputStackStr);
            if(outputs == null) {
                if(inputStack.is(Items.GLOW_INK_SAC)) {
                    outputs = results.get("item:glow_ink_sac");
                } else if(inputStack.is(Items.INK_SAC)) {
                    outputs = results.get("item:ink_sac");
                } else if(inputStackStr.equals("empty")) {
                    return false;
                }
            }
        } else {
            return false;
        }
        if (outputs == null) return false;
        for (int j = 3; j < 7; j++) {
            ItemStack existingStack = items.getStackInSlot(j);
            String existingData = existingStack.getOrDefault(DataComponentTypes.GRINDING_DATA, "empty");

            if (existingStack.isEmpty()) {
                return true;
            }
            for (ItemWithChance itemWithChance : outputs) {
                if (existingStack.is(itemWithChance.item()) && existingStack.getCount() < existingStack.getMaxStackSize()) {
                    if (existingData.equals("empty")) {
                        return true;
                    } else if (existingData.equals(inputStackStr)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Empties a water bucket from slot 0 into the tank and moves an empty bucket to slot 7. For
     * example, water 550 becomes min(650, 600) = 600. Slot 7 holds at most 16: at 15 it grows to
     * 16, and at 16 the method returns with the bucket left in slot 0.
     */
    private void checkForBucket(Level level, CentrifugeBE entity) {
        if(waterPercentage == maxWaterPercentage) return;
        ItemStack inputStack = entity.items.getStackInSlot(0);
        if(inputStack.is(Items.WATER_BUCKET)) {
            ItemStack stack = entity.items.getStackInSlot(7);
            if(stack.isEmpty()) {
                entity.items.setStackInSlot(7, Items.BUCKET.getDefaultInstance());
            } else {
                if(stack.getCount() + 1 >= 17) {
                    return;
                }
                stack.grow(1);
                // Setting the slot again after grow fires onContentsChanged, which the in-place
                // grow does not.
                entity.items.setStackInSlot(7, stack);
            }
            entity.waterPercentage = Math.min(entity.waterPercentage + 100, entity.maxWaterPercentage);
            // Clearing slot 0 and syncing happen only on the server.
            if(!level.isClientSide) {
                entity.items.setStackInSlot(0, Items.AIR.getDefaultInstance());
                sendSyncPacket(level, entity, false, false);
            }
        }
    }


    @Nonnull
    private ItemStackHandler createItemHandler() {
        // Any slot change marks the block entity dirty and sends a block update with flags 3,
        // which notifies neighbours and clients.
        return new ItemStackHandler(SLOT_COUNT) {
            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
                if (level != null) {
                    level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
                }
            }
        };
    }
    public IItemHandler getItemHandler() {
        return itemHandler.get();
    }
    @Override
    public @NotNull Component getDisplayName() {
        // Component.literal shows this text as it stands, without translation.
        return Component.literal("newworld.centrifuge");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        // The menu shares this block entity and the same data object, so it reads live progress
        // and water.
        return new CentrifugeMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    /**
     * GRIND loops while running. OPEN plays once and holds its last frame.
     */
    protected static final RawAnimation GRIND = RawAnimation.begin().thenLoop("centrifuging");
    protected static final RawAnimation OPEN = RawAnimation.begin().thenPlayAndHold("open");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The numbers are transition lengths in ticks: 1 for the centrifuge controller and 20 for
        // the open controller.
        controllers.add(new AnimationController<>(this, "centrifuge", 1, this::centrifugeController));
        controllers.add(new AnimationController<>(this, "open", 20, this::openController));
    }

    /**
     * Returns true if the input slot or any output slot (slots 2 to 6) holds something.
     */
    public boolean hasResult(CentrifugeBE entity) {
        for (int j = 2; j < 7; j ++) {
            ItemStack existingStack = entity.items.getStackInSlot(j);
            if(!existingStack.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private PlayState openController(AnimationState<CentrifugeBE> state) {
        // The open animation needs a viewer and something inside, either input or output.
        if(this.playerCount >= 1 && hasResult(this)) {
            return state.setAndContinue(OPEN);
        }
        return PlayState.STOP;
    }

    /**
     * Loops the grinding animation while progress is above 0.
     */
    protected <E extends CentrifugeBE> PlayState centrifugeController(AnimationState<E> state) {
        if(state.getAnimatable().isCentrifuging()) {
                return state.setAndContinue(GRIND);
        }
        return PlayState.STOP;
    }

    boolean isCentrifuging() {
        // Index 0 of data is progress.
        return this.data.get(0) > 0;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
