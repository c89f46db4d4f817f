/*
 * Runs three independent sequencing lanes over a nine-slot handler: lane i takes an empty pen
 * drive in slot i and a DNA item with grinding data in slot 3+i, and writes its output to slot
 * 6+i. tick checks lanes 0, 1 and 2 in that order, each on its own counter among progress1 to
 * progress3, against the shared maxProgress of 300. A finished lane uses one drive and one DNA
 * item, then either fills its empty output with a drive chosen from the DNA's animal or adds one
 * to a matching output. The data object exposes the counters to DNASequencerMenu, and the
 * inventory and lane counters are kept in NBT.
 */
package jp.synobex.server.block.entity.geo.machines;

import javax.annotation.Nonnull;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.menu.machine.DNASequencerMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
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

public class DNASequencerBE extends BlockEntity implements MenuProvider, GeoBlockEntity {

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Indexes 0 to 2 map to the three lane counters and 3 to maxProgress, four values in all;
     * other indexes read as 0.
     */
    private final ContainerData data;
    private final ItemStackHandler items = createItemHandler();
    private final Lazy<IItemHandler> itemHandler = Lazy.of(() -> items);

    /**
     * Lane i counts on progress(i+1); getProgress, incrementProgress and resetProgress do that
     * mapping.
     */
    private int progress1 = 0;
    private int progress2 = 0;
    private int progress3 = 0;
    /**
     * Not written to or read from NBT, unlike the three lane counters.
     */
    private int maxProgress = 300;

    public static int SLOT_COUNT = 9;

