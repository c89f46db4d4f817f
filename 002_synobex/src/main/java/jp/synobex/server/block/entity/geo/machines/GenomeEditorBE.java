/*
 * Holds a genome editor machine's nine-slot inventory and three progress counters plus a maximum,
 * which the menu reads and writes through a four-entry ContainerData. Inventory and the three
 * counters are saved to and restored from NBT under matching keys. handleServer applies an
 * UpdateGenome payload on the server. It checks the sender, the block entity at the payload
 * position and the first two slots, then writes the requested variant onto the stack in slot 0 and
 * uses up one item from slot 1.
 */
package jp.synobex.server.block.entity.geo.machines;

import javax.annotation.Nonnull;

import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.entityblock.machine.GenomeModificationServer;
import jp.synobex.server.event.payload.machine.UpdateGenome;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.menu.machine.GenomeEditorMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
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

public class GenomeEditorBE extends BlockEntity implements MenuProvider, GeoBlockEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    private final ContainerData data;
    private final ItemStackHandler items = createItemHandler();
    private final Lazy<IItemHandler> itemHandler = Lazy.of(() -> items);
    private int progress1 = 0;
    private int progress2 = 0;
    private int progress3 = 0;
    /**
     * Exposed at index 3 of data; it is not written to NBT, so every load starts again at 100.
     */
    private int maxProgress = 100;
    public static int SLOT_COUNT = 9;

    public GenomeEditorBE(BlockPos pPos, BlockState pBlockState) {
        super(NWBlockEntities.GENOME_EDITOR.get(), pPos, pBlockState);
        this.data = new ContainerData() {
            public int get(int index) {
                // Indexes 0 to 2 map to progress1 to progress3 and index 3 to maxProgress,
                // matching getCount of 4; other indexes read 0 and set ignores them.
                return switch (index) {
                    case 0 -> progress1;
                    case 1 -> progress2;
                    case 2 -> progress3;
                    case 3 -> maxProgress;
                    default -> 0;
                };
            }

            public void set(int index, int value) {
                switch (index) {
                    case 0 -> progress1 = value;
                    case 1 -> progress2 = value;
                    case 2 -> progress3 = value;
                    case 3 -> maxProgress = value;
                }
            }

            public int getCount() {
                return 4;
            }
        };
    }

    /**
     * Copies every slot into a temporary SimpleContainer for Containers.dropContents, which spawns
     * the stacks at this block's position; with no level nothing is dropped.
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
        // Each key is checked first, so a tag lacking a counter leaves it at 0 and a tag lacking
        // the inventory leaves the slots empty.
        if (pTag.contains("newworld.centrifuge.progress1")) {
            progress1 = pTag.getInt("newworld.centrifuge.progress1");
        }
        if (pTag.contains("newworld.centrifuge.progress2")) {
            progress2 = pTag.getInt("newworld.centrifuge.progress2");
        }
        if (pTag.contains("newworld.centrifuge.progress3")) {
            progress3 = pTag.getInt("newworld.centrifuge.progress3");
        }
        if (pTag.contains("newworld.centrifuge.inventory")) {
            items.deserializeNBT(pRegistries, pTag.getCompound("newworld.centrifuge.inventory"));
        }
        super.loadAdditional(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        // Writes the inventory and all three counters under the keys loadAdditional reads;
        // maxProgress is not stored.
        pTag.put("newworld.centrifuge.inventory", items.serializeNBT(pRegistries));
        pTag.putInt("newworld.centrifuge.progress1", progress1);
        pTag.putInt("newworld.centrifuge.progress2", progress2);
        pTag.putInt("newworld.centrifuge.progress3", progress3);
        super.saveAdditional(pTag, pRegistries);
    }

    public void tick(Level level, GenomeEditorBE entity) {
        if (GenomeModificationServer.isOnline(entity.getBlockState(), level, entity.getBlockPos())){
        }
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
                if (GenomeEditorBE.this.level != null) {
                    GenomeEditorBE.this.level.sendBlockUpdated(GenomeEditorBE.this.worldPosition, GenomeEditorBE.this.getBlockState(), GenomeEditorBE.this.getBlockState(), 3);
                }
            }
        };
    }

    public IItemHandler getItemHandler() {
        return this.itemHandler.get();
    }

    @Override
    public @NotNull Component getDisplayName() {
        return Component.literal("newworld.genomeeditor");
    }

    /**
     * The menu receives this block entity and the shared data, so it can read the three counters
     * and maxProgress by index.
     */
    @Override
    public @Nullable AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new GenomeEditorMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
    /**
     * Handles an UpdateGenome payload; enqueueWork runs the edit on the main server thread, where
     * block entities and their slots are read and changed.
     */
    public static void handleServer(final UpdateGenome data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // Only a ServerPlayer sender is handled; anything else makes this a no-op.
            if (context.player() instanceof ServerPlayer player) {
                ServerLevel level = (ServerLevel) player.level();
                BlockEntity entity = level.getBlockEntity(data.pos());
                // Because the position comes from the payload, the block there must be a
                // GenomeEditorBE that stillValidBlockEntity accepts for this player. Slot 0 (the
                // stack to edit) and slot 1 (the item used up) must both be non-empty; otherwise
                // nothing changes.
                if (entity instanceof GenomeEditorBE blockEntity && Container.stillValidBlockEntity(blockEntity, player)
                        && !blockEntity.items.getStackInSlot(0).isEmpty() && !blockEntity.items.getStackInSlot(1).isEmpty()){
                    ItemStack stack = blockEntity.items.getStackInSlot(0);
                    // newData is written both as ENTITY_VARIANT and as CustomModelData, e.g.
                    // newData 4 gives variant 4 and model data 4, the same pair the DNA
                    // synthesizer writes.
                    stack.set(DataComponentTypes.ENTITY_VARIANT, data.newData());
                    stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(data.newData()));
                    // Putting the same stack back through setStackInSlot runs onContentsChanged,
                    // which marks the block entity dirty and sends a block update; the shrink
                    // below changes slot 1's stack in place.
                    blockEntity.items.setStackInSlot(0, stack);
                    blockEntity.items.getStackInSlot(1).shrink(1);
                }
            }
        });
    }
}
