/*
 * Runs a small incubator machine whose slot 0 holds soil (moss blocks in terrestrial mode, sand
 * otherwise) and whose slots 1 to 5 each hold an egg with its own progress counter and slider
 * position. On the server each tick checks the soil, then calls incubateSlot for the egg slots in
 * order, letting each further slot run only while the soil count covers every slot already
 * running. When a slot's counter reaches maxProgress, the egg becomes the animal's hatched-egg
 * item with its variant, DNA and grinding data copied over and its sex set from the slider, and
 * one soil is used up. The menu reads progress and maxProgress through a ContainerData, and NBT
 * keeps sliders, progress, mode and inventory. A client packet handler sets the mode.
 */
package jp.synobex.server.block.entity.geo.machines;

import javax.annotation.Nonnull;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.event.payload.machine.UpdateMachinePacket;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.obj.entity.dna.DNAItem;
import jp.synobex.server.menu.machine.SmallIncubatorMenu;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.ClientUtil;

public class SmallIncubatorBE extends BlockEntity implements MenuProvider, GeoBlockEntity {
    /**
     * Holds a single animation instance for this block entity, handed to GeckoLib through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Live view passed to the menu: indices 0 to 4 are the five slot progress counters and index 5
     * is maxProgress.
     */
    private final ContainerData data;
    private final ItemStackHandler items = createItemHandler();
    /**
     * Lazily hands out the same items handler, so outside callers and this entity work on the same
     * stacks.
     */
    private final Lazy<IItemHandler> itemHandler = Lazy.of(() -> this.items);

    /**
     * Every slider starts at 50, inside the 25 to 75 band, so a hatchling from an untouched slider
     * gets no MALE value.
     */
    private int sliderPos1 = 50;
    private int progress1 = 0;
    private int sliderPos2 = 50;
    private int progress2 = 0;
    private int sliderPos3 = 50;
    private int progress3 = 0;
    private int sliderPos4 = 50;
    private int progress4 = 0;
    private int sliderPos5 = 50;
    private int progress5 = 0;
    /**
     * Ticks a slot needs to hatch; saveAdditional doesn't write it, so a reloaded entity starts
     * again at 1500.
     */
    private int maxProgress = 1500;
    /**
     * Chooses both the soil tick accepts (moss or sand) and which animal types may incubate.
     */
    private boolean terrestialMode = true;

    /**
     * Size of the item handler; tick and incubateSlot read only slots 0 to 5.
     */
    public static int SLOT_COUNT = 9;


