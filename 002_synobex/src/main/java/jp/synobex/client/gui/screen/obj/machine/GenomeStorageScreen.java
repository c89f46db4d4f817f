/*
 * Shows a genome storage machine's per-animal slots as a scrollable list of three rows, and lets
 * the player store or retrieve genomes by clicking slot markers. On each background pass it checks
 * that the machine is online and redraws the visible rows from the block entity's animal data,
 * recording each row's vertical offset. It then discards every slot button and rebuilds them from
 * those offsets. The item in the menu's first slot picks the mode: a "drive" DNA item gives store
 * buttons on its own animal's empty slots, while an empty slot gives retrieve buttons on every
 * filled slot of every visible row. Mouse scrolling changes how many leading entries are skipped
 * and moves the scrollbar sprite.
 */
package jp.synobex.client.gui.screen.obj.machine;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jp.synobex.NewWorld;
import jp.synobex.client.gui.screen.components.CustomButton;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.entity.geo.machines.obj.StorageData;
import jp.synobex.server.block.obj.entityblock.machine.GenomeStorageServer;
import jp.synobex.server.event.payload.machine.RetrieveStorage;
import jp.synobex.server.event.payload.machine.SetStorage;
import jp.synobex.server.item.obj.entity.dna.DNAItem;
import jp.synobex.server.menu.machine.GenomeStorageMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class GenomeStorageScreen extends AbstractContainerScreen<GenomeStorageMenu> {
    private static final ResourceLocation BG_LOCATION =
            NewWorld.createIdentifier("textures/gui/container/machine/genome_storage.png");
    private static final ResourceLocation OFFLINE =
            NewWorld.createIdentifier("textures/gui/container/machine/offline.png");
    private static final ResourceLocation PROGRESS_LOCATION =
            NewWorld.createIdentifier("container/computer/sequence_progress");
    private static final ResourceLocation EMPTY =
            NewWorld.createIdentifier("container/genome_storage/empty");
    private static final ResourceLocation EMPTY_HOVERED =
            NewWorld.createIdentifier("container/genome_storage/hovered_empty");
    private static final ResourceLocation SELECTED =
            NewWorld.createIdentifier("container/genome_storage/selected");
    private static final ResourceLocation SELECTED_HOVERED =
            NewWorld.createIdentifier("container/genome_storage/hovered_selected");
    private static final ResourceLocation SCROLL_WHEEL =
            NewWorld.createIdentifier("container/genome_storage/scrollbar");

    public GenomeStorageScreen(GenomeStorageMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    /**
     * Left empty so neither the title nor the inventory label is drawn over the custom panel.
     */
    @Override
    protected void renderLabels(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * Widgets this screen added through addButton, kept so each frame can remove exactly those
     * before rebuilding them.
     */
    private final List<AbstractWidget> buttons = Lists.newArrayList();
    /**
     * shouldSkipScrolls is how many leading animal entries the list skips; scrollWheelOffset is
     * the scrollbar sprite's downward shift in pixels, from 0 to 47.
     */
    private int shouldSkipScrolls,scrollWheelOffset;

    @Override
    protected void init() {
        // Set before super.init() so the centred position it computes uses the 176x188 size of the
        // background.
        this.imageHeight = 188;
        this.imageWidth = 176;
        super.init();
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        super.render(guiGraphics, mouseX, mouseY, delta);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Left and top corner of the centred 176x188 panel; every sprite and button below is
        // placed relative to these.
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;
        if(GenomeStorageServer.isOnline(menu.blockEntity.getBlockState(),menu.blockEntity.getLevel(),menu.blockEntity.getBlockPos())) {
            guiGraphics.blit(BG_LOCATION, i, j, 0, 0, 176, 188);
            // Must run before the buttons are built, since it refills initializedEnitites, which
            // decides which rows get buttons and at what height.
            initEntityList(i,j,guiGraphics);
            var stack = menu.slots.getFirst().getItem();
            NWAnimal<?> animal = null;
            // Buttons are rebuilt on every frame, so last frame's set is removed first to avoid
            // stacking duplicates.
            for(var button:buttons){
                this.removeWidget(button);
            }
            buttons.clear();
            // Only a DNA item of type "drive" (in any letter case) enables storing, and only when
            // its extinct animal is one of the visible rows; any other non-empty item leaves no
            // buttons at all.
            if(stack.getItem() instanceof DNAItem dnaItem){
                if(dnaItem.getDnaType().equalsIgnoreCase("drive")){
                    animal = dnaItem.getExtinct();
                    if(initializedEnitites.containsKey(animal)){
                        initEnityButtons(guiGraphics,i,j,animal,initializedEnitites.get(animal));
                    }
                }
            }else if(stack.isEmpty()){
                // animal is still null here, so buttons go on every visible row.
                initOtherEntityButtons(guiGraphics,i,j,animal);
            }
            // The 9x15 scrollbar starts 6 px below the panel top and slides down by
            // scrollWheelOffset.
            guiGraphics.blitSprite(SCROLL_WHEEL, 9,15,0,0,i+134,j+6+scrollWheelOffset,9,15);
        }else{
            guiGraphics.blit(OFFLINE, i, j, 0, 0, 176, 188);
        }

    }
    /**
     * Scrolling down (negative scrollY) skips one more entry and scrolling up skips one fewer;
     * maxScroll is the number of extinct animals in NWAnimals minus the three visible rows. The
     * event is always reported as handled.
     */
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // calculate the maximum of skips
        int maxScroll = (int) NWAnimals.getAnimals().stream().filter(jsAnimal -> {
            return jsAnimal.getAnimalAttributes().isExtinct();
        }).count()-3;
        // With 5 extinct animals maxScroll is 2, and moving from 0 to 1 skip gives lerp(0.5, 0,
        // 47) = 23.5, cast down to 23. With shouldSkipScrolls at 0 and maxScroll at 0 or less,
        // neither branch runs.
        if(shouldSkipScrolls+1 <= maxScroll && scrollY < 0){
            shouldSkipScrolls++;
            this.init();
            scrollWheelOffset = (int) Mth.lerp((float) shouldSkipScrolls /maxScroll, 0, 47);
        }else if(shouldSkipScrolls-1 >= 0 && scrollY > 0) {
            shouldSkipScrolls--;
            this.init();
            scrollWheelOffset = (int) Mth.lerp((float) shouldSkipScrolls /maxScroll, 0, 47);

        }
        return true;
    }
    /**
     * Builds retrieve buttons. For each visible row other than animal (all rows when animal is
     * null), each filled slot k from 1 to 5 gets a button over its marker. The button sends
     * RetrieveStorage with the player's UUID, the machine position, the animal's name and k.
     */
    private void initOtherEntityButtons(GuiGraphics guiGraphics, int i, int j, NWAnimal<?> animal) {
        if (animal == null) {
            for(var button:buttons){
                this.removeWidget(button);
            }
            buttons.clear();
        }
        initializedEnitites.forEach((nwAnimal, integer) -> {
            if(animal==null || nwAnimal!=animal) {
                var be = menu.blockEntity;
                var ANIMAL_DATA = be.getANIMAL_DATA();
                // Sorting by name only changes the order the inner loop visits entries; the key
                // match below still picks one entry per row.
                ANIMAL_DATA = sortByValueDescInt(ANIMAL_DATA);
                ANIMAL_DATA.forEach((nwAnimal1, storageData) -> {
                    // Only the outer loop's row, so each button is added once.
                    if (nwAnimal1 == nwAnimal) {
                        // Row height recorded by initEntityList: 0, 23 or 46.
                        int offset = initializedEnitites.get(nwAnimal1);
                        for(int k = 1;k<6;k++){
                            if(!storageData.isEmpty(k)){
                                int finalK = k;
                                // x = 69 + 10k puts slot 1 at 79 and slot 5 at 119, the same
                                // columns where initEntityList draws the slot markers.
                                int offsetX = 10*k;
                                addButton(new CustomButton(i+69+offsetX, j+10+offset, 8, 8,Component.empty(), pressed -> {
                                    PacketDistributor.sendToServer(new RetrieveStorage(minecraft.player.getUUID().toString(), this.menu.blockEntity.getBlockPos(), nwAnimal1.getAnimalAttributes().getName(), finalK));
                                    initEntityList(i,j,guiGraphics);
                                },SELECTED_HOVERED));
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Every slot button goes through here so it is both rendered and recorded in buttons for later
     * removal.
     */
    private void addButton(AbstractWidget button){
        addRenderableWidget(button);
        buttons.add(button);
    }
    /**
     * Builds store buttons for one row: integer is the row's vertical offset, and each empty slot
     * k from 1 to 5 gets a button that sends SetStorage with the player's UUID, the machine
     * position, the animal's name and k. Returns without adding anything when no rows are visible
     * or animal is null.
     */
    private void initEnityButtons(GuiGraphics guiGraphics, int i, int j, NWAnimal<?> animal,Integer integer){
        if(initializedEnitites.isEmpty()){
            return;
        }
        if(animal == null)return;
        for(var button:buttons){
            this.removeWidget(button);
        }
        buttons.clear();
        var be = menu.blockEntity;
        var ANIMAL_DATA = be.getANIMAL_DATA();
        var data = ANIMAL_DATA.get(animal);
        for(int k = 1;k<6;k++){
            if(data.isEmpty(k)) {
                int finalK = k;
                int offsetX = 10*k;
                addButton(new CustomButton(i+69+offsetX, j+10+integer, 8, 8,Component.empty(), pressed -> {
                    PacketDistributor.sendToServer(new SetStorage(minecraft.player.getUUID().toString(), this.menu.blockEntity.getBlockPos(), animal.getAnimalAttributes().getName(), finalK));
                    initEntityList(i,j,guiGraphics);
                },EMPTY_HOVERED));
            }
        }
    }
    /**
     * Order comes from the name of the animal held inside each StorageData, not from the map key.
     * Because the sort is stable and the list is then reversed, entries with equal names come out
     * in the reverse of their original order.
     */
    private static LinkedHashMap<NWAnimal<?>, StorageData> sortByValueDescInt(Map<NWAnimal<?>, StorageData> map) {
        // Sort by animal name descending, then reverse to ascending order
        List<Map.Entry<NWAnimal<?>, StorageData>> list = new LinkedList<>(map.entrySet());
        list.sort((o1, o2) -> (o2.getValue().getAnimal().getAnimalAttributes().getName()).compareTo(o1.getValue().getAnimal().getAnimalAttributes().getName()));
        Collections.reverse(list);
        // Copy the entries into a LinkedHashMap in sorted order
        LinkedHashMap<NWAnimal<?>, StorageData> result = new LinkedHashMap<>();
        for(Map.Entry<NWAnimal<?>, StorageData> entry : list){
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
    /**
     * Animals drawn in the current visible rows, mapped to each row's vertical offset in pixels;
     * buttons are only made for animals found here.
     */
    private final HashMap<NWAnimal<?>,Integer> initializedEnitites = new HashMap<>();

    /**
     * Draws up to three rows (cur from 0 to max) in the block entity map's own order, after
     * skipping the first shouldSkipScrolls entries. For example, with shouldSkipScrolls at 2 the
     * third, fourth and fifth entries are drawn at offsets 0, 23 and 46 and the rest are ignored.
     */
    private void initEntityList(int x,int y,GuiGraphics guiGraphics){
        // init client animals on each update
        var be = menu.blockEntity;
        var ANIMAL_DATA = be.getANIMAL_DATA();
        int max  = 2;
        // AtomicInteger holders let the forEach lambda update its counters, since captured locals
        // must be effectively final.
        var cur = new AtomicInteger();
        var curSkips = new AtomicInteger();
        initializedEnitites.clear();
        ANIMAL_DATA.forEach((animal, storageData) -> {
            if(shouldSkipScrolls != curSkips.get()){
                curSkips.getAndIncrement();
            }else if(cur.get()<=max){
                int offset = 0;
                if(cur.get()!=0){
                    offset += 23*cur.get();
                }
                // The row is registered before drawing so button placement uses the same offset;
                // the count and icon sprites below are found by paths ending in
                // storageData.count() and the animal's name.
                initializedEnitites.put(animal,offset);
                //COUNT
                guiGraphics.blitSprite(ResourceLocation.fromNamespaceAndPath("newworld","container/genome_storage/"+storageData.count()),16,5,0,0,x+63,y+11+offset,16,5);
                //Icon
                guiGraphics.blitSprite(ResourceLocation.fromNamespaceAndPath("newworld","container/genome_storage/dna_storage/"+animal.getAnimalAttributes().getName()),16,16,0,0,x+5,y+6+offset,16,16);
                guiGraphics.drawString(font,Component.literal(animal.getAnimalAttributes().getUniqueCode()),x+23,y+10+offset,0XFFFFFF);
                //1
                if(storageData.getSlot1variant()!=-1){
                    // A slot variant of -1 marks an empty slot and shows EMPTY; any other value
                    // shows SELECTED. The five markers sit 10 px apart, from x 79 to 119.
                    guiGraphics.blitSprite(SELECTED,8,8,0,0,x+79,y+10+offset,8,8);
                }else{
                    guiGraphics.blitSprite(EMPTY,8,8,0,0,x+79,y+10+offset,8,8);
                }
                //2
                if(storageData.getSlot2variant()!=-1){
                    guiGraphics.blitSprite(SELECTED,8,8,0,0,x+89,y+10+offset,8,8);
                }else{
                    guiGraphics.blitSprite(EMPTY,8,8,0,0,x+89,y+10+offset,8,8);
                }
                //3
                if(storageData.getSlot3variant()!=-1){
                    guiGraphics.blitSprite(SELECTED,8,8,0,0,x+99,y+10+offset,8,8);
                }else{
                    guiGraphics.blitSprite(EMPTY,8,8,0,0,x+99,y+10+offset,8,8);
                }
                //4
                if(storageData.getSlot4variant()!=-1){
                    guiGraphics.blitSprite(SELECTED,8,8,0,0,x+109,y+10+offset,8,8);
                }else{
                    guiGraphics.blitSprite(EMPTY,8,8,0,0,x+109,y+10+offset,8,8);
                }
                //5
                if(storageData.getSlot5variant()!=-1){
                    guiGraphics.blitSprite(SELECTED,8,8,0,0,x+119,y+10+offset,8,8);
                }else{
                    guiGraphics.blitSprite(EMPTY,8,8,0,0,x+119,y+10+offset,8,8);
                }
                // Only drawn rows advance cur, so skipped entries do not count against the
                // three-row limit.
                cur.getAndIncrement();
            }
        });
    }
}
