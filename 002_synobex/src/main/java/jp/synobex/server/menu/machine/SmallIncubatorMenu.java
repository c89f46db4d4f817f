/*
 * Builds the container menu for the small incubator: six machine slots from the block entity's
 * item handler, then the player's inventory and hotbar, plus seven synced data values. Slot 0
 * takes moss blocks or sand, and slots 1 to 5 each hold a single DNA item of type "egg". Unlike
 * the genome storage menu, all slots are added unconditionally, so stillValid only checks the
 * block and the player's reach. Progress bars scale any data value against index 5 onto a 14-pixel
 * length.
 */
package jp.synobex.server.menu.machine;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.SmallIncubatorBE;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class SmallIncubatorMenu extends AbstractMachineMenu {
    public final SmallIncubatorBE blockEntity;
    private final Level level;
    private final ContainerData data;

    public SmallIncubatorMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        // Client-side path: the position comes from the buffer and a blank 7-value data holder is
        // filled by the synced data slots.
        this(containerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(7));
    }

    public SmallIncubatorMenu(int containerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(NWMenus.SMALL_INCUBATOR.get(), containerId);
        // Throws if the player inventory has fewer than 13 slots.
        checkContainerSize(inv, 13);
        blockEntity = (SmallIncubatorBE) entity;
        this.level = inv.player.level();
        this.data = data;

        // Machine slots take menu indices 0 to 5, the player inventory 6 to 32 and the hotbar 33
        // to 41.
        addSlots(blockEntity.getItemHandler());

        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        addDataSlots(data);
    }

    public int getScaledProgressOf(int id) {
        int progress = this.data.get(id);
        int maxProgress = this.data.get(5);
        int progressArrowSize = 14;

        // Integer scaling onto a 14-pixel bar, for example 30 of 60 gives 420 / 60 = 7; a zero
        // maximum or zero progress returns 0, and passing 5 itself yields the full 14 when the
        // maximum is non-zero.
        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    private void addSlots(IItemHandler container) {
        // The bottom-right slot accepts only moss blocks or sand, with no stack limit override.
        this.addSlot(new SlotItemHandler(container, 0, 152, 62) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(Items.MOSS_BLOCK) || stack.is(Items.SAND);
            }
        });

        // The egg slots match the type case-insensitively, so "EGG" also passes; both
        // getMaxStackSize overloads return 1, so the one-item cap holds whichever overload the
        // caller uses.
        this.addSlot(new SlotItemHandler(container, 1, 59, 14) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.getItem() instanceof DNAItem dnaItem && dnaItem.getDnaType().equalsIgnoreCase("egg");
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }

            @Override
            public int getMaxStackSize(ItemStack stack) {
                return 1;
            }
        });
        // Second egg slot, mirroring the first across the centre at x 101.
        this.addSlot(new SlotItemHandler(container, 2, 101, 14) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.getItem() instanceof DNAItem dnaItem && dnaItem.getDnaType().equalsIgnoreCase("egg");
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }

            @Override
            public int getMaxStackSize(ItemStack stack) {
                return 1;
            }
        });
        // Centre egg slot; with the other four at x 59 and 101, y 14 and 56, the five slots form
        // an X around it.
        this.addSlot(new SlotItemHandler(container, 3, 80, 35) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.getItem() instanceof DNAItem dnaItem && dnaItem.getDnaType().equalsIgnoreCase("egg");
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }

            @Override
            public int getMaxStackSize(ItemStack stack) {
                return 1;
            }
        });
        // Lower-left egg slot, same one-item egg rule.
        this.addSlot(new SlotItemHandler(container, 4, 59, 56) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.getItem() instanceof DNAItem dnaItem && dnaItem.getDnaType().equalsIgnoreCase("egg");
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }

            @Override
            public int getMaxStackSize(ItemStack stack) {
                return 1;
            }
        });
        // Lower-right egg slot, same one-item egg rule.
        this.addSlot(new SlotItemHandler(container, 5, 101, 56) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.getItem() instanceof DNAItem dnaItem && dnaItem.getDnaType().equalsIgnoreCase("egg");
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }

            @Override
            public int getMaxStackSize(ItemStack stack) {
                return 1;
            }
        });
    }

    public boolean stillValid(@NotNull Player pPlayer) {
        // Closes the menu when the block at the position is no longer the small incubator or the
        // player is out of reach.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()), pPlayer,
                NWBlocks.SMALL_INCUBATOR.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Inventory rows start at y 84, one pixel lower than in the genome storage menu;
                // row 2, column 0 maps to index 27 at y 120.
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0 to 8 in a single row at y 142.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
