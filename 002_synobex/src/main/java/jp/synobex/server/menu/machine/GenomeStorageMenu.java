/*
 * Builds the container menu for the genome storage machine: one drive slot from the block entity's
 * item handler, the player's 27 inventory slots and 9 hotbar slots, and four synced data values.
 * Each of these slot groups is added only when GenomeStorageServer.isOnline is true for the block,
 * so an offline machine gets a menu with no slots at all. stillValid repeats that online check
 * against the current slot count and closes the menu when the two disagree. Data index 0 marks
 * computing and index 3 holds the maximum progress used for scaling.
 */
package jp.synobex.server.menu.machine;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.GenomeStorageBE;
import jp.synobex.server.block.obj.entityblock.machine.GenomeStorageServer;
import jp.synobex.server.item.DataComponentTypes;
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

public class GenomeStorageMenu extends AbstractMachineMenu {
    public final GenomeStorageBE blockEntity;
    private final Level level;
    private final ContainerData data;

    public GenomeStorageMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        // Client-side path: reads the block position from the buffer, looks up the block entity in
        // the client level and starts from a blank 4-value data holder that the synced data slots
        // fill in.
        this(containerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(4));
    }

    public GenomeStorageMenu(int containerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(NWMenus.GENOME_STORAGE.get(), containerId);
        // Throws if the player inventory has fewer than 13 slots.
        checkContainerSize(inv, 13);
        // A block entity of another type fails here with ClassCastException; a null one passes the
        // cast but fails at the first getBlockState call in addSlots.
        blockEntity = (GenomeStorageBE) entity;
        this.level = inv.player.level();
        this.data = data;

        // The machine slot is added first, so when online it takes menu index 0 and the player
        // slots follow at 1 to 36.
        addSlots(((GenomeStorageBE) blockEntity).getItemHandler());

        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        addDataSlots(data);
    }

    public boolean isComputing() {
        // Any positive value at index 0 counts as computing; zero or negative means idle.
        return data.get(0) > 0;
    }

    public int getScaledProgress(int progressId) {
        int progress = this.data.get(progressId);
        int maxProgress = this.data.get(3);
        int progressArrowSize = 31;

        // Scales a progress value onto a 31-pixel bar with integer division, for example 50 of 100
        // gives 1550 / 100 = 15; a zero maximum returns 0 instead of dividing by zero.
        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    private void addSlots(IItemHandler container) {
        if(GenomeStorageServer.isOnline(blockEntity.getBlockState(),level,blockEntity.getBlockPos())){
            this.addSlot(new SlotItemHandler(container, 0, 155, 5) {
                @Override
                public boolean mayPlace(@NotNull ItemStack stack) {
                    // Accepts only a DNAItem whose type is exactly "drive" and that carries
                    // DNA_DATA; every other stack is refused.
                    if(stack.getItem() instanceof DNAItem item){
                        if(item.getDnaType().equals("drive")){
                            return stack.get(DataComponentTypes.DNA_DATA) != null;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Slot layout follows the online state. When the online state no longer matches the slots the
     * menu was built with, the menu closes so both sides build it again when it is reopened.
     */
    public boolean stillValid(@NotNull Player pPlayer) {
        if(!GenomeStorageServer.isOnline(blockEntity.getBlockState(),level,blockEntity.getBlockPos())) {
            if(this.slots.size() != 0) {
                return false;
            }
        }else {
            if(this.slots.size() == 0) {
                return false;
            }
        }
        // Once the slot layout matches the online state, falls back to the standard check that the
        // block at the position is still the genome storage block and the player is within reach.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()), pPlayer,
                NWBlocks.GENOMESTORAGE.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        if(GenomeStorageServer.isOnline(blockEntity.getBlockState(),level,blockEntity.getBlockPos())) {
            for (int i = 0; i < 3; ++i) {
                for (int l = 0; l < 9; ++l) {
                    // Index l + i * 9 + 9 skips hotbar indices 0 to 8, so row 1, column 2 maps to
                    // index 20, drawn at x 44, y 101.
                    this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 83 + i * 18));
                }
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        if(GenomeStorageServer.isOnline(blockEntity.getBlockState(),level,blockEntity.getBlockPos())) {
            for (int i = 0; i < 9; ++i) {
                // Hotbar indices 0 to 8 sit in one row at y 141, below the three inventory rows
                // that end at y 119.
                this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 141));
            }
        }
    }
}