    public DNASequencerBE(BlockPos pPos, BlockState pBlockState) {
        super(NWBlockEntities.DNA_SEQUENCER.get(), pPos, pBlockState);
        data = new ContainerData() {
            @Override
            public int get(int i) {
                return switch (i) {
                    case 0 -> DNASequencerBE.this.progress1;
                    case 1 -> DNASequencerBE.this.progress2;
                    case 2 -> DNASequencerBE.this.progress3;
                    case 3 -> DNASequencerBE.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void set(int pIndex, int pValue) {
                switch (pIndex){
                    case 0:
                        DNASequencerBE.this.progress1 = pValue;
                        break;
                    case 1:
                        DNASequencerBE.this.progress2 = pValue;
                        break;
                    case 2:
                        DNASequencerBE.this.progress3 = pValue;
                        break;
                    case 3:
                        DNASequencerBE.this.maxProgress = pValue;
                        break;
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        };
    }
    /**
     * Puts every slot into a temporary container and scatters it at the block's position; does
     * nothing without a level.
     */
    public void drops(){
        SimpleContainer inventory = new SimpleContainer(items.getSlots());
        for (int i = 0; i < items.getSlots(); i++) {
            inventory.setItem(i, items.getStackInSlot(i));
        }

        if(level != null) {
            Containers.dropContents(this.level, this.worldPosition, inventory);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Missing keys leave the fields as they are.
        if (pTag.contains("newworld.sequencer.progress1")) {
            progress1 = pTag.getInt("newworld.sequencer.progress1");
        }
        if (pTag.contains("newworld.sequencer.progress2")) {
            progress2 = pTag.getInt("newworld.sequencer.progress2");
        }
        if (pTag.contains("newworld.sequencer.progress3")) {
            progress3 = pTag.getInt("newworld.sequencer.progress3");
        }
        if (pTag.contains("newworld.sequencer.inventory")) {
            items.deserializeNBT(pRegistries, pTag.getCompound("newworld.sequencer.inventory"));
        }
        super.loadAdditional(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        pTag.put("newworld.sequencer.inventory", items.serializeNBT(pRegistries));
        pTag.putInt("newworld.sequencer.progress1", progress1);
        pTag.putInt("newworld.sequencer.progress2", progress2);
        pTag.putInt("newworld.sequencer.progress3", progress3);
        super.saveAdditional(pTag, pRegistries);
    }

    /**
     * Lanes run one after another on the same call and never share a slot or a counter.
     */
    public void tick(Level level, DNASequencerBE entity) {
        checkForProgress(0, entity);
        checkForProgress(1, entity);
        checkForProgress(2, entity);
        entity.setChanged();
    }

    /**
     * Example: lane 1 reads slots 1, 4 and 7 and counts on progress2. A lane without an empty pen
     * drive, or whose DNA item lacks grinding data, resets its counter and stops.
     */
    private void checkForProgress(int i, DNASequencerBE entity) {
        ItemStack penDrive = entity.items.getStackInSlot(i);
        ItemStack dnaSlot = entity.items.getStackInSlot(3 + i);
        ItemStack resultSlot = entity.items.getStackInSlot(6 + i);

        if (!penDrive.is(NWItems.EMPTY_PEN_DRIVE)) {
            if (getProgress(i) > 0)
                resetProgress(i);
            return;
        }
        if (!dnaSlot.has(DataComponentTypes.GRINDING_DATA)) {
            if (getProgress(i) > 0) resetProgress(i);
            return;
        }

        // With an empty output, the lane counts up and builds a fresh drive when the counter
        // reaches maxProgress.
        if (resultSlot.isEmpty()) {
            incrementProgress(i);
            if (getProgress(i) >= maxProgress) {
                // Extinct animals yield that animal's pen drive carrying the data. Non-extinct
                // animals yield an unidentified pen drive with no data. Unrecognised data yields an
                // unidentified pen drive that carries the data.
                NWAnimal<?> animal = NWAnimals.getAnimalFromStr(dnaSlot.get(DataComponentTypes.GRINDING_DATA));
                ItemStack stack = NWItems.UNIDENTIFIED_PEN_DRIVE.toStack(1);
                if (animal != null) {
                    if (animal.getAnimalAttributes().isExtinct()) {
                        stack = animal.getItems().getPen_drive().toStack(1);
                        stack.set(DataComponentTypes.GRINDING_DATA, dnaSlot.get(DataComponentTypes.GRINDING_DATA));
                    }
                } else {
                    stack.set(DataComponentTypes.GRINDING_DATA, dnaSlot.get(DataComponentTypes.GRINDING_DATA));
                }
                // One drive and one DNA item are used per output, then the lane starts again from
                // zero.
                entity.items.setStackInSlot(6 + i, stack);
                dnaSlot.shrink(1);
                penDrive.shrink(1);
                resetProgress(i);
            }
        } else if (canInsertItemIntoOutput(dnaSlot, resultSlot)) {
            incrementProgress(i);
            if (getProgress(i) >= maxProgress) {
                resultSlot.grow(1);
                // Writing the grown stack back through setStackInSlot makes the handler report the
                // change for that slot.
                entity.items.setStackInSlot(6 + i, resultSlot);
                dnaSlot.shrink(1);
                penDrive.shrink(1);
                resetProgress(i);
            }
        } else {
            resetProgress(i);
        }
    }

    /**
     * Any index other than 1 or 2, including 0, maps to progress1; resetProgress and getProgress
     * use the same mapping.
     */
    private void incrementProgress(int i) {
        switch (i) {
            case 1 -> progress2++;
            case 2 -> progress3++;
            default -> progress1++;
        }
    }

    private void resetProgress(int i) {
        switch (i) {
            case 1 -> progress2 = 0;
            case 2 -> progress3 = 0;
            default -> progress1 = 0;
        }
    }

    public int getProgress(int i) {
        return switch (i) {
            case 1 -> progress2;
            case 2 -> progress3;
            default -> progress1;
        };
    }

    /**
     * True only when the output holds fewer than 64 items and both stacks carry equal grinding
     * data strings; item types are not compared. Outputs made for non-extinct animals carry no
     * data, so they never grow.
     */
    private boolean canInsertItemIntoOutput(ItemStack dnaSlot, ItemStack resultSlot) {
        if (resultSlot.getCount() == 64) return false;
        String data = dnaSlot.get(DataComponentTypes.GRINDING_DATA);
        String curResultData = resultSlot.get(DataComponentTypes.GRINDING_DATA);
        if (data != null && curResultData != null) {
            return data.equals(curResultData);
        }
        return false;
    }

    @Nonnull
    private ItemStackHandler createItemHandler() {
        // Every slot change marks the entity changed and, once it is in a level, requests a block
        // update with flag 3 for neighbours and clients.
        return new ItemStackHandler(SLOT_COUNT) {
            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
                if (DNASequencerBE.this.level != null) {
                    DNASequencerBE.this.level.sendBlockUpdated(DNASequencerBE.this.worldPosition,
                            DNASequencerBE.this.getBlockState(), DNASequencerBE.this.getBlockState(), 3);
                }
            }
        };
    }

    public IItemHandler getItemHandler(){
        return itemHandler.get();
    }

    @Override
    public @NotNull
    Component getDisplayName() {
        return Component.literal("newworld.sequencer");
    }

    @Override
    public @Nullable
    AbstractContainerMenu createMenu(
            int pContainerId,
            @NotNull Inventory pPlayerInventory,
            @NotNull Player pPlayer
    ) {
        // Gives the menu the four-value data object so it can show each lane's progress.
        return new DNASequencerMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    /**
     * No controllers are registered, so GeckoLib runs no animations for this block.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
