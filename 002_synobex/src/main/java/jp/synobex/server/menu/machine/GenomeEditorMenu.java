/*
 * Builds the container menu for the genome editor. Which slots it holds depends on whether
 * GenomeModificationServer reports the block online at construction. When it is online, the menu
 * gets a DNA drive slot, a pigment tube slot, the player inventory and the hotbar. When it is
 * offline, none of these are added and only the four data values are registered. The getters read
 * the animal and variant from the drive in slot 0, and shouldInitialize checks the tube in slot 1.
 */
package jp.synobex.server.menu.machine;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.GenomeEditorBE;
import jp.synobex.server.block.obj.entityblock.machine.GenomeModificationServer;
import jp.synobex.server.entity.objects.enums.NWEntityVariant;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.obj.entity.dna.DNAItem;
import jp.synobex.server.menu.NWMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class GenomeEditorMenu extends AbstractMachineMenu {
    public final GenomeEditorBE blockEntity;
    private final Level level;
    private final ContainerData data;

    public GenomeEditorMenu(int pContainerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        // The entity at the read position must be a GenomeEditorBE, since the other constructor
        // casts it.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(4));
    }

    public GenomeEditorMenu(int pContainerId, Inventory inv,  BlockEntity entity, ContainerData data) {
        super(NWMenus.GENOME_EDITOR.get(), pContainerId);
        checkContainerSize(inv, 13);
        blockEntity = ((GenomeEditorBE) entity);
        this.level = inv.player.level();
        this.data = data;

        addSlots(blockEntity.getItemHandler());
        addPlayerInventory(inv);
        addPlayerHotbar(inv);
        // Data values are registered even in the offline layout, so progress still syncs with no
        // slots present.
        addDataSlots(data);
    }

    public boolean isComputing() {
        return this.data.get(0) > 0;
    }

    /**
     * Index 3 is the maximum. For example, progress 15 with max 60 gives 15*31/60 = 465/60 = 7
     * pixels; a zero on either side returns 0.
     */
    public int getScaledProgress(int progressId) {
        int progress = this.data.get(progressId);
        int maxProgress = this.data.get(3);
        int progressArrowSize = 31; // size of the progress bar in pixels

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    private void addSlots(IItemHandler container) {
        // Offline at construction means returning before any slot is added; together with the same
        // guard in the inventory and hotbar methods, the menu ends up with either 2 + 27 + 9 = 38
        // slots or none.
        if (!GenomeModificationServer.isOnline(blockEntity.getBlockState(), level,blockEntity.getBlockPos())) return;
        this.addSlot(new SlotItemHandler(container,0,40,9){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // Accepts only a DNAItem whose DNA type is "drive" and that carries DNA data;
                // other DNA items and other items are refused.
                if (stack.getItem() instanceof DNAItem i && i.getDnaType().equals("drive")) {
                    return stack.get(DataComponentTypes.DNA_DATA) != null;
                }
                return false;
            }
        });
        this.addSlot(new SlotItemHandler(container,1,106,9){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // The second slot takes a melanin or luciferin test tube.
                return stack.is(NWItems.TEST_TUBE_MELANIN) || stack.is(NWItems.TEST_TUBE_LUCIFERIN);
            }
        });
    }

    public NWAnimal<?> getAnimalFromSlot() {
        // This reads slot 0, so it must only be called on a menu built with slots; with the
        // offline layout there is no slot 0.
        if (this.getSlot(0).getItem().getItem() instanceof DNAItem i) {
            return i.getExtinct();
        } else {
            return null;
        }
    }

    public NWEntityVariant getPatternFromSlot() {
        ItemStack _i = this.getSlot(0).getItem();
        if (_i.getItem() instanceof DNAItem i) {
            // The variant id comes from the stack's ENTITY_VARIANT component and falls back to 0
            // when the component is absent.
            return NWEntityVariants.getVariantFromID(_i.getOrDefault(DataComponentTypes.ENTITY_VARIANT,0));
        } else {
            return null;
        }
    }
    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        // Checked on every validity tick: when the online state no longer matches the slots the
        // menu was built with, the menu closes so both sides build it again when it is reopened.
        if (!GenomeModificationServer.isOnline(blockEntity.getBlockState(), level,blockEntity.getBlockPos())) {
            if (slots.size() != 0) {
                return false;
            }
        } else {
            if (slots.size() == 0) {
                return false;
            }
        }
        // Once the layout matches the online state, the usual check applies: the block must still
        // be the genome editor and the player within reach.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()),
                pPlayer, NWBlocks.GENOMEEDITOR.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        if (!GenomeModificationServer.isOnline(blockEntity.getBlockState(), level,blockEntity.getBlockPos())) return;

        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Inventory rows use indices 9–35 at y 84, 102 and 120.
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        if (!GenomeModificationServer.isOnline(blockEntity.getBlockState(), level,blockEntity.getBlockPos())) return;

        for (int i = 0; i < 9; ++i) {
            // The hotbar uses indices 0–8 at y 142.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    public boolean shouldInitialize() {
        // True when slot 1 holds either accepted tube; like the getters, it needs the online
        // layout for slot 1 to exist.
        return this.getSlot(1).getItem().is(NWItems.TEST_TUBE_MELANIN) || this.getSlot(1).getItem().is(NWItems.TEST_TUBE_LUCIFERIN);
    }
}
