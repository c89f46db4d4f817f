/*
 * Runs a grinding machine with a 13-slot inventory: slots 0-5 take grindable inputs and slots 6-12
 * collect results. Each tick, hasRecipe picks an input slot, canInsertItemIntoOutput builds the
 * tagged result and checks for room, and after maxProgress ticks craftItem moves one unit from
 * input to output. These methods share grindingItem, grindingSlotIndex, grindingOutputItem and the
 * current* fields, so they must run in that order within a tick. The inventory reaches clients
 * through update tags and packets, progress and maxProgress reach the menu through ContainerData,
 * and GeckoLib animations follow the same state.
 */
package jp.synobex.server.block.entity.geo.machines;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import jp.synobex.client.block.entity.ClientGrinderBE;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.menu.machine.GrinderMenu;
import jp.synobex.server.tags.NWTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class GrinderBE extends BlockEntity implements MenuProvider, GeoBlockEntity {

    /**
     * GeckoLib animation state for this block entity, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Key under which the inventory is stored, shared by the disk save and the client sync tag.
     */
    public static final String ITEMS_TAG = "newworld.grinder.inventory";
    /**
     * The handler marks the entity changed and pushes a block update on every slot change, so
     * clients see slot edits without separate packets.
     */
    private final ItemStackHandler items = createItemHandler();
    /**
     * Lazily wraps the same handler object, so callers of getItemHandler act on the real
     * inventory.
     */
    private final Lazy<IItemHandler> itemHandler = Lazy.of(() -> items);
    /**
     * Exposes progress at index 0 and maxProgress at index 1 to the menu.
     */
    private final ContainerData data;
    /**
     * The stack chosen for grinding; it is the slot's own object, so the identity test in tick can
     * tell when the slot's stack was replaced. It is null when idle.
     */
    public ItemStack grindingItem = null;
    /**
     * Set by canInsertItemIntoOutput and placed or merged by craftItem.
     */
    public ItemStack grindingOutputItem = null;
    /**
     * The stack found by the latest hasRecipe call, compared by reference with grindingItem in
     * tick.
     */
    private ItemStack currentGrindingItem = null;
    /**
     * Six inputs (0-5) plus seven outputs (6-12), matching the loop bounds below.
     */
    public static int SLOT_COUNT = 13;
    /**
     * Read by openController: the open animation plays only while this is at least 1.
     */
    public int playerCount;
    /**
     * -1 means no input slot is chosen; the field starts at 0, so the first hasRecipe call checks
     * slot 0 first.
     */
    private int grindingSlotIndex;
    private int currentGrindingSlotIndex = -1;
    private int progress = 0;
    /**
     * Ticks needed per item; with the default 100, one item is ground about every 100 ticks of
     * uninterrupted work.
     */
    private int maxProgress = 100;
    /**
     * Makes the client start the grinding sound once per run and stop it once.
     */
    private boolean loadedSoundInstance = false;
    protected static final RawAnimation GRIND = RawAnimation.begin().thenLoop("animation.fossil_grinder.grinding");
    protected static final RawAnimation OPEN = RawAnimation.begin().thenPlayAndHold("animation.fossil_grinder.open");

    /**
     * Static map shared by all instances. Every constructor refills it, and repeated puts for the
     * same key only overwrite.
     */
    public static final Map<Item, Item> grindingResults = new HashMap<>();

    public GrinderBE(BlockPos pos, BlockState state) {
        super(NWBlockEntities.GRINDER.get(), pos, state);
        this.data = new ContainerData() {
            // Unknown indexes read as 0.
            public int get(int index) {
                return switch (index) {
                    case 0 -> GrinderBE.this.progress;
                    case 1 -> GrinderBE.this.maxProgress;
                    default -> 0;
                };
            }

            public void set(int index, int value) {
                // Writes to other indexes are ignored.
                switch (index) {
                    case 0 -> GrinderBE.this.progress = value;
                    case 1 -> GrinderBE.this.maxProgress = value;
                }
            }

            public int getCount() {
                return 2;
            }
        };
        // Runs on every construction; tag-based entries appear only once the registry tags are
        // bound.
        loadGrindingMap();
    }

    @Override
    public @NotNull Component getDisplayName() {
        // Literal text, so the key string is shown as-is rather than translated.
        return Component.literal("newworld.grinder");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int id, @NotNull Inventory inventory, @NotNull Player player) {
        // The menu gets this entity and the shared data view, so its progress display tracks the
        // fields live.
        return new GrinderMenu(id, inventory, this, this.data);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider pRegistries) {
        // Only the inventory is added, so clients never receive progress or the chosen grinding
        // item through this tag.
        CompoundTag tag = super.getUpdateTag(pRegistries);
        saveClientData(tag, pRegistries);
        return tag;
    }

    @Override
    public void handleUpdateTag(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider pRegistries) {
        // Reads only the inventory; the base class handling is not invoked.
        loadClientData(tag, pRegistries);
    }

    @Override
    public @Nullable ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet carries getUpdateTag's content, which onDataPacket then reads back.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(@NotNull Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.@NotNull Provider pRegistries) {
        CompoundTag tag = pkt.getTag();
        loadClientData(tag, pRegistries);
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Writes the inventory, then progress, the non-empty in-progress stacks and the chosen
        // slot index, which may be -1.
        saveClientData(pTag, pRegistries);
        pTag.putInt("newworld.grinder.progress", this.progress);
        // Empty or null stacks are skipped, so on load the key is absent and the field stays as it
        // was.
        if (grindingItem != null && !grindingItem.isEmpty()) {
            pTag.put("grinder.grindingItem", grindingItem.save(pRegistries, pTag));
        }
        if (grindingOutputItem != null && !grindingOutputItem.isEmpty()) {
            pTag.put("grinder.grindingOutputItem", grindingOutputItem.save(pRegistries, pTag));
        }
        pTag.putInt("grinder.grindingSlotIndex", grindingSlotIndex);
        super.saveAdditional(pTag, pRegistries);
    }

    private void saveClientData(CompoundTag tag, HolderLookup.Provider pRegistries) {
        tag.put(ITEMS_TAG, items.serializeNBT(pRegistries));
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Rebuilds the inventory first, so the slot lookup for grindingItem below sees loaded
        // stacks.
        super.loadAdditional(pTag, pRegistries);
        loadClientData(pTag, pRegistries);
        progress = pTag.getInt("newworld.grinder.progress");
        grindingSlotIndex = pTag.getInt("grinder.grindingSlotIndex");
        Tag grindingItem = pTag.get("grinder.grindingItem");
        Tag grindingOutputItem = pTag.get("grinder.grindingOutputItem");
        // The item being ground is the very stack in its slot, not a copy, as the tick's identity
        // test needs.
        if (grindingItem != null && grindingSlotIndex >= 0) {
            this.grindingItem = items.getStackInSlot(grindingSlotIndex);
        }
        if (grindingOutputItem != null) {
            // A stack that fails to parse leaves grindingOutputItem unchanged.
            ItemStack.parse(pRegistries, grindingOutputItem).ifPresent(stack -> this.grindingOutputItem = stack);
        }
    }

    private void loadClientData(CompoundTag tag, HolderLookup.Provider pRegistries) {
        // An absent key leaves the current inventory untouched rather than clearing it.
        if (tag.contains(ITEMS_TAG)) {
            items.deserializeNBT(pRegistries, tag.getCompound(ITEMS_TAG));
        }
    }

    @Nonnull
    private ItemStackHandler createItemHandler() {
        return new ItemStackHandler(SLOT_COUNT) {
            @Override
            protected void onContentsChanged(int slot) {
                // setChanged marks the chunk for saving. Flag 3 both notifies neighbours and sends
                // the change to clients, which triggers getUpdatePacket.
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

    public void drops() {
        // Copies every slot into a temporary container so Containers.dropContents can scatter
        // them. Nothing drops while level is null.
        SimpleContainer inventory = new SimpleContainer(items.getSlots());
        for (int i = 0; i < items.getSlots(); i++) {
            inventory.setItem(i, items.getStackInSlot(i));
        }
        if (level != null) {
            Containers.dropContents(level, worldPosition, inventory);
        }
    }

    /**
     * Runs on both sides: the sound calls are guarded by the distribution and isClientSide, and
     * progress advances wherever this is called.
     */
    public void tick(Level level, GrinderBE entity) {
        if (entity.hasRecipe()) {
            // Work continues only if the slot and stack chosen earlier are the very ones found
            // this tick. If a player swaps in a new stack object in the chosen slot, the
            // references differ, progress resets, and the next tick selects afresh.
            if (grindingItem == currentGrindingItem && grindingSlotIndex == currentGrindingSlotIndex) {
                if (canInsertItemIntoOutput(grindingItem)) {
                    if (!loadedSoundInstance && FMLEnvironment.dist == Dist.CLIENT && level.isClientSide) {
                        loadedSoundInstance = true;
                        ClientGrinderBE.init(this);
                        ClientGrinderBE.play(this);
                    }
                    // With maxProgress 100, the craft fires on the tick where progress goes from
                    // 99 to 100.
                    entity.progress++;
                    if (entity.progress >= entity.maxProgress) {
                        entity.craftItem();
                        // Clears the chosen slot as well, so the next tick's hasRecipe scans from
                        // slot 0 again.
                        entity.resetProgress();
                    }
                    if (grindingItem != null)
                        spawnParticles(level, entity.getBlockPos());
                } else {
                    // Output space is full or no result is mapped: progress is lost and the client
                    // sound is stopped.
                    entity.resetProgress();
                    if (FMLEnvironment.dist == Dist.CLIENT && level.isClientSide) {
                        if (loadedSoundInstance) {
                            loadedSoundInstance = false;
                            ClientGrinderBE.init(this);
                            ClientGrinderBE.stop(this);
                        }
                    }
                }
            } else {
                entity.resetProgress();
            }
        } else {
            entity.resetProgress();
            if (FMLEnvironment.dist == Dist.CLIENT && level.isClientSide) {
                if (loadedSoundInstance) {
                    loadedSoundInstance = false;
                    ClientGrinderBE.init(this);
                    ClientGrinderBE.stop(this);
                }
            }
        }
        // Marks the entity changed every tick, whether or not anything moved.
        entity.setChanged();
    }

    /**
     * Builds a one-item result stack carrying the grinding data. It returns true at the first
     * output slot that is empty, or that holds the same item with equal grinding data and below
     * max stack size, and stores that stack in grindingOutputItem as a side effect. Example:
     * result Y with data "a", slot 6 holding Y with "b", slot 7 empty: slot 6 fails the data test,
     * so the method succeeds at slot 7.
     */
    public boolean canInsertItemIntoOutput(ItemStack grindingItem) {
        ItemStack inputStack = items.getStackInSlot(grindingSlotIndex);
        if (inputStack.isEmpty()) {
            return false;
        }
        // An input in the grindable tag but missing from grindingResults is never processed.
        Item output = grindingResults.get(grindingItem.getItem());
        if (output == null) {
            return false;
        }
        ItemStack outputStack = new ItemStack(output);
        outputStack.set(DataComponentTypes.GRINDING_DATA, getGrindingData(grindingItem));
        for (int j = 6; j < 13; j++) {
            ItemStack existingStack = items.getStackInSlot(j);
            if (existingStack.isEmpty() || (
                    ItemStack.isSameItem(existingStack, outputStack) &&
                            Objects.equals(existingStack.get(DataComponentTypes.GRINDING_DATA), outputStack.get(DataComponentTypes.GRINDING_DATA)) &&
                            existingStack.getCount() < existingStack.getMaxStackSize())) {
                grindingOutputItem = outputStack;
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves the current* fields as they are, so they are overwritten by the next hasRecipe call.
     */
    private void resetProgress() {
        this.progress = 0;
        grindingItem = null;
        grindingSlotIndex = -1;
    }

    // Slots 0-5 are inputs, slots 6-12 are outputs
    public boolean hasResult() {
        // Any non-empty output slot counts; openController uses this to decide whether the lid
        // opens.
        for (int j = 6; j < 13; j++) {
            ItemStack existingStack = items.getStackInSlot(j);
            if (!existingStack.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Besides answering, this chooses or keeps the working slot and records what it found in the
     * current* fields. grindAnimController also calls it, so animation frames update these fields
     * too.
     */
    public boolean hasRecipe() {
        if (grindingSlotIndex == -1) {
            // With no slot chosen, the lowest-numbered grindable input wins; for example,
            // grindable stacks in slots 2 and 4 select slot 2.
            for (int i = 0; i < 6; i++) {
                ItemStack inputStack = items.getStackInSlot(i);
                if (!inputStack.isEmpty() && inputStack.is(NWTags.GRINDABLE)) {
                    if (grindingItem == null) {
                        grindingItem = inputStack;
                    }
                    if (grindingSlotIndex == -1) {
                        grindingSlotIndex = i;
                    }
                    currentGrindingSlotIndex = i;
                    currentGrindingItem = inputStack;
                    return true;
                }
            }
        } else {
            // Sticks with the chosen slot as long as it still holds a grindable stack, even if a
            // lower slot is now filled.
            int index = grindingSlotIndex;
            ItemStack inputStack = items.getStackInSlot(index);
            if (!inputStack.isEmpty() && inputStack.is(NWTags.GRINDABLE)) {
                if (grindingItem == null) {
                    grindingItem = inputStack;
                }
                currentGrindingSlotIndex = index;
                currentGrindingItem = inputStack;
                return true;
            } else {
                // The chosen slot was emptied: fall back to a fresh scan. grindingSlotIndex is not
                // -1 here, so it keeps its old value while current* points at the new slot, and
                // tick's comparison then fails and resets.
                for (int i = 0; i < 6; i++) {
                    ItemStack inputStackI = items.getStackInSlot(i);
                    if (!inputStackI.isEmpty() && inputStackI.is(NWTags.GRINDABLE)) {
                        if (grindingItem == null) {
                            grindingItem = inputStackI;
                        }
                        if (grindingSlotIndex == -1) {
                            grindingSlotIndex = i;
                        }
                        currentGrindingSlotIndex = i;
                        currentGrindingItem = inputStackI;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void craftItem() {
        // Relies on grindingOutputItem having been set by canInsertItemIntoOutput in the same
        // tick.
        ItemStack inputStack = items.getStackInSlot(grindingSlotIndex);
        if (inputStack.isEmpty()) {
            return;
        }
        for (int j = 6; j < 13; j++) {
            ItemStack existingStack = items.getStackInSlot(j);
            // An empty output slot receives the prepared stack object itself, a count of one.
            if (existingStack.isEmpty()) {
                inputStack.shrink(1);
                items.setStackInSlot(j, grindingOutputItem);
                return;
            } else if (ItemStack.isSameItem(existingStack, grindingOutputItem) && Objects.equals(existingStack.get(DataComponentTypes.GRINDING_DATA), grindingOutputItem.get(DataComponentTypes.GRINDING_DATA)) && existingStack.getCount() < existingStack.getMaxStackSize()) {
                existingStack.grow(1);
                inputStack.shrink(1);
                items.setStackInSlot(grindingSlotIndex, inputStack);
                return;
            }
        }
    }

    public void loadGrindingMap() {
        // Puts run in order, so a later source overwrites an earlier one for the same input item.
        grindingResults.put(NWItems.SUBFOSSIL.get(), NWItems.GRINDED_SUBFOSSIL_REMAINS.get());
        for (Fossils value : Fossils.values()) {
            grindingResults.put(value.getItem().asItem(), NWItems.GRINDED_FOSSIL_REMAINS.asItem());
        }
        // Adds nothing when the registry has no such tag bound.
        BuiltInRegistries.ITEM.getTag(NWTags.AMBER_ITEMS).ifPresent(tag -> tag.forEach(item -> grindingResults.put(item.value(), NWItems.GRINDED_AMBER_REMAINS.asItem())));
        BuiltInRegistries.ITEM.getTag(NWTags.FROZEN_REMAINS_ITEMS).ifPresent(tag -> tag.forEach(item -> grindingResults.put(item.value(), NWItems.GRINDED_FROZEN_REMAINS.asItem())));
        for (NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals()) {
            NWAnimal.AnimalAttributes<?> attributes = animal.getAnimalAttributes();
            // Only animals that both have drops and are extinct contribute fresh bones and raw
            // meat (to biomass) and bones.
            if (attributes.isHasDrops() && attributes.isExtinct()) {
                animal.getItems().getFresh_bones().forEach((key, value) -> grindingResults.put(value.get(), NWItems.BIOMASS.get()));
                animal.getItems().getBones().forEach((key, value) -> grindingResults.put(value.get(), NWItems.GRINDED_FOSSILIZED_BONES.get()));
                grindingResults.put(animal.getItems().getRawMeat().get(), NWItems.BIOMASS.get());
            }

        }
    }

    /**
     * Computes the text stored on the result, so outputs only stack with outputs from matching
     * sources. Fossils give their era name, and amber or frozen items give their description id
     * without the "item.newworld." prefix, e.g. "item.newworld.x" gives "x". Animal parts give the
     * lowercased animal name; anything else gives an empty string.
     */
    public String getGrindingData(ItemStack grindingItem) {
        for (Fossils value : Fossils.values()) {
            if (value.getItem().get() == grindingItem.getItem()) {
                return value.getEra().getName();
            }
        }
        if (grindingItem.is(NWTags.AMBER_ITEMS) || grindingItem.is(NWTags.FROZEN_REMAINS_ITEMS)) {
            return grindingItem.getItem().getDescriptionId().replace("item.newworld.", "");
        }
        for (NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals()) {
            NWAnimal.AnimalAttributes<?> attributes = animal.getAnimalAttributes();
            if (attributes.isHasDrops() && attributes.isExtinct()) {
                NWAnimal.Items<?> animalItems = animal.getItems();
                // For each qualifying animal, raw meat is checked first, then fresh bones, then
                // bones; the first match returns.
                if (grindingItem.is(animalItems.getRawMeat())) {
                    return attributes.getName().toLowerCase(Locale.ROOT);
                }
                for (DeferredItem<?> item : animalItems.getFresh_bones().values()) {
                    if (grindingItem.is(item)) {
                        return attributes.getName().toLowerCase(Locale.ROOT);
                    }
                }
                for (DeferredItem<?> item : animalItems.getBones().values()) {
                    if (grindingItem.is(item)) {
                        return attributes.getName().toLowerCase(Locale.ROOT);
                    }
                }
            }
        }
        return "";
    }

    private void spawnParticles(Level level, BlockPos pos) {
        // Particles are sent only from the server level, which broadcasts them to nearby clients.
        if (level instanceof ServerLevel serverLevel) {
            // Starts between 0.5 and 1.0 blocks above the block's bottom centre.
            Vec3 particlePos = Vec3.atBottomCenterOf(pos).add(0.0D, 0.5D + Mth.nextDouble(level.getRandom(), 0.0D, 0.5D), 0.0D);

            // Five item particles of the stack being ground, spread 0.2 on each axis with speed
            // 0.1.
            serverLevel.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, grindingItem),
                    particlePos.x, particlePos.y, particlePos.z,
                    5,
                    0.2D, 0.2D, 0.2D, 0.1D);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Two independent controllers: grinding blends in over 1 tick and opening over 20 ticks.
        controllers.add(new AnimationController<>(this, "grinding", 1, this::grindAnimController));
        controllers.add(new AnimationController<>(this, "open", 20, this::openController));
    }

    private PlayState openController(AnimationState<GrinderBE> state) {
        // Holds the last frame of the open animation while a player is present and any output slot
        // has items.
        if (this.playerCount >= 1 && hasResult()) {
            return state.setAndContinue(OPEN);
        }
        return PlayState.STOP;
    }

    protected <E extends GrinderBE> PlayState grindAnimController(final AnimationState<E> state) {
        // Loops the grinding animation whenever an input is grindable, even if the output is full.
        if (this.hasRecipe()) {
            return state.setAndContinue(GRIND);
        }
        return PlayState.STOP;
    }

    @Override
    public boolean shouldTriggerClientSideContainerClosingOnOpen() {
        // Keeps the interface's default behaviour.
        return MenuProvider.super.shouldTriggerClientSideContainerClosingOnOpen();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Returns null when nothing is being ground.
     */
    public ItemStack getGrindingItem() {
        return grindingItem;
    }
}
