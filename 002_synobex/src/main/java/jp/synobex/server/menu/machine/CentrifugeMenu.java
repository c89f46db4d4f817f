/*
 * Container menu for the centrifuge: eight machine slots, then the player's inventory and hotbar,
 * plus four synced values the screen draws as a spin arrow and a water gauge. Each open menu
 * raises the block entity's playerCount, and removed lowers it again, so the count tracks how many
 * players have the menu open. The slot filters decide which ground samples may be centrifuged.
 */
package jp.synobex.server.menu.machine;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.CentrifugeBE;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class CentrifugeMenu extends AbstractMachineMenu {
    public final CentrifugeBE blockEntity;
    private final Level level;
    private final ContainerData data;

    public CentrifugeMenu(int pContainerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        // Client-side entry that resolves the block entity at the position from the opening packet
        // and uses a local four-value array that addDataSlots keeps in sync.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(4));
    }

    public CentrifugeMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(NWMenus.CENTRIFUGE.get(), pContainerId);
        checkContainerSize(inv, 13);
        blockEntity = ((CentrifugeBE) entity);
        this.level = inv.player.level();
        this.data = data;


        // Machine slots must come first for the inherited shift-click ranges; here 8 machine slots
        // place the player slots at 8 to 43.
        addSlots(blockEntity.getItemHandler());
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        addDataSlots(data);
        // Paired with the decrement in removed, so each constructed menu must close through
        // removed to keep the count balanced.
        blockEntity.playerCount++;
    }

    @Override
    public void removed(@NotNull Player pPlayer) {
        blockEntity.playerCount--;
        super.removed(pPlayer);
    }

    public boolean isCentrifuging() {
        // Index 0 is progress, and any positive value means a run is under way.
        return data.get(0) > 0;
    }

    public int getScaledProgress() {
        int progress = data.get(0);
        int maxProgress = data.get(1);
        // Indices 0 and 1 are scaled to a 14-pixel arrow, e.g. progress 30 of 60 gives 7; a zero
        // maximum or zero progress returns 0.
        int progressArrowSize = 14;

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    public boolean hasWater() {
        return data.get(2) > 0;
    }

    public int getWaterLevel() {
        int progress = data.get(2);
        int maxProgress = data.get(3);
        // Indices 2 and 3 hold water and its maximum, scaled to 73 pixels.
        int progressArrowSize = 73;

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    private void addSlots(IItemHandler container) {
        addSlot(new SlotItemHandler(container, 0, 19, 34) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(Items.WATER_BUCKET);
            }
        });
        addSlot(new SlotItemHandler(container, 1, 136, 46) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // Slot 1 takes only empty test tubes.
                return stack.is(NWItems.EMPTY_TEST_TUBE);
            }
        });
        addSlot(new SlotItemHandler(container, 2, 155, 46) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // For samples with grinding data, fossil remains must contain a dinosaur per
                // Fossils.hasDinosaur, biomass is accepted, and anything else must carry the
                // GRINDED tag.
                if(stack.has(DataComponentTypes.GRINDING_DATA)){
                    if(stack.is(NWItems.GRINDED_FOSSIL_REMAINS)) {
                        if(!Fossils.hasDinosaur(stack))
                            return false;
                    }
                    if(stack.is(NWItems.BIOMASS))
                        return stack.has(DataComponentTypes.GRINDING_DATA);
                    return stack.is(NWTags.GRINDED);
                }
                // Without grinding data, only ink sacs and glow ink sacs fit.
                return stack.is(Items.GLOW_INK_SAC) || stack.is(Items.INK_SAC);
            }
        });
        addSlot(new SlotItemHandler(container, 3, 56, 22) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                // Slots 3 to 7 refuse all placement, so only the machine fills them.
                return false;
            }
        });
        addSlot(new SlotItemHandler(container, 4, 104, 22) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }
        });
        addSlot(new SlotItemHandler(container, 5, 56, 70) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }
        });
        addSlot(new SlotItemHandler(container, 6, 104, 70) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }
        });
        addSlot(new SlotItemHandler(container, 7, 19, 58) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }
        });
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        // Keeps the menu open only while the block at the stored position is still a centrifuge
        // and the player is near enough.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()),
                pPlayer, NWBlocks.CENTRIFUGE.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Player slot indices start at 9 since 0 to 8 are the hotbar; rows sit 18 pixels
                // apart, starting at x 8 and y 106.
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 106 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // The hotbar row sits at y 164, below the three inventory rows.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 164));
        }
    }
}
