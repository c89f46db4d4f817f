/*
 * Pairs the synthesizer's item handler with the player inventory in one menu. The server passes
 * the block entity and its live ContainerData. The client builds the same layout from the block
 * position in the buffer and a blank two-value data, which addDataSlots then fills from the
 * server. The screen reads progress through isSynthesizing and getScaledProgress, and stillValid
 * closes the menu once the player leaves the block.
 */
package jp.synobex.server.menu.machine;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.DNASynthesizerBE;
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

/**
 * Menu for the DNA synthesizer: a pen drive, a water test tube and an empty test tube in, one DNA
 * sample out.
 */
public class DNASynthesizerMenu extends AbstractMachineMenu {
    public final DNASynthesizerBE blockEntity;
    private final Level level;
    private final ContainerData data;

    public DNASynthesizerMenu(int pContainerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        // Client-side constructor with 2 synced values: 0 progress, 1 max progress.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(2));
    }

    /**
     * entity must be a DNASynthesizerBE; the cast throws for any other block entity.
     */
    public DNASynthesizerMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(NWMenus.DNA_SYNTHESIZER.get(), pContainerId);
        checkContainerSize(inv, 4);
        blockEntity = ((DNASynthesizerBE) entity);
        this.level = inv.player.level();
        this.data = data;

        // The order of these calls sets the menu indexes: 0 to 3 for the machine, 4 to 30 for the
        // main inventory and 31 to 39 for the hotbar.
        addSlots(blockEntity.getItemHandler());
        addPlayerInventory(inv);
        addPlayerHotbar(inv);
        addDataSlots(data);
    }

    public boolean isSynthesizing() {
        return data.get(0) > 0;
    }

    /**
     * Multiplies before dividing so integer division loses little: progress 50 of 200 gives 50 *
     * 24 / 200 = 6 pixels. A zero max returns 0 instead of dividing by zero.
     */
    public int getScaledProgress() {
        int progress = data.get(0);
        int maxProgress = data.get(1);
        int progressArrowSize = 24; // width of the progress arrow in pixels

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    /**
     * Only the first four of the machine's slots are used, so only they get menu slots.
     */
    private void addSlots(IItemHandler container) {
        // Slot 0 takes the pen drive of an extinct animal.
        addSlot(new SlotItemHandler(container, 0, 44, 17) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // Accepts only DNA items whose type string is "drive".
                return stack.getItem() instanceof DNAItem item && item.getDnaType().equals("drive");
            }
        });
        addSlot(new SlotItemHandler(container, 1, 44, 35) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(NWItems.WATER_TEST_TUBE);
            }
        });
        addSlot(new SlotItemHandler(container, 2, 44, 53) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(NWItems.EMPTY_TEST_TUBE);
            }
        });
        // Slot 3 is output only.
        addSlot(new SlotItemHandler(container, 3, 116, 35) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }
        });
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        // Keeps the menu open only while the block at the position is still the DNA synthesizer
        // and the player is close enough to reach it.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()),
                pPlayer, NWBlocks.DNA_SYNTHESIZER.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Covers inventory indexes 9 to 35 row by row from the top, 18 pixels apart: row 0
                // column 0 is index 9 at (8, 84), and row 2 column 8 is index 35 at (152, 120).
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
