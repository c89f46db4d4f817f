/*
 * Builds a loom-style menu that has no block entity. Two input slots live in the menu's own
 * two-slot container, and the result lives in a one-slot container. A synced data slot holds the
 * selected sign index, with -1 meaning none. The list of choices comes from getPOSSIBLE_ITEMS,
 * which filters AttractionSigns by name according to the item in the second input. Any input
 * change runs slotsChanged to recompute the selection and result. A menu button click picks an
 * index, and taking the result consumes one of each input and plays a sound. On close, the inputs
 * go back to the player.
 */
package jp.synobex.server.menu.machine;

import java.util.Arrays;
import java.util.List;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.menu.NWMenus;
import jp.synobex.server.tags.NWTags;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class EditorsWorkbenchMenu extends AbstractMachineMenu {
    private final ContainerLevelAccess access;
    /**
     * This is synced to the client by addDataSlot in the constructor; -1 means no sign is chosen.
     */
    final DataSlot selectedBannerPatternIndex = DataSlot.standalone();
	/**
	 * Starts as a no-op until registerUpdateListener replaces it; it runs after every change to
	 * either container.
	 */
	Runnable slotUpdateListener = () -> {};
	final Slot bannerSlot;
    final Slot dyeSlot;
    private final Slot resultSlot;
    /**
     * Holds the game time of the last take sound, so several takes in the same tick play it once.
     */
    long lastSoundTime;
    /**
     * super.setChanged runs first, then slotsChanged recomputes the result, and only then does the
     * listener run, so it sees the updated result.
     */
    private final Container inputContainer = new SimpleContainer(2) {
        @Override
		public void setChanged() {
            super.setChanged();
			EditorsWorkbenchMenu.this.slotsChanged(this);
        	EditorsWorkbenchMenu.this.slotUpdateListener.run();
        }
    };

    /**
     * Output changes only notify the listener; the result is never recomputed from the output
     * container.
     */
    private final Container outputContainer = new SimpleContainer(1) {
        @Override
		public void setChanged() {
            super.setChanged();
        	EditorsWorkbenchMenu.this.slotUpdateListener.run();
        }
    };

    public EditorsWorkbenchMenu(int pContainerId, Inventory pPlayerInventory) {
        // With ContainerLevelAccess.NULL, execute does nothing and the validity check passes, so
        // this menu plays no sound and returns no items on close.
        this(pContainerId, pPlayerInventory, ContainerLevelAccess.NULL);
    }

    public EditorsWorkbenchMenu(int pContainerId, Inventory pPlayerInventory, ContainerLevelAccess pAccess) {
        super(NWMenus.EDITORS_WORKBENCH.get(), pContainerId);
        this.access = pAccess;
        this.bannerSlot = this.addSlot(new Slot(this.inputContainer, 0, 9, 73) {
            @Override
			public boolean mayPlace(@NotNull ItemStack stack) {
                // Slot 0 takes only blank attraction signposts.
                return stack.is(NWItems.BLANK_ATTRACTION_SIGNPOST);
            }
        });
        this.dyeSlot = this.addSlot(new Slot(this.inputContainer, 1, 32, 73) {
            @Override
			public boolean mayPlace(@NotNull ItemStack stack) {
                // Slot 1 takes plant- or coral-tagged items, and that item decides which list of
                // signs getPOSSIBLE_ITEMS offers.
                return stack.is(NWTags.PLANT_ITEMS) || stack.is(NWTags.CORAL_ITEMS);
            }
        });
        this.resultSlot = this.addSlot(new Slot(this.outputContainer, 0, 143, 68) {
            @Override
			public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }

            @Override
			public void onTake(@NotNull Player player, @NotNull ItemStack stack) {
                // The signpost is always removed; the second input is removed only if present.
                // Each removal changes the input container, which triggers slotsChanged and
                // refills or clears the result.
                EditorsWorkbenchMenu.this.bannerSlot.remove(1);
                if (EditorsWorkbenchMenu.this.dyeSlot.hasItem()) {
                    EditorsWorkbenchMenu.this.dyeSlot.remove(1);
                }

                // Once either input runs out, the selection resets to none.
                if (!EditorsWorkbenchMenu.this.bannerSlot.hasItem() || !EditorsWorkbenchMenu.this.dyeSlot.hasItem()) {
                    EditorsWorkbenchMenu.this.selectedBannerPatternIndex.set(-1);
                }

                // For example, two takes in game tick 500 play the sound on the first, store 500,
                // and skip it on the second.
                pAccess.execute((level, pos) -> {
                    long l = level.getGameTime();
                    if (EditorsWorkbenchMenu.this.lastSoundTime != l) {
                        level.playSound(null, pos, SoundEvents.UI_LOOM_TAKE_RESULT, SoundSource.BLOCKS, 1.0F, 1.0F);
                        EditorsWorkbenchMenu.this.lastSoundTime = l;
                    }
                });
                super.onTake(player, stack);
            }
        });

        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {
                // Inventory rows start at y 111 and use indices 9–35; the hotbar below them uses
                // indices 0–8 at y 169.
                this.addSlot(new Slot(pPlayerInventory, j + i * 9 + 9, 8 + j * 18, 111 + i * 18));
            }
        }

        for(int k = 0; k < 9; ++k) {
            this.addSlot(new Slot(pPlayerInventory, k, 8 + k * 18, 169));
        }

        this.addDataSlot(this.selectedBannerPatternIndex);
    }

    @Override
    public boolean stillValid(@NotNull Player pPlayer) {
        return stillValid(this.access, pPlayer, NWBlocks.EDITOR_WORKBENCH.get());
    }

    @Override
    public boolean clickMenuButton(@NotNull Player pPlayer, int pId) {
        // Button ids double as positions in the current list, which changes with the second input.
        // With a coral item there, only coral-named signs count, so id 2 is valid only if at least
        // three exist.
        if (this.isValidPatternIndex(pId)) {
            this.selectedBannerPatternIndex.set(pId);
            // The result is set from the chosen sign only while both input slots hold items.
            if (this.bannerSlot.hasItem() && this.dyeSlot.hasItem()) {
                this.setupResultSlot(getPOSSIBLE_ITEMS().get(pId).getItem().asItem().getDefaultInstance());
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean isValidPatternIndex(int pIndex) {
        return pIndex >= 0 && pIndex < getPOSSIBLE_ITEMS().size();
    }

    @Override
    public void slotsChanged(@NotNull Container pInventory) {
        // Both inputs must hold items before a result is offered; otherwise the result and
        // selection are cleared in the else branch.
        ItemStack bannerItemStack = this.bannerSlot.getItem();
        ItemStack dyeItemStack = this.dyeSlot.getItem();
        if (!bannerItemStack.isEmpty() && !dyeItemStack.isEmpty()) {
            int i = this.selectedBannerPatternIndex.get();
            boolean patternSelected = this.isValidPatternIndex(i);
            AttractionSigns holder;
            // When the list has exactly one sign, it is chosen automatically whatever index was
            // stored.
            if (getPOSSIBLE_ITEMS().size() == 1) {
                this.selectedBannerPatternIndex.set(0);
                holder = getPOSSIBLE_ITEMS().getFirst();
            } else if (!patternSelected) {
                this.selectedBannerPatternIndex.set(-1);
                holder = null;
            } else {
                // For a valid index, the sign is looked up and its position found again with
                // indexOf; that position is stored as the selection.
                AttractionSigns holder1 = getPOSSIBLE_ITEMS().get(i);
                int j = getPOSSIBLE_ITEMS().indexOf(holder1);
                if (j != -1) {
                    holder = holder1;
                    this.selectedBannerPatternIndex.set(j);
                } else {
                    holder = null;
                    this.selectedBannerPatternIndex.set(-1);
                }
            }

            if (holder != null) {
                this.setupResultSlot(holder.getItem().asItem().getDefaultInstance());
            } else {
                this.resultSlot.set(ItemStack.EMPTY);
            }

            // Sends the changed result slot and selection to the client right away.
            this.broadcastChanges();
        } else {
            this.resultSlot.set(ItemStack.EMPTY);
            this.selectedBannerPatternIndex.set(-1);
        }
    }

    public int getSelectedBannerPatternIndex() {
        return this.selectedBannerPatternIndex.get();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void registerUpdateListener(Runnable pListener) {
        this.slotUpdateListener = pListener;
    }

    @Override
    public void removed(@NotNull Player pPlayer) {
        super.removed(pPlayer);
        // clearContainer returns the inputs to the player only when the access has a level; the
        // result slot is not cleared, since taking it is what consumes the inputs.
        this.access.execute((level, pos) -> this.clearContainer(pPlayer, this.inputContainer));
    }

    private void setupResultSlot(ItemStack _item) {
        this.resultSlot.set(_item);
    }


    /**
     * The list is rebuilt on every call in enum order. The coral tag is checked before the plant
     * tag, so an item carrying both yields the coral list. With an empty second input, only signs
     * whose names contain neither "_coral" nor "_plants" are offered.
     */
    public List<AttractionSigns> getPOSSIBLE_ITEMS() {
        if (this.dyeSlot.hasItem()){
            ItemStack stack = dyeSlot.getItem();
            if (stack.is(NWTags.CORAL_ITEMS)) return Arrays.stream(AttractionSigns.values()).filter(attractionSigns -> attractionSigns.getName().contains("_coral")).toList();
            if (stack.is(NWTags.PLANT_ITEMS)) return Arrays.stream(AttractionSigns.values()).filter(attractionSigns -> attractionSigns.getName().contains("_plants")).toList();
        }

        return Arrays.stream(AttractionSigns.values()).filter(attractionSigns -> !attractionSigns.getName().contains("_coral") && !attractionSigns.getName().contains("_plants")).toList();

    }

    public Slot getBannerSlot() {
        return bannerSlot;
    }

    public Slot getDyeSlot() {
        return dyeSlot;
    }

    public Slot getResultSlot() {
        return resultSlot;
    }
}
