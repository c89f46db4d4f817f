/*
 * Editing screen for a paddock sign with three tab buttons (preset, custom and audio) along the
 * top. A tab click sets one flag, clears the others and rebuilds the widgets through init. Only
 * the custom tab adds a dinosaur pane and draws a preview of the island and dinosaur images taken
 * from the sign's block state. The screen draws no background and does not pause the game.
 */
package jp.synobex.client.gui.screen;

import com.google.common.collect.Lists;

import java.util.List;

import jp.synobex.NewWorld;
import jp.synobex.client.gui.screen.components.DinosaurPane;
import jp.synobex.server.block.obj.entityblock.sign.PaddockSign;
import jp.synobex.server.block.obj.enums.PaddockSignDinosaur;
import jp.synobex.server.block.obj.enums.PaddockSignIsland;
import jp.synobex.server.block.obj.enums.PaddockSignVariant;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class PaddockSignScreen extends Screen {

    private static final ResourceLocation BACKGROUND_ICON_SELECTION =
            NewWorld.createIdentifier("textures/gui/paddock/paddock_sign_icon_selection.png");
    private static final ResourceLocation BACKGROUND_ISLAND_SELECTION =
            NewWorld.createIdentifier("textures/gui/paddock/paddock_sign_island_selection.png");
    //Sprites
    private static final ResourceLocation PRESET_BUTTON_CONFIRM = NewWorld.createIdentifier("paddock/preset_button_confirm");
    private static final ResourceLocation PRESET_BUTTON = NewWorld.createIdentifier("paddock/preset_button");
    private static final ResourceLocation CUSTOM_BUTTON_CONFIRM = NewWorld.createIdentifier("paddock/custom_button_confirm");
    private static final ResourceLocation CUSTOM_BUTTON = NewWorld.createIdentifier("paddock/custom_button");
    private static final ResourceLocation AUDIO_BUTTON_CONFIRM = NewWorld.createIdentifier("paddock/audio_button_confirm");
    private static final ResourceLocation AUDIO_BUTTON = NewWorld.createIdentifier("paddock/audio_button");

    /**
     * Tracks every widget added through addButton so init can remove them all before rebuilding.
     */
    private final List<AbstractWidget> paddockSignButtons = Lists.newArrayList();

    private boolean isPreset;
    /**
     * Starts on the custom tab; after any tab click exactly one of the three flags is true.
     */
    private boolean custom = true;
    private boolean audio;

    /**
     * Captured at construction and not re-read from the level, so the preview shows the state the
     * screen was opened with.
     */
    private BlockState blockState;
    private BlockPos blockPos;
    private Level level;

    public PaddockSignScreen(BlockState blockState, BlockPos blockPos, Level level){
        super(Component.translatable("newworld.screen.paddocksign"));

        this.blockState = blockState;
        this.blockPos = blockPos;
        this.level = level;
    }

    @Override
    protected void init(){
        // Widgets from the previous build are removed first, so a tab switch doesn't stack a
        // second set of buttons or leave the dinosaur pane behind.
        for (AbstractWidget paddockSignButton : paddockSignButtons) {
            removeWidget(paddockSignButton);
        }
        paddockSignButtons.clear();

        // Buttons are placed around the horizontal centre; with width 320 the preset button spans
        // 66 to 121, custom 132 to 188 and audio 198 to 251.
        addButton(new ImageButton(this.width / 2 - 28 - 66, 5, 55, 17,
                new WidgetSprites(PRESET_BUTTON, PRESET_BUTTON_CONFIRM) ,pButton -> {
                    isPreset = true;
                    custom = false;
                    audio = false;
                    // Calling init again rebuilds the widgets, so the dinosaur pane appears or
                    // disappears with the tab.
                    init();
                },Component.empty()));

        addButton(new ImageButton(this.width / 2 - 28, 5, 56, 17,
                new WidgetSprites(CUSTOM_BUTTON, CUSTOM_BUTTON_CONFIRM) ,pButton -> {
            isPreset = false;
            custom = true;
            audio = false;
            init();
        },Component.empty()));

        addButton(new ImageButton(this.width / 2 + 28 + 10, 5, 53, 17,
                new WidgetSprites(AUDIO_BUTTON, AUDIO_BUTTON_CONFIRM) ,pButton -> {
            isPreset = false;
            custom = false;
            audio = true;
            init();
        },Component.empty()));

        if(custom){
            addButton(new DinosaurPane(blockPos,level,blockState,0,0,92,256));
        }
    }

    /**
     * Registers the widget for rendering and input and records it for removal on the next init.
     */
    private void addButton(AbstractWidget button)
    {
        this.addRenderableWidget(button);
        this.paddockSignButtons.add(button);
    }

    @Override
    public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        // Draws after super.render, so the preview images sit over the widgets.
        if(custom){
            PaddockSignIsland island = blockState.getValue(PaddockSign.ISLAND);
            PaddockSignVariant variant = blockState.getValue(PaddockSign.VARIANT);
            PaddockSignDinosaur dinosaur = blockState.getValue(PaddockSign.DINOSAUR);
            // The island image is chosen by both island and variant, so each pair has its own
            // texture.
            blitWithScale(pGuiGraphics, island.getLoc(variant), 0, 0, 0.95F, 128, 128);
            // The negative offsets move the dinosaur image up and left of centre, onto the island
            // image.
            blitWithScale(pGuiGraphics, dinosaur.getLoc(), -14, -15, 0.95F, 63, 63);
        }
    }

    /**
     * Centres a scaled image on the screen, then shifts it by the offset; with 128 and 0.95 the
     * size truncates to 121, and on a 320 by 240 screen it lands at 100, 60 before the offset.
     */
    private void blitWithScale(GuiGraphics pGuiGraphics, ResourceLocation location, int offsetX, int offsetY, float scaleFactor, int originalWidth, int originalHeight) {
        int scaledWidth = (int) (originalWidth * scaleFactor);
        int scaledHeight = (int) (originalHeight * scaleFactor);
        int x = this.width / 2 - scaledWidth / 2;
        int y = this.height / 2 - scaledHeight / 2;
        pGuiGraphics.blit(location, x + offsetX, y + offsetY, 0.0F, 0.0F, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
    }


    /**
     * Left empty, so nothing is drawn behind the widgets and the world stays visible.
     */
    @Override
    public void renderBackground(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
    }

    /**
     * Returning false keeps a single-player world running while the screen is open.
     */
    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
