/*
 * Joins the grinder's thirteen handler slots with the player inventory. Each menu built adds one
 * to its block entity's playerCount and removed takes it off again, so the count follows open
 * menus on whichever side the menu exists. The client reads the block position from the buffer and
 * gets its progress pair from the server through the data slots. getScaledProgress turns that pair
 * into a sprite height for the screen.
 */
package jp.synobex.server.menu.machine;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.GrinderBE;
import jp.synobex.server.menu.NWMenus;
import jp.synobex.server.tags.NWTags;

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

/**
 * Menu for the grinder: a row of six input slots above, the progress arrow in the middle and a
 * row of seven output slots below.
 */
public class GrinderMenu extends AbstractMachineMenu {
    public final GrinderBE blockEntity;
    private final Level level;
    private final ContainerData data;

    public GrinderMenu(int pContainerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        // Client-side constructor with 2 synced values: 0 progress, 1 max progress.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(2));
    }

    public GrinderMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(NWMenus.GRINDER.get(), pContainerId);
        checkContainerSize(inv, 13);
        blockEntity = ((GrinderBE) entity);
        this.level = inv.player.level();
        this.data = data;

        // Machine slots 0 to 12 must precede the 36 player slots for
        // AbstractMachineMenu.quickMoveStack.
        addSlots(blockEntity.getItemHandler());
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        addDataSlots(data);
        // Counts viewers for the open animation; paired with the decrement in removed.
        blockEntity.playerCount++;
    }

    @Override
    public void removed(@NotNull Player pPlayer) {
        // Runs when the menu closes on either side; it must run once for each construction or
        // playerCount stays raised.
        blockEntity.playerCount--;
        super.removed(pPlayer);
    }

    public boolean isGrinding() {
        return data.get(0) > 0;
    }

    public int getScaledProgress() {
        int progress = data.get(0);
        int maxProgress = data.get(1);
        int progressArrowSize = 21; // height of the progress sprite in pixels

        // Progress 100 of 200 gives 100 * 21 / 200 = 2100 / 200 = 10 pixels, with any remainder
        // dropped; with no max or no progress the sprite stays empty.
        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    private void addSlots(IItemHandler container) {
        // Slots 0 to 5 take only grindable items.
        for (int i = 0; i < 6; ++i) {
            // The inputs sit in one row at y 10, with handler slot i at x 35 + 18i, from 35 to
            // 125.
            addSlot(new SlotItemHandler(container, i, 35 + i * 18, 10) {
                @Override
                public boolean mayPlace(@NotNull ItemStack stack) {
                    return stack.is(NWTags.GRINDABLE);
                }
            });
        }
        // Slots 6 to 12 are output only.
        for (int i = 0; i < 7; ++i) {
            // The outputs run from handler slot 6 at x 26 to slot 12 at x 134, at y 54. Both rows
            // span to a centre of 88: the inputs cover 35 to 141 and the outputs 26 to 150.
            addSlot(new SlotItemHandler(container, 6 + i, 26 + i * 18, 54) {
                @Override
                public boolean mayPlace(@NotNull ItemStack stack) {
                    return false;
                }
            });
        }
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        // The block at the position must still be the grinder and the player within reach, or the
        // menu closes.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()),
                pPlayer, NWBlocks.GRINDER.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar indexes 0 to 8 sit in one row at y 142, below the main inventory, which ends
            // at y 120.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
