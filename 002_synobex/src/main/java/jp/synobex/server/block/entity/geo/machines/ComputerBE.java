/*
 * Runs a pen-drive workstation that uses slots 0 to 2 of a nine-slot handler: slot 0 takes a pen
 * drive, slot 1 holds the result and slot 2 the copy. Each call to tick picks one of three jobs
 * from what sits in those slots. It can stack a matching unidentified drive onto slot 1, identify
 * a drive carrying grinding data as a random extinct animal's pen drive through the DNA_TYPES
 * table, or copy slot 1 using an empty drive. progress1 times the first two jobs and progress2 the
 * copy job, both capped at maxProgress, and the data object mirrors them to ComputerMenu.
 */
package jp.synobex.server.block.entity.geo.machines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nonnull;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.extinct.Era;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.entity.geo.machines.obj.DNAType;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.menu.machine.ComputerMenu;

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

public class ComputerBE extends BlockEntity implements MenuProvider, GeoBlockEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Exposes the counters to the menu by index (0 progress1, 1 maxProgress, 2 progress2); set
     * writes straight back into those fields and other indexes read as 0.
     */
    private final ContainerData data;
    /**
     * Built in a field initializer, so the handler exists before the constructor body runs; tick
     * only reads slots 0 to 2 of its nine.
     */
    private final ItemStackHandler items = createItemHandler();
    /**
     * Hands out the same handler object as items, resolved on the first get.
     */
    private final Lazy<IItemHandler> itemHandler = Lazy.of(() -> items);
    /**
     * A job finishes once its counter reaches maxProgress, 400 calls of tick by default.
     */
    private int progress1 = 0;
    private int progress2 = 0;
    private int maxProgress = 400;
    public static int SLOT_COUNT = 9;
    private boolean loadedSoundInstance = false;

    public ComputerBE(BlockPos pPos, BlockState pBlockState) {
        super(NWBlockEntities.COMPUTER.get(), pPos, pBlockState);
        data = new ContainerData() {
            public int get(int index) {
                return switch (index) {
                    case 0 -> ComputerBE.this.progress1;
                    case 1 -> ComputerBE.this.maxProgress;
                    case 2 -> ComputerBE.this.progress2;
                    default -> 0;
                };
            }

            public void set(int index, int value) {
                switch (index) {
                    case 0 -> ComputerBE.this.progress1 = value;
                    case 1 -> ComputerBE.this.maxProgress = value;
                    case 2 -> ComputerBE.this.progress2 = value;
                }
            }

            public int getCount() {
                return 3;
            }
        };
        // Fills DNA_TYPES, which tick reads when identifying a drive.
        initResults();
    }

    /**
     * Puts every slot into a temporary container and scatters it at the block's position; does
     * nothing while the entity has no level.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(items.getSlots());
        for (int i = 0; i < items.getSlots(); i++) {
            inventory.setItem(i, items.getStackInSlot(i));
        }
        if (level != null) {
            Containers.dropContents(this.level, this.worldPosition, inventory);
        }
    }

    /**
     * Both progress counters and the inventory are persisted. maxProgress goes back to its field
     * default after a reload.
     */
    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Each key is read only when present, so a tag without it leaves the field at its current
        // value.
        if (pTag.contains("newworld.computer.progress1")) {
            progress1 = pTag.getInt("newworld.computer.progress1");
        }
        if (pTag.contains("newworld.computer.progress2")) {
            progress2 = pTag.getInt("newworld.computer.progress2");
        }
        if (pTag.contains("newworld.computer.inventory")) {
            items.deserializeNBT(pRegistries, pTag.getCompound("newworld.computer.inventory"));
        }
        super.loadAdditional(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // These keys must match the ones read in loadAdditional.
        pTag.put("newworld.computer.inventory", items.serializeNBT(pRegistries));
        pTag.putInt("newworld.computer.progress1", progress1);
        pTag.putInt("newworld.computer.progress2", progress2);
        super.saveAdditional(pTag, pRegistries);
    }

    /**
     * Maps a pen drive's GRINDING_DATA string to the DNA kinds it can yield. An entry holding both
     * ANIMAL and AQUATIC_ANIMAL lets any extinct animal of that era come out, land or aquatic.
     */
    private final HashMap<String, ArrayList<DNAType>> DNA_TYPES = new HashMap<>();

    /**
     * Builds the table once per block entity: fixed entries for amber and frozen items, then one
     * entry per era that has at least one animal, keyed by the era's name in lower case. Fossils
     * sharing an era write the same key with identical content, and eras without animals get no
     * key, so drives carrying that data never identify.
     */
    private void initResults() {
        // Override for some thing's
        ArrayList<DNAType> amber_shard = new ArrayList<>();
        // Era.ANY lets an extinct animal of any era match; ANIMAL limits the pick to animals whose
        // type is not AQUATIC.
        amber_shard.add(new DNAType(Era.ANY, DNAType.Type.ANIMAL));
        DNA_TYPES.put("amber_shard", amber_shard);

        ArrayList<DNAType> bug_trapped_in_amber = new ArrayList<>();
        bug_trapped_in_amber.add(new DNAType(Era.ANY, DNAType.Type.ANIMAL));
        DNA_TYPES.put("bug_trapped_in_amber", bug_trapped_in_amber);

        ArrayList<DNAType> frozen_lamprey = new ArrayList<>();
        // AQUATIC_ANIMAL limits the pick to animals whose type is AQUATIC.
        frozen_lamprey.add(new DNAType(Era.ANY, DNAType.Type.AQUATIC_ANIMAL));
        DNA_TYPES.put("frozen_lamprey", frozen_lamprey);

        ArrayList<DNAType> frozen_cenozoic_remains = new ArrayList<>();
        frozen_cenozoic_remains.add(new DNAType(Era.CENEZOIC, DNAType.Type.ANIMAL));
        DNA_TYPES.put("frozen_cenozoic_remains", frozen_cenozoic_remains);

        for (Fossils value : Fossils.values()) {
            if (NWAnimals.doesEraHaveAnimal(value.getEra())) {
                ArrayList<DNAType> fossil = new ArrayList<>();
                fossil.add(new DNAType(value.getEra(), DNAType.Type.ANIMAL));
                fossil.add(new DNAType(value.getEra(), DNAType.Type.AQUATIC_ANIMAL));
                DNA_TYPES.put(value.getEra().getName().toLowerCase(Locale.ROOT), fossil);
            }
        }
    }

    /**
     * Drives both the entry pick and the animal shuffle in tick.
     */
    private final Random random = new Random();
    /**
     * Branches on slot 0. An unidentified drive with a filled slot 1 goes to stacking, and any
     * other drive with grinding data goes to identifying. A drive without data goes to copying,
     * and an empty slot 0 resets both counters. Whatever the branch, the counters are clamped
     * afterwards and the entity is marked changed.
     */
    public void tick(Level level, ComputerBE entity) {
        ItemStack penDrive = entity.items.getStackInSlot(0);
        ItemStack resultSlot = entity.items.getStackInSlot(1);
        ItemStack copySlot = entity.items.getStackInSlot(2);
        String penData = penDrive.get(DataComponentTypes.GRINDING_DATA);
        String data = resultSlot.get(DataComponentTypes.GRINDING_DATA);
        // Stacking only compares the grinding data strings of slot 0 and slot 1, not their item
        // types; each completion moves one drive from slot 0 onto slot 1.
        if (!penDrive.isEmpty() && !resultSlot.isEmpty() && penDrive.is(NWItems.UNIDENTIFIED_PEN_DRIVE)) {
            if (penData != null && data != null) {
                if (penData.equals(data) && resultSlot.getCount() < resultSlot.getMaxStackSize()) {
                    entity.progress1++;
                    if (entity.progress1 >= maxProgress) {
                        penDrive.shrink(1);
                        resultSlot.grow(1);
                        entity.progress1 = 0;
                    }
                }
            }
        } else if (!penDrive.isEmpty()) {
            if (penData != null) {
                if (copySlot.isEmpty()) {
                    entity.progress1++;
                    if (progress1 >= maxProgress) {
                        // Runs on every call once the counter sits at its cap, which the clamp
                        // below preserves, so a drive whose data has no entry waits in place
                        // without its counter resetting.
                        List<DNAType> dnaList = DNA_TYPES.get(penData);
                        if (dnaList == null || dnaList.isEmpty()) { // Do not proceed if there is no animal data for the data.
                        } else {
                            boolean hasAquatic = false;
                            boolean hasBase = false;
                            for (DNAType type : dnaList) {
                                if (type.type() == DNAType.Type.AQUATIC_ANIMAL) hasAquatic = true;
                                if (type.type() == DNAType.Type.ANIMAL) hasBase = true;
                            }
                            // With both kinds present no single entry is picked; the match below
                            // uses only the first entry's era.
                            boolean hasBoth = hasBase && hasAquatic;
                            DNAType type = null;
                            if (!hasBoth) {
                                // With several entries, each pass walks the shuffled list and
                                // gives every entry a 5% chance (nextFloat of 0.95 or more). A
                                // later hit in the same pass replaces an earlier one, and passes
                                // repeat until at least one hits; a single entry is taken
                                // directly.
                                if (dnaList.size() > 1) {
                                    synchronized (this) {
                                        Collections.shuffle(dnaList, random);
                                        while (type == null) {
                                            for (DNAType dnaType : dnaList) {
                                                if (random.nextFloat() >= 0.95) {
                                                    type = dnaType;
                                                }
                                            }
                                            Collections.shuffle(dnaList, random);
                                        }
                                    }
                                } else {
                                    type = dnaList.getFirst();
                                }
                            }

                            // Only the server picks the animal and writes slot 1; on the client
                            // progress1 just stays at its cap.
                            if (!level.isClientSide) {
                                if (hasBoth || type != null) {
                                    if (type == null || type.type() == DNAType.Type.ANIMAL || type.type() == DNAType.Type.AQUATIC_ANIMAL) {
                                        ArrayList<NWAnimal<? extends NWAnimalBase>> animals = NWAnimals.getAnimals();
                                        // Shuffling makes each qualifying extinct animal equally
                                        // likely to be met first, and the first match wins.
                                        Collections.shuffle(animals, random);
                                        boolean foundAnimal = false;
                                        for (NWAnimal<? extends NWAnimalBase> animal : animals) {
                                            if (!animal.getAnimalAttributes().isExtinct()){
                                                continue;
                                            }
                                            // The ternary binds looser than ||, so without hasBoth
                                            // an animal matches when its era equals the chosen era
                                            // or the chosen era is ANY. Example: frozen_lamprey
                                            // yields (ANY, AQUATIC_ANIMAL), so the first extinct
                                            // animal in shuffled order whose type is AQUATIC is
                                            // taken, whatever its era.
                                            if (hasBoth ? animal.getAnimalAttributes().getEra() == dnaList.getFirst().era() : animal.getAnimalAttributes().getEra() == type.era() || type.era() == Era.ANY) {
                                                if (hasBoth) {
                                                    // The result is the animal's own pen drive tagged
                                                    // with a fresh random UUID as DNA_DATA. It replaces
                                                    // whatever slot 1 held, and one drive from slot 0 is
                                                    // used up.
                                                    ItemStack stack = animal.getItems().getPen_drive().toStack();
                                                    stack.set(DataComponentTypes.DNA_DATA, UUID.randomUUID().toString());
                                                    entity.items.setStackInSlot(1, stack);
                                                    penDrive.shrink(1);
                                                    foundAnimal = true;
                                                    entity.progress1 = 0;
                                                    break;
                                                } else {
                                                    if (type.type() == DNAType.Type.AQUATIC_ANIMAL && animal.getAnimalAttributes().getType() == Type.AQUATIC) {
                                                        ItemStack stack = animal.getItems().getPen_drive().toStack();
                                                        stack.set(DataComponentTypes.DNA_DATA, UUID.randomUUID().toString());
                                                        entity.items.setStackInSlot(1, stack);
                                                        penDrive.shrink(1);
                                                        foundAnimal = true;
                                                        entity.progress1 = 0;
                                                        break;
                                                    } else if (type.type() == DNAType.Type.ANIMAL && animal.getAnimalAttributes().getType() != Type.AQUATIC) {
                                                        ItemStack stack = animal.getItems().getPen_drive().toStack();
                                                        stack.set(DataComponentTypes.DNA_DATA, UUID.randomUUID().toString());
                                                        entity.items.setStackInSlot(1, stack);
                                                        penDrive.shrink(1);
                                                        foundAnimal = true;
                                                        entity.progress1 = 0;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // progress1 is not reset here, so with no match the search
                                        // and this warning repeat on every call while the drive
                                        // stays.
                                        if (!foundAnimal) NewWorld.getLOGGER().warn("No animal found in computer");
                                    }
                                } else {
                                    entity.progress1 = 0;
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    // Anything in slot 2 blocks identification and clears its progress.
                    entity.progress1 = 0;
                }
            } else {
                // Copying needs an empty pen drive in slot 0, something in slot 1 below its stack
                // limit, and an empty slot 2.
                if (penDrive.is(NWItems.EMPTY_PEN_DRIVE) && !resultSlot.isEmpty() && copySlot.isEmpty() && resultSlot.getCount() < resultSlot.getMaxStackSize()) {
                    this.progress2++;
                    if (this.progress2 >= maxProgress) {
                        penDrive.shrink(1);
                        // Slot 2 receives slot 1's stack plus one, and slot 1 then loses one: with
                        // 3 in slot 1, slot 2 gets 4 and slot 1 keeps 2, while one empty drive is
                        // used.
                        ItemStack clone = resultSlot.copy();
                        clone.grow(1);
                        entity.items.setStackInSlot(2, clone);
                        resultSlot.shrink(1);
                        entity.progress2 = 0;
                    }
                }
            }
        } else {
            // An empty slot 0 abandons any job in progress.
            if (entity.progress1 != 0) {
                entity.progress1 = 0;
            }
            if (entity.progress2 != 0) {
                entity.progress2 = 0;
            }
        }
        // Keeps each counter at or below maxProgress as the menu sees it, including after
        // maxProgress is lowered through data.
        if (entity.progress1 >= maxProgress) {
            entity.progress1 = maxProgress;
        }
        if (entity.progress2 >= maxProgress) {
            entity.progress2 = maxProgress;
        }
        // Marks the entity changed on every call, even when no slot moved.
        entity.setChanged();
    }

    @Nonnull
    private ItemStackHandler createItemHandler() {
        // Every slot change marks the entity changed and, once it is in a level, requests a block
        // update with flag 3 for neighbours and clients.
        return new ItemStackHandler(SLOT_COUNT) {
            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
                if (ComputerBE.this.level != null) {
                    ComputerBE.this.level.sendBlockUpdated(ComputerBE.this.worldPosition,
                            ComputerBE.this.getBlockState(), ComputerBE.this.getBlockState(), 3);
                }
            }
        };
    }

    public IItemHandler getItemHandler() {
        return itemHandler.get();
    }

    @Override
    public @NotNull
    Component getDisplayName() {
        return Component.literal("newworld.computer");
    }

    @Override
    public @Nullable
    AbstractContainerMenu createMenu(
        int pContainerId,
        @NotNull Inventory pPlayerInventory,
        @NotNull Player pPlayer
    ) {
        // Passes the data object so the menu can read and show the counters.
        return new ComputerMenu(pContainerId, pPlayerInventory, this, this.data);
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
