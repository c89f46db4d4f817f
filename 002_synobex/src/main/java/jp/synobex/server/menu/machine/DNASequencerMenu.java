/*
 * Builds the container menu for the DNA sequencer, which has nine machine slots in three columns
 * of three. The left column takes empty pen drives, the middle column takes samples carrying
 * grinding data, and the right column is output only; the player inventory and hotbar follow. As
 * in the other machine menus, the client constructor looks up the block entity from a packet
 * position and uses four blank data values, while the server passes its own. Data indices 0 to 2
 * serve as per-slot activity values read by isSequencingSlot, and index 3 is the maximum that
 * getScaledProgress divides by when sizing a 31-pixel bar.
 */
package jp.synobex.server.menu.machine;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.DNASequencerBE;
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

public class DNASequencerMenu extends AbstractMachineMenu {
    public final DNASequencerBE blockEntity;
    private final Level level;
    private final ContainerData data;

    public DNASequencerMenu(int pContainerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        // The entity at the read position must be a DNASequencerBE, since the other constructor
        // casts it.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(4));
    }

    public DNASequencerMenu(int pContainerId, Inventory inv,  BlockEntity entity, ContainerData data) {
        super(NWMenus.DNA_SEQUENCER.get(), pContainerId);
        checkContainerSize(inv, 13);
        blockEntity = ((DNASequencerBE) entity);
        this.level = inv.player.level();
        this.data = data;

        // Machine slots take menu indices 0–8, inventory rows 9–35 and the hotbar 36–44.
        addSlots(blockEntity.getItemHandler());
        addPlayerInventory(inv);
        addPlayerHotbar(inv);
        addDataSlots(data);
    }

    /**
     * The argument is used directly as a data index; on the client the data has four values, so
     * only 0 to 3 lie within it, and index 3 is the progress maximum.
     */
    public boolean isSequencingSlot(int slot) {
        return this.data.get(slot) > 0;
    }

    /**
     * For example, progress 40 with max 120 gives 40*31/120 = 1240/120 = 10 pixels in integer
     * division; a zero progress or maximum returns 0 and avoids dividing by zero.
     */
    public int getScaledProgress(int progressId) {
        int progress = this.data.get(progressId);
        int maxProgress = this.data.get(3);
        int progressArrowSize = 31; // size of the progress bar in pixels

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    private void  addSlots(IItemHandler container) {
        // The first column at x 38 holds three drive slots at y 12, 34 and 56, and each accepts
        // only an empty pen drive.
        this.addSlot(new SlotItemHandler(container,0,38,12){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(NWItems.EMPTY_PEN_DRIVE);
            }
        });
        this.addSlot(new SlotItemHandler(container,1,38,34){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(NWItems.EMPTY_PEN_DRIVE);
            }
        });
        this.addSlot(new SlotItemHandler(container,2,38,56){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(NWItems.EMPTY_PEN_DRIVE);
            }
        });
        this.addSlot(new SlotItemHandler(container,3,63,12){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // Because && binds tighter than ||, both an animal test tube and a DNAItem must
                // carry grinding data to be placed.
                return stack.is(NWItems.TEST_TUBE_ANIMAL) && stack.has(DataComponentTypes.GRINDING_DATA)
                        || stack.getItem() instanceof DNAItem && stack.has(DataComponentTypes.GRINDING_DATA);
            }
        });
        this.addSlot(new SlotItemHandler(container,4,63,34){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(NWItems.TEST_TUBE_ANIMAL) && stack.has(DataComponentTypes.GRINDING_DATA)
                        || stack.getItem() instanceof DNAItem && stack.has(DataComponentTypes.GRINDING_DATA);
            }
        });
        this.addSlot(new SlotItemHandler(container,5,63,56){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(NWItems.TEST_TUBE_ANIMAL) && stack.has(DataComponentTypes.GRINDING_DATA)
                        || stack.getItem() instanceof DNAItem && stack.has(DataComponentTypes.GRINDING_DATA);
            }
        });
        // The third column at x 122 is output: players cannot place into these slots, though the
        // machine can still fill them through its handler.
        this.addSlot(new SlotItemHandler(container,6,122,12){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }
        });
        this.addSlot(new SlotItemHandler(container,7,122,34){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }
        });
        this.addSlot(new SlotItemHandler(container,8,122,56){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }
        });
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        // The menu closes once the block at the entity's position is no longer the DNA sequencer
        // or the player leaves reach.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()),
                pPlayer, NWBlocks.DNA_SEQUENCER.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // The index l + i*9 + 9 maps the three rows to inventory indices 9–35, skipping
                // the hotbar; the rows start at y 84, 18 pixels apart.
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // The hotbar takes inventory indices 0–8 at y 142.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