    public SmallIncubatorBE(BlockPos pPos, BlockState pBlockState) {
        super((BlockEntityType) NWBlockEntities.SMALL_INCUBATOR.get(), pPos, pBlockState);
        // Reads of unknown indices give 0 and writes to them are ignored; getCount of 6 bounds the
        // indices the menu syncs.
        this.data = new ContainerData() {
            @Override
            public int get(int index) {
                return switch (index) {
                    case 0 -> SmallIncubatorBE.this.progress1;
                    case 1 -> SmallIncubatorBE.this.progress2;
                    case 2 -> SmallIncubatorBE.this.progress3;
                    case 3 -> SmallIncubatorBE.this.progress4;
                    case 4 -> SmallIncubatorBE.this.progress5;
                    case 5 -> SmallIncubatorBE.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void set(int index, int value) {
                switch (index) {
                    case 0 -> SmallIncubatorBE.this.progress1 = value;
                    case 1 -> SmallIncubatorBE.this.progress2 = value;
                    case 2 -> SmallIncubatorBE.this.progress3 = value;
                    case 3 -> SmallIncubatorBE.this.progress4 = value;
                    case 4 -> SmallIncubatorBE.this.progress5 = value;
                    case 5 -> SmallIncubatorBE.this.maxProgress = value;
                }
            }

            @Override
            public int getCount() {
                return 6;
            }
        };
    }

    /**
     * Copies every slot, including ones tick never reads, into a temporary container so vanilla
     * can scatter them at this position; with no level nothing is dropped.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(items.getSlots());
        for (int i = 0; i < items.getSlots(); i++) {
            inventory.setItem(i, items.getStackInSlot(i));
        }
        if( level != null )
            Containers.dropContents(this.level, this.worldPosition, inventory);
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Progress and slider for a slot are restored only when that slot's progress key exists;
        // otherwise the field defaults stay (50 and 0).
        if (pTag.contains("newworld.progress1")) {
            this.progress1 = pTag.getInt("newworld.progress1");
            this.sliderPos1 = pTag.getInt("newworld.sliderpos1");
        }
        if (pTag.contains("newworld.progress2")) {
            this.progress2 = pTag.getInt("newworld.progress2");
            this.sliderPos2 = pTag.getInt("newworld.sliderpos2");
        }
        if (pTag.contains("newworld.progress3")) {
            this.progress3 = pTag.getInt("newworld.progress3");
            this.sliderPos3 = pTag.getInt("newworld.sliderpos3");
        }
        if (pTag.contains("newworld.progress4")) {
            this.progress4 = pTag.getInt("newworld.progress4");
            this.sliderPos4 = pTag.getInt("newworld.sliderpos4");
        }
        if (pTag.contains("newworld.progress5")) {
            this.progress5 = pTag.getInt("newworld.progress5");
            this.sliderPos5 = pTag.getInt("newworld.sliderpos5");
        }
        if (pTag.contains("newworld.inventory"))
            items.deserializeNBT(pRegistries, pTag.getCompound("newworld.inventory"));
        if (pTag.contains("newworld.terrestial"))
            this.terrestialMode = pTag.getBoolean("newworld.terrestial");
        // Base data is loaded after the machine fields, which don't depend on it.
        super.loadAdditional(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Keys here must match the ones loadAdditional reads, or saved state is lost on reload.
        pTag.put("newworld.inventory", items.serializeNBT(pRegistries));
        pTag.putInt("newworld.sliderpos1", sliderPos1);
        pTag.putInt("newworld.progress1", progress1);
        pTag.putInt("newworld.sliderpos2", sliderPos2);
        pTag.putInt("newworld.progress2", progress2);
        pTag.putInt("newworld.sliderpos3", sliderPos3);
        pTag.putInt("newworld.progress3", progress3);
        pTag.putInt("newworld.sliderpos4", sliderPos4);
        pTag.putInt("newworld.progress4", progress4);
        pTag.putInt("newworld.sliderpos5", sliderPos5);
        pTag.putInt("newworld.progress5", progress5);
        pTag.putBoolean("newworld.terrestial", terrestialMode);
        super.saveAdditional(pTag, pRegistries);
    }

    /**
     * Machine logic runs only on the server; setChanged is still called every tick on both sides,
     * which also persists slider and mode changes made through the setters.
     */
    public void tick(Level level, SmallIncubatorBE entity) {
        if (!level.isClientSide) {
            Item requiredItem;
            // The mode decides the soil: moss in terrestrial mode, sand otherwise.
            if (entity.terrestialMode)
                requiredItem = Items.MOSS_BLOCK;
            else
                requiredItem = Items.SAND;
            ItemStack soilSlot = this.items.getStackInSlot(0);
            if (soilSlot.is(requiredItem)) {
                // Each running slot claims one soil. Example with 2 moss: slot 1 runs (usingSlots
                // 1), slot 2 needs 2 and runs (usingSlots 2), slot 3 needs 3 and fails. The &&
                // then skips incubateSlot for slots 3 to 5, so their progress stays frozen rather
                // than reset.
                int soilCount = soilSlot.getCount();
                int usingSlots = 0;
                if (incubateSlot(entity, 1, sliderPos1)) usingSlots++;
                if (soilCount >= (1+usingSlots) && incubateSlot(entity, 2, sliderPos2)) usingSlots++;
                if (soilCount >= (1+usingSlots) && incubateSlot(entity, 3, sliderPos3)) usingSlots++;
                if (soilCount >= (1+usingSlots) && incubateSlot(entity, 4, sliderPos4)) usingSlots++;
                if (soilCount >= (1+usingSlots) && incubateSlot(entity, 5, sliderPos5)) usingSlots++;
            } else {
                // Wrong or missing soil clears all five counters, so eggs restart from zero once
                // soil returns.
                entity.progress1 = 0;
                entity.progress2 = 0;
                entity.progress3 = 0;
                entity.progress4 = 0;
                entity.progress5 = 0;
            }
        }
        entity.setChanged();
    }

    /**
     * Returns true when slot i holds an egg-type DNA item whose animal fits the current mode,
     * after either advancing that slot's counter or hatching it; the caller counts true results
     * against the soil. A non-fitting slot gets its counter set to 0 and returns false.
     */
    private boolean incubateSlot(SmallIncubatorBE entity, int i, int sliderPos) {
        ItemStack egg = this.items.getStackInSlot(i);
        NWAnimal<?> animal = null;
        if (egg.getItem() instanceof DNAItem dnaItem) {
            // DNA items whose type isn't "egg" (compared ignoring case) can't incubate, so the
            // slot's counter is cleared.
            if (!dnaItem.getDnaType().equalsIgnoreCase("egg")) {
                switch (i) {
                    case 1:
                        entity.progress1 = 0;
                        break;
                    case 2:
                        entity.progress2 = 0;
                        break;
                    case 3:
                        entity.progress3 = 0;
                        break;
                    case 4:
                        entity.progress4 = 0;
                        break;
                    case 5:
                        entity.progress5 = 0;
                        break;
                }
                return false;
            }
            animal = dnaItem.getExtinct();
        } else {
            // Any non-DNA stack, empty included, clears the slot's counter; animal stays null and
            // the check below returns false.
            switch (i) {
                case 1:
                    entity.progress1 = 0;
                    break;
                case 2:
                    entity.progress2 = 0;
                    break;
                case 3:
                    entity.progress3 = 0;
                    break;
                case 4:
                    entity.progress4 = 0;
                    break;
                case 5:
                    entity.progress5 = 0;
                    break;
            }
        }
        if (animal == null) return false;
        // Aquatic animals need the non-terrestrial (sand) mode.
        if (animal.getAnimalAttributes().getType() == Type.AQUATIC && entity.isTerrestialMode()) {
            switch (i) {
                case 1:
                    entity.progress1 = 0;
                    break;
                case 2:
                    entity.progress2 = 0;
                    break;
                case 3:
                    entity.progress3 = 0;
                    break;
                case 4:
                    entity.progress4 = 0;
                    break;
                case 5:
                    entity.progress5 = 0;
                    break;
            }
            return false;
        }
        // Every other type needs terrestrial (moss) mode, so each egg fits exactly one mode.
        if (animal.getAnimalAttributes().getType() != Type.AQUATIC && !entity.isTerrestialMode()) {
            switch (i) {
                case 1:
                    entity.progress1 = 0;
                    break;
                case 2:
                    entity.progress2 = 0;
                    break;
                case 3:
                    entity.progress3 = 0;
                    break;
                case 4:
                    entity.progress4 = 0;
                    break;
                case 5:
                    entity.progress5 = 0;
                    break;
            }
            return false;
        }
        // Picks the counter for slot i; the default of 0 covers indices outside 1 to 5.
        int curProgress = switch (i) {
            case 1 -> entity.progress1;
            case 2 -> entity.progress2;
            case 3 -> entity.progress3;
            case 4 -> entity.progress4;
            case 5 -> entity.progress5;
            default -> 0;
        };
        // The increment comes before the compare, so from 0 with maxProgress 1500 the slot hatches
        // on its 1500th running tick (1499 becomes 1500, and 1500 >= 1500).
        curProgress++;
        if (curProgress >= entity.maxProgress) {
            // The output starts as a default stack of the animal's hatched-egg item, and the egg's
            // data is copied onto it below.
            ItemStack stack = animal.getItems().getHatchedEgg().get().getDefaultInstance();
            // -1 marks "no variant"; a variant also goes into custom model data so the item model
            // can tell variants apart.
            int entityVariant = egg.getOrDefault(DataComponentTypes.ENTITY_VARIANT, -1);
            if (entityVariant != -1) {
                stack.set(DataComponentTypes.ENTITY_VARIANT, entityVariant);
                stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(entityVariant));
            }
            // "none" is the default when the egg carries no DNA data, and that value isn't copied.
            String dnaData = egg.getOrDefault(DataComponentTypes.DNA_DATA, "none");
            if (!dnaData.equalsIgnoreCase("none")) {
                stack.set(DataComponentTypes.DNA_DATA, dnaData);
            }
            String grindingData = egg.getOrDefault(DataComponentTypes.GRINDING_DATA, "none");
            if (!grindingData.equalsIgnoreCase("none")) {
                stack.set(DataComponentTypes.GRINDING_DATA, grindingData);
            }
            // Slider positions in the middle range leave the hatchling's sex unset
            if (!(sliderPos < 25) && !(sliderPos > 75)) {
            } else {
                // Only the ends of the slider set the sex: 80 gives MALE true, 10 gives MALE
                // false.
                stack.set(DataComponentTypes.MALE, sliderPos > 75);
            }
            // Setting the stack through the handler fires onContentsChanged, which marks the
            // entity dirty and sends a block update.
            this.items.setStackInSlot(i, stack);
            ItemStack soil = this.items.getStackInSlot(0);
            // Uses up one soil per hatch; the last one becomes an empty stack.
            if (soil.getCount() > 1) {
                soil.shrink(1);
            } else {
                soil = Items.AIR.getDefaultInstance();
            }
            // The soil stack is written back through the handler so the shrink also fires the
            // change notification.
            this.items.setStackInSlot(0, soil);
            // The counter restarts at 0 for whatever now sits in the slot; the hatched-egg item
            // passes the next tick's check only if it is itself an egg-type DNA item.
            switch (i) {
                case 1:
                    entity.progress1 = 0;
                    break;
                case 2:
                    entity.progress2 = 0;
                    break;
                case 3:
                    entity.progress3 = 0;
                    break;
                case 4:
                    entity.progress4 = 0;
                    break;
                case 5:
                    entity.progress5 = 0;
                    break;
            }
        } else {
            switch (i) {
                case 1:
                    entity.progress1 = curProgress;
                    break;
                case 2:
                    entity.progress2 = curProgress;
                    break;
                case 3:
                    entity.progress3 = curProgress;
                    break;
                case 4:
                    entity.progress4 = curProgress;
                    break;
                case 5:
                    entity.progress5 = curProgress;
                    break;
            }
        }
        // A hatch also returns true, so that slot still claims its soil for this tick's gating.
        return true;
    }

    @Nonnull
    private ItemStackHandler createItemHandler() {
        // Each slot change marks the entity dirty and, once a level exists, sends a block update
        // with an unchanged state so clients get the new stacks.
        return new ItemStackHandler(SLOT_COUNT) {
            @Override
            protected void onContentsChanged(int slot) {
                SmallIncubatorBE.this.setChanged();
                if (SmallIncubatorBE.this.level != null) {
                    SmallIncubatorBE.this.level.sendBlockUpdated(
                            SmallIncubatorBE.this.worldPosition,
                            SmallIncubatorBE.this.getBlockState(),
                            SmallIncubatorBE.this.getBlockState(),
                            3
                    );
                }
            }
        };
    }

    /**
     * Gives out the same handler as the lazy field.
     */
    public IItemHandler getItemHandler() {
        return this.itemHandler.get();
    }

    @Override
    public @NotNull Component getDisplayName() {
        // Component.literal shows the string as written rather than looking it up as a translation
        // key.
        return Component.literal("newworld.smallincubator");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        // The menu gets this entity and the shared ContainerData, so its progress values follow
        // the live fields.
        return new SmallIncubatorMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    /**
     * No animation controllers are registered, so GeckoLib runs no animations for this block.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Slider setters only store the value; tick's setChanged persists it, and incubateSlot reads
     * it when a slot hatches.
     */
    public void setSliderPos1(int sliderPos1) {
        this.sliderPos1 = sliderPos1;
    }

    public int getSliderPos1() {
        return this.sliderPos1;
    }

    public void setSliderPos2(int sliderPos2) {
        this.sliderPos2 = sliderPos2;
    }

    public int getSliderPos2() {
        return this.sliderPos2;
    }

    public void setSliderPos3(int sliderPos3) {
        this.sliderPos3 = sliderPos3;
    }

    public int getSliderPos3() {
        return this.sliderPos3;
    }

    public void setSliderPos4(int sliderPos4) {
        this.sliderPos4 = sliderPos4;
    }

    public int getSliderPos4() {
        return this.sliderPos4;
    }

    public void setSliderPos5(int sliderPos5) {
        this.sliderPos5 = sliderPos5;
    }

    public int getSliderPos5() {
        return this.sliderPos5;
    }

    public boolean isTerrestialMode() {
        return terrestialMode;
    }

    /**
     * The mode takes effect on the next server tick, where eggs that don't fit it have their
     * progress cleared.
     */
    public void setTerrestialMode(boolean terrestialMode) {
        this.terrestialMode = terrestialMode;
    }

    public static class SyncIncubatorPacket {
        /**
         * Runs on the client's main thread through enqueueWork, and reads the packet's progress
         * field as a mode flag: 1 means terrestrial and any other value means not.
         */
        public static void handleClient(UpdateMachinePacket updateCentrifugePacket, IPayloadContext iPayloadContext) {
            iPayloadContext.enqueueWork(() -> {
                BlockEntity blockEntityAtPos = ClientUtil.getLevel().getBlockEntity(updateCentrifugePacket.pos());
                // Packets for positions with no incubator, or some other block entity, are
                // ignored.
                if (blockEntityAtPos instanceof SmallIncubatorBE blockEntity)
                    blockEntity.terrestialMode = updateCentrifugePacket.progress() == 1;
            });
        }
    }
}
