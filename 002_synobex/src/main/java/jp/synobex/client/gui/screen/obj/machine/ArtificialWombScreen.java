/*
 * Client screen for the artificial womb. It draws a background shifted left, a nutrients panel to
 * the right, and progress, nutrient and water gauges sized from values read off the menu. It also
 * hosts a 0 to 100 slider that starts at the block entity's stored slider position. When the
 * player releases the slider, the screen writes the whole-number value into the client-side block
 * entity and sends an UpdateMachine packet to the server with the dimension, block position and
 * machine id. Labels are suppressed.
 */
package jp.synobex.client.gui.screen.obj.machine;

import jp.synobex.NewWorld;
import jp.synobex.client.gui.screen.components.SliderButton;
import jp.synobex.server.event.payload.block.UpdateMachine;
import jp.synobex.server.menu.machine.ArtificialWombMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class ArtificialWombScreen extends AbstractContainerScreen<ArtificialWombMenu> {
    private static final ResourceLocation BG_LOCATION = NewWorld.createIdentifier("textures/gui/container/machine/artificial_womb.png");
    private static final ResourceLocation BG_LOCATION_NUTRIENTS = NewWorld.createIdentifier("textures/gui/container/machine/artificial_womb_nutrients.png");
    private static final ResourceLocation BG_LOCATION_PROGRESS = NewWorld.createIdentifier("textures/gui/container/machine/artificial_womb_progress.png");
    private static final ResourceLocation SPRITE_GESTATION_PROGRESS = NewWorld.createIdentifier("container/artificial_womb/gestation_progress");
    private static final ResourceLocation SPRITE_NUTRIENTS_BAR = NewWorld.createIdentifier("container/artificial_womb/nutrients_bar");
    private static final ResourceLocation TEMPERATURE_SLIDER = NewWorld.createIdentifier("textures/gui/sprites/container/artificial_womb/temperature_slider.png");
    private static final ResourceLocation WATER_TANK = NewWorld.createIdentifier("container/artificial_womb/water_tank");
    private SliderButton sliderButton;

    public ArtificialWombScreen(ArtificialWombMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {

    }

    @Override
    protected void init() {

        // The size must be set before super.init(), which centres leftPos and topPos from it. i
        // and j repeat that centring because the slider is built before super.init() runs.
        this.imageHeight = 188;
        this.imageWidth = 176;
        var i = (this.width - this.imageWidth) / 2;
        var j = (this.height - this.imageHeight) / 2;
        // The layout is drawn 44 pixels left of the centred frame (see renderBg), so the slider
        // sits 23 pixels into that shifted background and 71 down, at 20x5 pixels with range 0 to
        // 100. Its press handler does nothing; only release calls update.
        this.sliderButton = new SliderButton(this::update, i - 44 + 23, j + 71, 20, 5,
                0,
                100,
                this.menu.blockEntity.getSliderPosition(), Component.empty(), TEMPERATURE_SLIDER,
                button -> {
                });
        this.addRenderableWidget(this.sliderButton);
        super.init();
    }

    private void update(Button button) {
        // The value is truncated, e.g. 58.8 becomes 58, and the same int goes into the local block
        // entity and into the packet.
        this.menu.blockEntity.setSliderPosition((int) this.sliderButton.getValue());
        // The packet carries the machine id "artificial_womb", an empty string and the value as
        // decimal text.
        PacketDistributor.sendToServer(new UpdateMachine(
                        this.minecraft.level.dimension().location(),
                        this.menu.blockEntity.getBlockPos(), "artificial_womb", "", String.valueOf((int) this.sliderButton.getValue())
                )
        );
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        super.render(guiGraphics, mouseX, mouseY, delta);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        var i = (this.width - this.imageWidth) / 2;
        var j = (this.height - this.imageHeight) / 2;
        // The main background starts 44 pixels left of the centred frame, and the 176x49 nutrients
        // panel starts 132 pixels right of it.
        pGuiGraphics.blit(BG_LOCATION, i - 44, j, 0, 0, 176, 188);
        pGuiGraphics.blit(BG_LOCATION_NUTRIENTS, i + 132, j, 0.0F, 0.0F, 176, 49, 176, 49);

        // The progress bar is drawn only while the scaled progress is positive.
        if (this.menu.getScaledProgress() > 0) {
            this.renderProgressArrow(pGuiGraphics, i, j);
        }

        if (this.menu.getNutrients() > 0) {
            int nutrients = this.menu.getNutrients();
            // The nutrients value is used directly as the pixel width of a left-anchored slice of
            // the 150-pixel bar, so it must stay within 0..150 to fit.
            pGuiGraphics.blitSprite(SPRITE_NUTRIENTS_BAR, 150, 9, 0, 0, i + 132 + 13, j + 32, nutrients, 9);
        }

        this.renderWater(pGuiGraphics, i, j);


    }

    /**
     * Fills from the bottom up. With waterLevel 20 of 57, the sprite is sampled from v=37 and
     * drawn at y+12+37 for 20 pixels, leaving the top of the tank empty.
     */
    private void renderWater(@NotNull GuiGraphics guiGraphics, int x, int y) {
        if (this.menu.hasWater()) {
            int waterLevel = this.menu.getWaterLevel();
            guiGraphics.blitSprite(WATER_TANK, 26, 57,
                    0, 57 - waterLevel,
                    x + 20 - 44, y + 12 + (57 - waterLevel),
                    26, waterLevel);
        }
    }

    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        // A left-anchored slice of the 88x7 sprite at (x-44+83, y+69), as wide as the scaled
        // progress.
        guiGraphics.blitSprite(ArtificialWombScreen.SPRITE_GESTATION_PROGRESS, 88, 7, 0, 0, x - 44 + 83, y + 69, this.menu.getScaledProgress(), 7);
    }
}
