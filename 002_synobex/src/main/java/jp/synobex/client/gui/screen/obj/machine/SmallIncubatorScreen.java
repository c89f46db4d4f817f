/*
 * Lets the player adjust five sliders and a mode toggle on a small incubator, and shows five
 * progress bars. Each change is written straight to the client-side block entity, so the screen
 * reflects it at once. The change is then sent to the server as an UpdateMachine payload naming
 * the machine, a key and a value as strings. renderBg reads the mode and the menu's per-slot
 * progress every frame to place the toggle indicator and size the bars.
 */
package jp.synobex.client.gui.screen.obj.machine;

import jp.synobex.NewWorld;
import jp.synobex.client.gui.screen.components.EmptyButton;
import jp.synobex.client.gui.screen.components.SliderButton;
import jp.synobex.server.event.payload.block.UpdateMachine;
import jp.synobex.server.menu.machine.SmallIncubatorMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class SmallIncubatorScreen extends AbstractContainerScreen<SmallIncubatorMenu> {
    private static final ResourceLocation BG_LOCATION =
            NewWorld.createIdentifier("textures/gui/container/machine/small_incubator.png");
    private static final ResourceLocation TOGGLE =
            NewWorld.createIdentifier("container/small_incubator/toggle_button");
    private static final ResourceLocation TEMP_SLIDER =
            NewWorld.createIdentifier("textures/gui/sprites/container/small_incubator/temperature_slider.png");
    private static final ResourceLocation PROGRESS_BAR =
            NewWorld.createIdentifier("container/small_incubator/progress_bar");
    /**
     * Kept as fields so each slider's callback can read that slider's current value when it fires.
     */
    private SliderButton sliderButton1,sliderButton2,sliderButton3,sliderButton4,sliderButton5;
    public SmallIncubatorScreen(SmallIncubatorMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    /**
     * Left empty so no title or inventory label is drawn over the panel.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }

    @Override
    protected void init() {
        this.imageHeight = 188;
        this.imageWidth = 176;
        // Same centred corner as renderBg, computed here directly because the sliders and the
        // toggle are placed before super.init() runs.
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;
        // Each slider spans 0 to 100 and starts at the block entity's stored position; the first
        // callback pushes the value through update, the trailing one does nothing. Slider n sits
        // 25 px above and 3 px left of progress bar n-1, e.g. slider 1 at (57, 7) over the bar at
        // (60, 32).
        sliderButton1 = new SliderButton(button -> update(sliderButton1,1), i + 57, j + 7, 20, 5, 0, 100, this.menu.blockEntity.getSliderPos1(), Component.empty(), NewWorld.createIdentifier("textures/gui/sprites/container/artificial_womb/temperature_slider.png"), value -> {
        });
        addRenderableWidget(sliderButton1);
        sliderButton2 = new SliderButton(button -> update(sliderButton2,2), i + 99, j + 7, 20, 5, 0, 100, this.menu.blockEntity.getSliderPos2(), Component.empty(), NewWorld.createIdentifier("textures/gui/sprites/container/artificial_womb/temperature_slider.png"), value -> {
        });
        addRenderableWidget(sliderButton2);
        sliderButton3 = new SliderButton(button -> update(sliderButton3,3), i + 78, j + 28, 20, 5, 0, 100, this.menu.blockEntity.getSliderPos3(), Component.empty(), NewWorld.createIdentifier("textures/gui/sprites/container/artificial_womb/temperature_slider.png"), value -> {
        });
        addRenderableWidget(sliderButton3);
        sliderButton4 = new SliderButton(button -> update(sliderButton4,4), i + 57, j + 49, 20, 5, 0, 100, this.menu.blockEntity.getSliderPos4(), Component.empty(), NewWorld.createIdentifier("textures/gui/sprites/container/artificial_womb/temperature_slider.png"), value -> {
        });
        addRenderableWidget(sliderButton4);
        sliderButton5 = new SliderButton(button -> update(sliderButton5,5), i + 99, j + 49, 20, 5, 0, 100, this.menu.blockEntity.getSliderPos5(), Component.empty(), NewWorld.createIdentifier("textures/gui/sprites/container/artificial_womb/temperature_slider.png"), value -> {
        });
        addRenderableWidget(sliderButton5);
        // The 14x7 hit area covers both 7-wide toggle indicator positions at x 7 and 14. The mode
        // flips locally first, then "switch" is sent as both key and value.
        addRenderableWidget(new EmptyButton(i + 7,j + 72,14,7,Component.empty(), button ->{
            menu.blockEntity.setTerrestialMode(!menu.blockEntity.isTerrestialMode());
            PacketDistributor.sendToServer(new UpdateMachine(minecraft.level.dimension().location(), this.menu.blockEntity.getBlockPos(), "small_incubator", "switch", "switch"));
        }));
        super.init();
    }

    /**
     * Indices 1 to 5 pick which stored slider position to set. The value is cast to int, so a
     * slider at 42.7 stores and sends 42, and the packet carries the index and value as text, e.g.
     * key "3" and value "42".
     */
    private void update(SliderButton slider,int sliderIndex) {
        switch (sliderIndex){
            case 1 -> this.menu.blockEntity.setSliderPos1((int) slider.getValue());
            case 2 -> this.menu.blockEntity.setSliderPos2((int) slider.getValue());
            case 3 -> this.menu.blockEntity.setSliderPos3((int) slider.getValue());
            case 4 -> this.menu.blockEntity.setSliderPos4((int) slider.getValue());
            case 5 -> this.menu.blockEntity.setSliderPos5((int) slider.getValue());
        }
        PacketDistributor.sendToServer(new UpdateMachine(minecraft.level.dimension().location(), this.menu.blockEntity.getBlockPos(), "small_incubator", String.valueOf(sliderIndex), String.valueOf((int) slider.getValue())));
    }


    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        super.render(guiGraphics, mouseX, mouseY, delta);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;
        guiGraphics.blit(BG_LOCATION, i , j, 0, 0, 176, 188);
        // The indicator sits on the left half of the toggle in terrestrial mode and on the right
        // half otherwise.
        if(this.menu.blockEntity.isTerrestialMode()){
            guiGraphics.blitSprite(TOGGLE, 7,8,0,0, i + 7, j + 71, 7, 8);
        }else{
            guiGraphics.blitSprite(TOGGLE, 7,8,0,0, i + 14, j + 71, 7, 8);
        }
        //slot0
        renderProgressBar(guiGraphics, menu.getScaledProgressOf(0),i + 60, j + 32);
        //slot1
        renderProgressBar(guiGraphics, menu.getScaledProgressOf(1),i + 102, j + 32);
        //slot2
        renderProgressBar(guiGraphics, menu.getScaledProgressOf(2),i + 81, j + 53);
        //slot3
        renderProgressBar(guiGraphics, menu.getScaledProgressOf(3),i + 60, j + 74);
        //slot4
        renderProgressBar(guiGraphics, menu.getScaledProgressOf(4),i + 102, j + 74);
    }

    /**
     * The bar sprite is 14x5 and is cropped to scaledProgress pixels wide, so progress fills from
     * the left.
     */
    private void renderProgressBar(GuiGraphics guiGraphics,int scaledProgress,int x, int y){
        guiGraphics.blitSprite(PROGRESS_BAR,14,5,0,0,x,y,scaledProgress,5);
    }
}
