/*
 * Builds the container menu for the computer machine. On the client, the block entity is found
 * from a position read off the packet and paired with four blank data values. On the server, the
 * caller passes its own block entity and data. The constructor adds three machine slots from the
 * block entity's item handler, then the player inventory and hotbar, and finally registers the
 * data values so they sync. The query methods read those values: index 0 for computing, index 2
 * for copying, and index 1 as the shared maximum for progress bars.
 */
package jp.synobex.server.menu.machine;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.ComputerBE;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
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

public class ComputerMenu extends AbstractMachineMenu {
    public final ComputerBE blockEntity;
    private final Level level;
    private final ContainerData data;

    public ComputerMenu(int pContainerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        // Client path: the four values start blank and are filled by menu sync, and the entity at
        // the read position must be a ComputerBE because the other constructor casts it.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(4));
    }

    public ComputerMenu(int pContainerId, Inventory inv,  BlockEntity entity, ContainerData data) {
        super(NWMenus.COMPUTER.get(), pContainerId);
        // Throws if the given container holds fewer than 13 slots; the player inventory has more
        // than that, so the check passes.
        checkContainerSize(inv, 13);
        blockEntity = ((ComputerBE) entity);
        this.level = inv.player.level();
        this.data = data;

        // Slot order fixes menu indices: machine slots are 0–2, inventory rows 3–29, hotbar 30–38.
        addSlots(blockEntity.getItemHandler());
        addPlayerInventory(inv);
        addPlayerHotbar(inv);
        addDataSlots(data);
    }

    public boolean isComputing() {
        return this.data.get(0) > 0;
    }

    public boolean isCopying() {
        return this.data.get(2) > 0;
    }

    /**
     * The index of the progress value comes from the caller, but the maximum is always read from
     * index 1. For example, progress 50, max 200 and size 24 give 50*24/200 = 6 pixels, and a zero
     * on either side yields 0 instead of dividing by zero.
     */
    public int getScaledProgress(int _data, int progressSize) {
        int progress = this.data.get(_data);
        int maxProgress = this.data.get(1);
        int progressArrowSize = progressSize;

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    private void addSlots(IItemHandler container) {
        this.addSlot(new SlotItemHandler(container,0,45,14){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // The input accepts an unidentified pen drive only when it carries grinding data,
                // or any empty pen drive.
                return (stack.is(NWItems.UNIDENTIFIED_PEN_DRIVE) && stack.has(DataComponentTypes.GRINDING_DATA)) || stack.is(NWItems.EMPTY_PEN_DRIVE);
            }
        });
        this.addSlot(new SlotItemHandler(container,1,45,65){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // Slots 1 and 2 refuse player placement; mayPlace only limits the menu, so the
                // machine can still fill them through the item handler.
                return false;
            }
        });
        this.addSlot(new SlotItemHandler(container,2,109,34){
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }
        });
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        // The menu stays open only while the block at the entity's position is still the computer
        // block and the player is within reach of it.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()),
                pPlayer, NWBlocks.COMPUTER.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // The inventory index skips hotbar indices 0–8; row 1, column 2 is index 2+9+9 =
                // 20, drawn at x 44, y 124.
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 106 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // The hotbar uses inventory indices 0–8 and sits at y 164, below the three rows at
            // 106, 124 and 142.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 164));
        }
    }
}
