/*
 * Runs a DNA synthesizer machine block. Each call to tick advances a progress counter while slot 0
 * holds a DNAItem, slots 1 and 2 are non-empty and result slot 3 can accept the output. When the
 * counter reaches maxProgress, one of each input becomes that animal's DNA sample item, carrying
 * the same entity variant. Progress and maxProgress reach the menu through a ContainerData, and
 * the nine-slot ItemStackHandler is shared with the menu, item-handler callers and the drop logic.
 * Inventory and progress are stored in NBT, and any inventory change marks the block entity dirty
 * and sends a block update.
 */
package jp.synobex.server.block.entity.geo.machines;

import javax.annotation.Nonnull;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.obj.entity.dna.DNAItem;
import jp.synobex.server.menu.machine.DNASynthesizerMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public class DNASynthesizerBE extends BlockEntity implements MenuProvider, GeoBlockEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Index view of the progress fields handed to the menu; it is built in the constructor because
     * the anonymous class reads and writes this instance's fields.
     */
    private final ContainerData data;
    private final ItemStackHandler items = createItemHandler();
    /**
     * The Lazy wrapper returns the same items handler on every get, so item-handler callers and
     * the menu work on one inventory.
     */
    private final Lazy<IItemHandler> itemHandler = Lazy.of(() -> items);
    /**
     * Counts tick calls spent on the current craft; it goes back to 0 after an output or when an
     * input slot empties.
     */
    private int progress1 = 0;
    /**
     * Tick calls needed per craft: at 300, with one tick call per game tick at 20 ticks per
     * second, a sample takes 15 seconds. It is not written to NBT, so every load starts again at
     * 300.
     */
    private int maxProgress = 300;
    public static int SLOT_COUNT = 9;

    public DNASynthesizerBE(BlockPos pPos, BlockState pBlockState) {
        super(NWBlockEntities.DNA_SYNTHESIZER.get(), pPos, pBlockState);
        this.data = new ContainerData() {
            public int get(int index) {
                // Index 0 is progress and 1 is maxProgress, matching getCount of 2; any other
                // index reads as 0 and set ignores it.
                return switch (index) {
                    case 0 -> progress1;
                    case 1 -> maxProgress;
                    default -> 0;
                };
            }

            public void set(int index, int value) {
                switch (index) {
                    case 0 -> progress1 = value;
                    case 1 -> maxProgress = value;
                }
            }

            public int getCount() {
                return 2;
            }
        };
    }

    /**
     * Every slot is copied into a temporary SimpleContainer because Containers.dropContents takes
     * a Container, which then spawns the stacks at this block's position; with no level nothing is
     * dropped.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(items.getSlots());
        for (int i = 0; i < items.getSlots(); i++) {
            inventory.setItem(i, items.getStackInSlot(i));
        }
        if (this.level != null) {
            Containers.dropContents(this.level, worldPosition, inventory);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Each key is checked first, so a tag without it keeps the field's default: progress 0 and
        // empty slots.
        if (pTag.contains("newworld.synthesizer.progress1")) {
            progress1 = pTag.getInt("newworld.synthesizer.progress1");
        }
        if (pTag.contains("newworld.synthesizer.inventory")) {
            items.deserializeNBT(pRegistries, pTag.getCompound("newworld.synthesizer.inventory"));
        }
        super.loadAdditional(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Only the inventory and progress1 are written, under the same keys loadAdditional reads.
        pTag.put("newworld.synthesizer.inventory", items.serializeNBT(pRegistries));
        pTag.putInt("newworld.synthesizer.progress1", progress1);
        super.saveAdditional(pTag, pRegistries);
    }

    /**
     * Slots 0 to 3 are DNA input, water, empty tube and result; slots 4 to 8 are not touched here.
     * A missing input resets progress to 0, but when only the result slot blocks crafting,
     * progress stays where it is.
     */
    public void tick(Level level, DNASynthesizerBE entity) {
        ItemStack dnaSlot = entity.items.getStackInSlot(0);
        ItemStack waterSlot = entity.items.getStackInSlot(1);
        ItemStack emptyTubeSlot = entity.items.getStackInSlot(2);
        ItemStack resultSlot = entity.items.getStackInSlot(3);
        if (!dnaSlot.isEmpty() && !waterSlot.isEmpty() && !emptyTubeSlot.isEmpty()) {
            if (canTheoreticallyCraft(dnaSlot, emptyTubeSlot, resultSlot)) {
                entity.progress1 = entity.progress1 + 1;
                // Compared against this instance's maxProgress; once reached, the output is placed
                // or merged, one of each input is consumed and progress returns to 0.
                if (entity.progress1 >= maxProgress) {
                    if (dnaSlot.getItem() instanceof DNAItem dnaItem) {
                        NWAnimal<?> nwAnimal = dnaItem.getExtinct();
                        if (nwAnimal != null) {
                            Item item = nwAnimal.getItems().getDna_sample().get();
                            // For an empty result slot, a new sample stack gets the DNA's
                            // ENTITY_VARIANT (default 0) both as that component and as
                            // CustomModelData; e.g. variant 2 gives variant 2 and model data 2.
                            if (resultSlot.isEmpty()) {
                                ItemStack stack = item.getDefaultInstance();
                                stack.set(DataComponentTypes.ENTITY_VARIANT, dnaSlot.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0));
                                stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(dnaSlot.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0)));
                                entity.items.setStackInSlot(3, stack);
                                dnaSlot.shrink(1);
                                waterSlot.shrink(1);
                                emptyTubeSlot.shrink(1);
                            } else if (resultSlot.is(item) && resultSlot.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0).equals(dnaSlot.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0))) {
                                resultSlot.grow(1);
                                dnaSlot.shrink(1);
                                waterSlot.shrink(1);
                                emptyTubeSlot.shrink(1);
                            }
                            entity.progress1 = 0;
                        }
                    } else {
                        entity.progress1 = 0;
                    }
                }
            }
        } else {
            if (this.progress1 != 0) {
                entity.progress1 = 0;
            }
        }
        // Marks the block entity dirty on every call, so slot counts changed by shrink and grow
        // and the progress value get saved.
        entity.setChanged();
    }

    /**
     * Pre-check run before progress is counted. It returns false unless slot 0 holds a DNAItem
     * with a non-null extinct animal. It returns true for an empty result slot, or for a result
     * holding that animal's sample item below its max stack size with the same variant as the DNA.
     * A result holding any other item returns false.
     */
    private boolean canTheoreticallyCraft(ItemStack dnaSlot, ItemStack emptyTubeSlot, ItemStack resultSlot) {
        if (dnaSlot.getItem() instanceof DNAItem dnaItem) {
            NWAnimal<?> nwAnimal = dnaItem.getExtinct();
            if (nwAnimal == null) {
                return false;
            }
            Item item = nwAnimal.getItems().getDna_sample().get();
            if (resultSlot.isEmpty()){
                return true;
            } else if (resultSlot.is(item)) {
                return resultSlot.getCount() < resultSlot.getMaxStackSize() && resultSlot.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0).equals(dnaSlot.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0));
            }
        }
        return false;
    }

    /**
     * Nine-slot handler whose change hook marks the block entity dirty and, once a level is
     * attached, sends a block update for this position with identical old and new state.
     */
    @Nonnull
    private ItemStackHandler createItemHandler() {
        return new ItemStackHandler(SLOT_COUNT) {
            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
                if (DNASynthesizerBE.this.level != null) {
                    DNASynthesizerBE.this.level.sendBlockUpdated(DNASynthesizerBE.this.worldPosition, DNASynthesizerBE.this.getBlockState(), DNASynthesizerBE.this.getBlockState(), 3);
                }
            }
        };
    }

    public IItemHandler getItemHandler() {
        return this.itemHandler.get();
    }

    @Override
    public @NotNull Component getDisplayName() {
        return Component.literal("newworld.synthesizer");
    }

    /**
     * The menu receives this block entity and the shared data, so its progress display reads
     * progress1 and maxProgress by index.
     */
    @Override
    public @Nullable AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new DNASynthesizerMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
