/*
 * Container menu for the artificial womb: six machine slots from its item handler, then the
 * player's inventory and hotbar, plus synced data values the screen draws as water, growth
 * progress and nutrient bars. The client constructor reads the block position from the opening
 * packet and uses a local seven-value array that addDataSlots keeps updated. The gestation sac and
 * DNA slots lock while growth progress is nonzero.
 */
package jp.synobex.server.menu.machine;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.ArtificialWombBE;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.obj.entity.dna.DNAItem;
import jp.synobex.server.menu.NWMenus;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class ArtificialWombMenu extends AbstractMachineMenu {

    public final ArtificialWombBE blockEntity;
    private final Level level;
    private final ContainerData data;

    public ArtificialWombMenu(int pContainerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        // Client-side entry that resolves the block entity at the position written by the opener.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(7));
    }

    public ArtificialWombMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(NWMenus.ARTIFICIAL_WOMB.get(), pContainerId);
        checkContainerSize(inv, 13);
        blockEntity = ((ArtificialWombBE) entity);
        this.level = inv.player.level();
        this.data = data;


        // Machine slots must come before the 36 player slots for the inherited shift-click ranges;
        // here player slots are 6 to 41.
        addSlots(blockEntity.getItemHandler());
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        addDataSlots(data);
    }

    public int getScaledProgress() {
        // Indices 2 and 3 hold growth progress and its maximum, and the result is an arrow width
        // out of 88 pixels; e.g. progress 50 of 200 gives 22.
        int progress = data.get(2);
        int maxProgress = data.get(3);
        int progressArrowSize = 88;

        // A zero maximum or zero progress returns 0, which avoids division by zero.
        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    public int getNutrients() {
        // Indices 4 and 5 hold nutrients and their maximum, scaled to a 150-pixel bar.
        int progress = data.get(4);
        int maxProgress = data.get(5);
        int progressArrowSize = 150;

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    public boolean hasWater() {
        return data.get(0) > 0;
    }

    public int getWaterLevel() {
        // Indices 0 and 1 hold water and its maximum, scaled to 57 pixels.
        int progress = data.get(0);
        int maxProgress = data.get(1);
        int progressArrowSize = 57;

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    private void addSlots(IItemHandler container) {
        addSlot(new SlotItemHandler(container, 0, 10, 19) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(Items.WATER_BUCKET);
            }
        });
        addSlot(new SlotItemHandler(container, 1, 10, 51) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // Slot 1 is output only, so only the machine fills it.
                return false;
            }
        });
        addSlot(new SlotItemHandler(container, 2, 52, 13) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // The lock starts once the scaled progress reaches 1; with integer division,
                // progress 2 of 200 still scales to 0 and leaves the slot open.
                if(ArtificialWombMenu.this.getScaledProgress() > 0)
                    return false;
                return stack.is(NWItems.EMPTY_GESTATION_SAC);
            }

            @Override
            public boolean mayPickup(@NotNull Player playerIn) {
                // Stops the sac from being taken while growth is under way, in addition to the
                // handler's own pickup rule.
                return super.mayPickup(playerIn) && ArtificialWombMenu.this.getScaledProgress() == 0;
            }
        });
        addSlot(new SlotItemHandler(container, 3, 97, 13) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                if(ArtificialWombMenu.this.getScaledProgress() > 0)
                    return false;
                // Accepts only DNA items whose type is "syringe", in any letter case.
                if(stack.getItem() instanceof DNAItem dnaItem) {
                    return dnaItem.getDnaType().equalsIgnoreCase("syringe");
                }
                return false;
            }

            @Override
            public boolean mayPickup(@NotNull Player playerIn) {
                return super.mayPickup(playerIn) && ArtificialWombMenu.this.getScaledProgress() == 0;
            }
        });
        addSlot(new SlotItemHandler(container, 4, 74, 41) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }
        });
        addSlot(new SlotItemHandler(container, 5, 185, 9) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // Accepts any item with a food component as nutrient input.
                FoodProperties foodProperties = stack.get(DataComponents.FOOD);
                return foodProperties != null;
            }
        });
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        // Keeps the menu open only while the block at the stored position is still an artificial
        // womb and the player is near enough.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()),
                pPlayer, NWBlocks.ARTIFICIAL_WOMB.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Player slot indices start at 9 because 0 to 8 are the hotbar; rows are 18 pixels
                // apart, starting from x -36.
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, -36 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new Slot(playerInventory, i, -36 + i * 18, 142));
        }
    }
}
