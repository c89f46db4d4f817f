/*
 * Provides the client-side editor for a paddock sign entity, in three modes: preset images,
 * facility signs and custom animal signs. The screen holds only an entity id until the first
 * background render, when it looks the entity up in the player's level, reads its preset and
 * facility flags to pick a mode, and calls init. Each call to init throws away the tracked widgets
 * and rebuilds the clickable areas for the current mode, page and scroll offsets. The background
 * render draws the art under those areas from the entity's synced data. Every click writes the new
 * value into the entity data locally and also sends an UpdatePaddockSign packet with a key and a
 * string value.
 */
package jp.synobex.client.gui.screen;

import com.google.common.collect.Lists;

import java.util.List;

import jp.synobex.NewWorld;
import jp.synobex.client.gui.screen.components.EmptyButton;
import jp.synobex.client.gui.screen.components.HoverClickButton;
import jp.synobex.server.block.obj.enums.PaddockSignDinosaur;
import jp.synobex.server.block.obj.enums.PaddockSignFacility;
import jp.synobex.server.block.obj.enums.PaddockSignIsland;
import jp.synobex.server.block.obj.enums.PaddockSignPresets;
import jp.synobex.server.block.obj.enums.PaddockSignText;
import jp.synobex.server.block.obj.enums.PaddockSignVariant;
import jp.synobex.server.entity.other.sign.NWPaddockSignEntity;
import jp.synobex.server.event.payload.block.UpdatePaddockSign;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;

import org.codehaus.plexus.util.StringUtils;
import org.jetbrains.annotations.NotNull;

public class PaddockSignScreen extends Screen {
    private final static ResourceLocation TEXT_BOX = NewWorld.createIdentifier("textures/gui/paddock/paddock_sign_text_box.png");
    private final static ResourceLocation TEXT_BOX_FACILITY = NewWorld.createIdentifier("textures/gui/paddock/paddock_sign_facility_text_box.png");
    private final static ResourceLocation BACKGROUND_ICON_SELECTION = NewWorld.createIdentifier("textures/gui/paddock/paddock_sign_icon_selection.png");
    private final static ResourceLocation BACKGROUND_ICON_FACILITY_SELECTION = NewWorld.createIdentifier("textures/gui/paddock/paddock_sign_facility_icon_selection.png");
    private final static ResourceLocation BACKGROUND_ISLAND_SELECTION = NewWorld.createIdentifier("textures/gui/paddock/paddock_sign_island_selection.png");

    private final static ResourceLocation FACILITY_BUTTON_CONFIRM = NewWorld.createIdentifier("paddock/facility_button_confirm");
    private final static ResourceLocation FACILITY_BUTTON = NewWorld.createIdentifier("paddock/facility_button");
    private final static ResourceLocation PRESET_BUTTON_CONFIRM = NewWorld.createIdentifier("paddock/preset_button_confirm");
    private final static ResourceLocation PRESET_BUTTON = NewWorld.createIdentifier("paddock/preset_button");
    private final static ResourceLocation CUSTOM_BUTTON_CONFIRM = NewWorld.createIdentifier("paddock/custom_button_confirm");
    private final static ResourceLocation CUSTOM_BUTTON = NewWorld.createIdentifier("paddock/custom_button");
    private final static ResourceLocation AUDIO_BUTTON_CONFIRM = NewWorld.createIdentifier("paddock/audio_button_confirm");
    private final static ResourceLocation AUDIO_BUTTON = NewWorld.createIdentifier("paddock/audio_button");

    private final static ResourceLocation SLIDER_RIGHT = NewWorld.createIdentifier("paddock/slider");
    private final static ResourceLocation SLIDER_LEFT = NewWorld.createIdentifier("paddock/left_slider");


    /**
     * Every widget added through addButton, kept so the next init can remove exactly the widgets
     * it created before rebuilding.
     */
    private final List<AbstractWidget> paddockSignButtons = Lists.newArrayList();

    /**
     * Mode flags. The tab handlers set exactly one of isPreset, isFacility and custom, and
     * renderBackground derives them from the entity's flags. textEnabled mirrors whether the
     * sign's text id is something other than NONE, and it decides which toggle button init builds.
     */
    private boolean isPreset, isFacility, custom, audio = false, textEnabled = false;
    /**
     * Zero-based index of the preset page shown. The arrow buttons change it, and both init and
     * renderBackground read it.
     */
    private int page;

    /**
     * The level id and entity id are stored as given and sent in every packet, so the server can
     * locate the same sign.
     */
    public PaddockSignScreen(ResourceLocation levelLoc, int entityId) {
        super(Component.translatable("newworld.screen.paddocksign"));
        this.levelLoc = levelLoc;
        this.entityId = entityId;
    }
    private final ResourceLocation levelLoc;
    private final int entityId;

    /**
     * Null until renderBackground resolves it from entityId. Every click handler checks it again
     * before writing data.
     */
    private Entity entity;

    /**
     * Rebuilds every clickable area for the current state. The screen calls it on open and on
     * resize, and the click handlers, scroll handler and renderBackground call it again whenever
     * state changes, so widget positions always follow the current width, height, page and scroll
     * offsets.
     */
    protected void init() {
        // Before the entity is resolved there is nothing to edit, so no widgets are built. The
        // first successful lookup in renderBackground calls init again.
        if (entity == null) return;
        // Removes only this screen's tracked widgets, so repeated rebuilds do not stack duplicate
        // buttons on top of each other.
        for (AbstractWidget paddockSignButton : paddockSignButtons) {
            removeWidget(paddockSignButton);
        }
        paddockSignButtons.clear();
        // Tab row: four sprite buttons laid out left to right around the centre. The first three
        // switch mode and call init again to rebuild the page.
        addButton(new ImageButton(width / 2 - 28 - 92, 5, 55, 17,
                new WidgetSprites(FACILITY_BUTTON, FACILITY_BUTTON_CONFIRM), button -> {
                    // Switching tabs clears the other modes, resets the left list's scroll
                    // position and turns the text toggle off. renderBackground turns the toggle
                    // back on if the sign still has text.
                    isPreset = false;
                    isFacility = true;
                    custom = false;
                    audio = false;
                    dinosaurScrollOffset = 0;
                    textEnabled = false;
                    init();
                },
                Component.empty()
        ));
        addButton(new ImageButton(width / 2 - 28 - 35, 5, 55, 17,
            new WidgetSprites(PRESET_BUTTON, PRESET_BUTTON_CONFIRM), button -> {
                    isPreset = true;
                    isFacility = false;
                    custom = false;
                    audio = false;
                    dinosaurScrollOffset = 0;
                    textEnabled = false;
                    init();
                },
            Component.empty()
        ));
        addButton(new ImageButton(width / 2 - 28 + 22, 5, 56, 17,
                new WidgetSprites(CUSTOM_BUTTON, CUSTOM_BUTTON_CONFIRM), button -> {
                    isPreset = false;
                    isFacility = false;
                    custom = true;
                    audio = false;
                    dinosaurScrollOffset = 0;
                    textEnabled = false;
                    init();
                },
                Component.empty()
        ));
        addButton(new ImageButton(width / 2 - 28 + 79, 5, 53, 17,
                new WidgetSprites(AUDIO_BUTTON, AUDIO_BUTTON_CONFIRM), button -> {
                    // The audio tab only plays a failure sound and changes no state.
                    minecraft.player.playSound(SoundEvents.VAULT_INSERT_ITEM_FAIL, 1f, 1f);
                },
                Component.empty()
        ));


        // Preset mode marks the sign as a preset in the local entity data and tells the server its
        // type. This runs again on every rebuild of this mode.
        if (isPreset) {
            entity.getEntityData().set(NWPaddockSignEntity.IS_FACILITY, false);
            entity.getEntityData().set(NWPaddockSignEntity.IS_PRESET, true);

            PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "type", "preset"));

            int i = width / 2;
            int j = height / 2;
            int pageSize = 10;
            int count = PaddockSignPresets.values().length;
            // Integer division gives the highest page index that the arrows can reach. For
            // example, 25 presets give pages = 2, so pages 0, 1 and 2 are reachable, and page 2
            // shows the last 5 presets.
            int pages = count / pageSize;
            if (pages > 0) {
                // The right arrow is offered only while a higher page exists, and the left arrow
                // only above page 0. The same tests in renderBackground draw the idle arrow
                // sprites beneath these hover buttons.
                if (page + 1 <= pages)
                    addButton(new HoverClickButton(
                        i - 8 + 170, j - 8 + 100, 26, 26,
                        Component.empty(),
                        press -> {
                            if (entity != null) {
                                page++;
                                init();
                            }
                        },
                        NewWorld.createIdentifier("paddock/presets_arrow_right_selected"),
                        NewWorld.createIdentifier("paddock/presets_arrow_right_hover")
                    ));
                if (page - 1 >= 0)
                    addButton(new HoverClickButton(
                        i - 8 - 170, j - 8 + 100, 26, 26,
                        Component.empty(),
                        press -> {
                            if (entity != null) {
                                page--;
                                init();
                            }
                        },
                        NewWorld.createIdentifier("paddock/presets_arrow_left_selected"),
                        NewWorld.createIdentifier("paddock/presets_arrow_left_selected")
                    ));
            }

            // Skips the presets of earlier pages. For example, on page 1 the first 10 values are
            // passed over before any button is placed.
            int pageOffset = pageSize * page;
            int skipped = 0, curCount = 0, offsetX = 0, offsetY = 0;
            for (PaddockSignPresets value : PaddockSignPresets.values()) {
                if (skipped < pageOffset) {
                    skipped++;
                    continue;
                }
                // Caps a page at 10 buttons. They form two rows of five 64-pixel cells, matching
                // the images drawn in renderBackground.
                if (curCount >= pageSize) break;
                addButton(new EmptyButton(i - 158 + offsetX, j - 75 + offsetY, 64, 64,
                    Component.empty(),
                    press -> {
                        if (entity != null) {
                            // Selecting a preset stores its id on the entity and sends it under
                            // the "preset" key.
                            entity.getEntityData().set(NWPaddockSignEntity.PRESET_ID, value.getId());
                            PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "preset", String.valueOf(value.getId())));
                        }
                        textEnabled = false;
                        init();
                    }
                ));
                offsetX += 64;
                curCount++;

                // After the fifth button the cursor returns to the left edge and drops one
                // 64-pixel row. Only two rows exist, so the sixth to tenth buttons fill the second
                // row.
                if (curCount == 5) {
                    offsetX = 0;
                    offsetY = 64;
                }
            }
        }
        else if (isFacility) {
            // Facility signs need a facility variant, so a non-facility variant is replaced with
            // the first facility variant, both locally and on the server.
            if (!PaddockSignVariant.getFromId(entity.getEntityData().get(NWPaddockSignEntity.VARIANT_ID)).isFacility()) {
                entity.getEntityData().set(NWPaddockSignEntity.VARIANT_ID, PaddockSignVariant.FACILITY_VARIANT_1.getId());
                PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "variant", String.valueOf(PaddockSignVariant.FACILITY_VARIANT_1.getId())));
            }
            entity.getEntityData().set(NWPaddockSignEntity.IS_FACILITY, true);
            entity.getEntityData().set(NWPaddockSignEntity.IS_PRESET, false);
            PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "type", "facility"));

            int i = width / 2;
            int j = height / 2;

            // Island column: skips the first islandScrollOffset islands, then places one 40x40
            // button per island for four islands. Their centres are at j-83, j-30, j+23 and j+76,
            // spaced 53 pixels apart.
            int count = 0, itemY = 83, skipped = 0;
            for (PaddockSignIsland item : PaddockSignIsland.values()) {
                if (skipped != islandScrollOffset){
                    skipped++;
                    continue;
                }
                // A count above 3 means four islands are already placed, which matches the four
                // visible slots that mouseScrolled assumes.
                if (count > 3) break;
                islandWithScale(item, i + 170, j - itemY, 0.65f, 63, 63);
                itemY-=53;
                count++;
            }
            count = 0; itemY = 90;
            skipped = 0;

            boolean left = false;

            // Two icons per row, so each scroll step skips a whole row
            for (PaddockSignFacility item : PaddockSignFacility.values()) {
                if (skipped != dinosaurScrollOffset*2){
                    skipped++;
                    continue;
                }
                // Seven rows of two icons are shown. count rises only after the second icon of a
                // row, so the loop stops once 14 icons are placed.
                if (count > 6) break;
                // The first icon of each pair sits at i-158 and the second at i-187. The row then
                // moves down 30 pixels, and each icon is a 28x28 button centred on its point.
                facilityWithScale(item, left ? i - 187 : i - 158, j - itemY, .45f, 63, 63);
                if (left) {
                    itemY -= 30;
                    count++;
                }
                left = !left;
            }

            // Six 8x8 variant swatches in one row, 10 pixels apart, placed relative to the
            // facility text box that renderBackground draws at (i-50, j+50).
            addButton(createPatternFacility( 9, 44, PaddockSignVariant.FACILITY_VARIANT_1));
            addButton(createPatternFacility(19, 44, PaddockSignVariant.FACILITY_VARIANT_2));
            addButton(createPatternFacility(29, 44, PaddockSignVariant.FACILITY_VARIANT_3));
            addButton(createPatternFacility(39, 44, PaddockSignVariant.FACILITY_VARIANT_4));
            addButton(createPatternFacility(49, 44, PaddockSignVariant.FACILITY_VARIANT_5));
            addButton(createPatternFacility(59, 44, PaddockSignVariant.FACILITY_VARIANT_6));

            // One toggle area is built, and its action depends on the current state: off sends the
            // FACILITY text id, and on clears the text to NONE.
            if (!textEnabled)
                addButton(
                    new EmptyButton(i - 50 + 4, j + 50 + 28, 22, 12,
                        Component.empty(),
                        press -> {
                            // This path sends only the packet and does not write TEXT_ID locally,
                            // so the local toggle state comes from textEnabled alone until the
                            // synced data changes.
                            textEnabled = true;
                            init();
                            if (entity != null)
                                PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "text", String.valueOf(PaddockSignText.FACILITY.getId())));
                        }
                    ));
            else
                addButton(
                    new EmptyButton(i - 50 + 4, j + 50 + 28, 22, 12,
                        Component.empty(),
                        press -> {
                            // Turning text off clears TEXT_ID locally first, so renderBackground
                            // does not see stale text and switch the toggle straight back on.
                            if (entity != null) {
                                entity.getEntityData().set(NWPaddockSignEntity.TEXT_ID, PaddockSignText.NONE.getId());
                                PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "text", String.valueOf(PaddockSignText.NONE.getId())));
                            }
                            textEnabled = false;
                            init();
                        }
                    ));
        }
        else if (custom) {
            // The reverse of the facility rule: a facility variant is not valid on an animal sign,
            // so it falls back to AIRBORNE.
            if (PaddockSignVariant.getFromId(entity.getEntityData().get(NWPaddockSignEntity.VARIANT_ID)).isFacility()) {
                entity.getEntityData().set(NWPaddockSignEntity.VARIANT_ID, PaddockSignVariant.AIRBORNE.getId());
                PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "variant", String.valueOf(PaddockSignVariant.AIRBORNE.getId())));
            }
            entity.getEntityData().set(NWPaddockSignEntity.IS_FACILITY, false);
            entity.getEntityData().set(NWPaddockSignEntity.IS_PRESET, false);
            // The custom mode is reported to the server as type "animal".
            PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "type", "animal"));

            int i = width / 2;
            int j = height / 2;

            // A 4x4 grid of 8x8 variant swatches with a 10-pixel pitch, from (93,17) to (123,47),
            // relative to the custom text box at (i-68, j+50).
            addButton(createPattern( 93, 17, PaddockSignVariant.AIRBORNE));
            addButton(createPattern(103, 17, PaddockSignVariant.AQUATIC));
            addButton(createPattern(113, 17, PaddockSignVariant.CARNIVORES));
            addButton(createPattern(123, 17, PaddockSignVariant.HERBIVORES));
            addButton(createPattern( 93, 27, PaddockSignVariant.INVERTEBRATES));
            addButton(createPattern(103, 27, PaddockSignVariant.LARGE_CARNIVORES));
            addButton(createPattern(113, 27, PaddockSignVariant.OMNIVORES));
            addButton(createPattern(123, 27, PaddockSignVariant.CUSTOM_1));
            addButton(createPattern( 93, 37, PaddockSignVariant.CUSTOM_2));
            addButton(createPattern(103, 37, PaddockSignVariant.CUSTOM_3));
            addButton(createPattern(113, 37, PaddockSignVariant.CUSTOM_4));
            addButton(createPattern(123, 37, PaddockSignVariant.CUSTOM_5));
            addButton(createPattern( 93, 47, PaddockSignVariant.CUSTOM_6));
            addButton(createPattern(103, 47, PaddockSignVariant.CUSTOM_7));
            addButton(createPattern(113, 47, PaddockSignVariant.CUSTOM_8));
            addButton(createPattern(123, 47, PaddockSignVariant.CUSTOM_9));


            // Enabling text in custom mode defaults the sign to the GENUS text id, both locally
            // and on the server.
            if (!textEnabled)
                addButton(
                    new EmptyButton(i - 68 + 4, j + 50 + 2, 14, 8,
                    Component.empty(),
                    press -> {
                        textEnabled = true;
                        init();
                        if (entity != null) {
                            entity.getEntityData().set(NWPaddockSignEntity.TEXT_ID, PaddockSignText.GENUS.getId());
                            PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "text", String.valueOf(PaddockSignText.GENUS.getId())));
                        }
                    }
                ));
            else {
                addButton(
                    new EmptyButton(i - 68 + 4, j + 50 + 2, 14, 8,
                    Component.empty(),
                    press -> {
                        if (entity != null) {
                            entity.getEntityData().set(NWPaddockSignEntity.TEXT_ID, PaddockSignText.NONE.getId());
                            PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "text", String.valueOf(PaddockSignText.NONE.getId())));
                        }
                        textEnabled = false;
                        init();
                    }
                ));
                // These two choices exist only while text is enabled. They pick the genus-only or
                // the genus-and-species board, which renderBackground chooses through the
                // "_species" file suffix.
                addButton(
                    new HoverClickButton(i - 68 + 14, j + 50 + 14, 72, 17,
                    Component.empty(),
                    press -> {
                        if (entity != null){
                            entity.getEntityData().set(NWPaddockSignEntity.TEXT_ID, PaddockSignText.GENUS.getId());
                            PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "text", String.valueOf(PaddockSignText.GENUS.getId())));
                        }
                    },
                    NewWorld.createIdentifier("paddock/genus_button_selected"),
                    NewWorld.createIdentifier("paddock/genus_button_highlighted")
                ));
                addButton(new HoverClickButton(i - 68 + 14, j + 50 + 35, 72, 23,
                        Component.empty(),
                        press -> {
                            if (entity != null) {
                                entity.getEntityData().set(NWPaddockSignEntity.TEXT_ID, PaddockSignText.SPECIES.getId());
                                PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "text", String.valueOf(PaddockSignText.SPECIES.getId())));
                            }
                        },
                        NewWorld.createIdentifier("paddock/genus_species_button_selected"),
                        NewWorld.createIdentifier("paddock/genus_species_button_highlighted")
                ));
            }

            // Builds the island column and the two-per-row animal grid exactly as in facility
            // mode, but with animal entries. Their clicks set ANIMAL_ID instead of FACILITY_ID.
            int count = 0, itemY = 83, skipped = 0;
            for (PaddockSignIsland item : PaddockSignIsland.values()) {
                if (skipped != islandScrollOffset){
                    skipped++;
                    continue;
                }
                if (count > 3) break;
                islandWithScale(item, i + 170, j - itemY, 0.65f, 63, 63);
                itemY-=53;
                count++;
            }
            count = 0; itemY = 90;
            skipped = 0;

            boolean left = false;

            for (PaddockSignDinosaur item : PaddockSignDinosaur.values()) {
                if (skipped != dinosaurScrollOffset*2){
                    skipped++;
                    continue;
                }
                if (count > 6) break;
                dinosaurWithScale(item, left ? i - 187 : i - 158, j - itemY, .45f, 63, 63);
                if (left) {
                    itemY -= 30;
                    count++;
                }
                left = !left;
            }
        }
    }

    /**
     * Builds one facility-variant swatch at an offset from the facility text box origin (i-50,
     * j+50). A click stores the variant and sends it under the "variant" key.
     */
    private EmptyButton createPatternFacility(int xOffset, int yOffset, PaddockSignVariant variant){
        int i = width / 2;
        int j = height / 2;
        return new EmptyButton(
            i - 50 + xOffset, j + 50 + yOffset, 8, 8,
            Component.empty(),
            button -> {
                if (entity != null) {
                    entity.getEntityData().set(NWPaddockSignEntity.VARIANT_ID, variant.getId());
                    PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "variant", String.valueOf(variant.getId())));
                }
            }
        );
    }



    /**
     * Same as createPatternFacility, but relative to the wider custom text box origin at (i-68,
     * j+50).
     */
    private EmptyButton createPattern(int xOffset, int yOffset, PaddockSignVariant variant){
        int i = width / 2;
        int j = height / 2;
        return new EmptyButton(
                i - 68 + xOffset, j + 50 + yOffset, 8, 8,
                Component.empty(),
                button -> {
                    if (entity != null) {
                        entity.getEntityData().set(NWPaddockSignEntity.VARIANT_ID, variant.getId());
                        PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "variant", String.valueOf(variant.getId())));
                    }
                }
        );
    }
    /**
     * Every widget must pass through here. A widget added with addRenderableWidget directly would
     * not be removed by the next init and would stay on screen.
     */
    private void addButton(AbstractWidget button){
        addRenderableWidget(button);
        paddockSignButtons.add(button);
    }

    /**
     * Draws a whole texture scaled and centred on (offsetX, offsetY). For example, 63 * 0.45 =
     * 28.35 truncates to 28, so the image covers x-14 to x+14, the same box that the hover tests
     * in renderBackground use.
     */
    private void blitWithScale(GuiGraphics guiGraphics, ResourceLocation location, int offsetX, int offsetY, float scaleFactor, int originalWidth, int originalHeight) {
        int scaledWidth = (int) (originalWidth * scaleFactor);
        int scaledHeight = (int) (originalHeight * scaleFactor);
        offsetX -= scaledWidth/2;
        offsetY -= scaledHeight/2;
        // The region size and the texture size passed are the same scaled values, so the full
        // image is stretched once into the target rectangle rather than cropped.
        guiGraphics.blit(location , offsetX, offsetY, 0.0f, 0.0f, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
    }

    /**
     * The clickable twin of blitWithScale. It computes the same centred, truncated rectangle but
     * adds an invisible button there instead of drawing, so the click areas line up with the icons
     * drawn in renderBackground.
     */
    private void dinosaurWithScale(PaddockSignDinosaur dinosaur, int offsetX, int offsetY, float scaleFactor, int originalWidth, int originalHeight) {
        int scaledWidth = (int) (originalWidth * scaleFactor);
        int scaledHeight = (int) (originalHeight * scaleFactor);

        offsetX -= scaledWidth/2;
        offsetY -= scaledHeight/2;

        // A click stores the animal id and sends it under the "dinosaur" key.
        addButton(new EmptyButton(offsetX, offsetY, scaledWidth, scaledHeight, Component.empty(), button -> {
            if (entity != null) {
                entity.getEntityData().set(NWPaddockSignEntity.ANIMAL_ID, dinosaur.getId());
                PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "dinosaur", String.valueOf(dinosaur.getId())));
            }
        }));
    }
    /**
     * Same geometry as dinosaurWithScale. A click writes FACILITY_ID and sends the id under the
     * "facility" key.
     */
    private void facilityWithScale(PaddockSignFacility dinosaur, int offsetX, int offsetY, float scaleFactor, int originalWidth, int originalHeight) {
        int scaledWidth = (int) (originalWidth * scaleFactor);
        int scaledHeight = (int) (originalHeight * scaleFactor);

        offsetX -= scaledWidth/2;
        offsetY -= scaledHeight/2;
        addButton(
            new EmptyButton(offsetX, offsetY, scaledWidth, scaledHeight,
                Component.empty(),
                button -> {
                    if (entity != null) {
                        entity.getEntityData().set(NWPaddockSignEntity.FACILITY_ID, dinosaur.getId());
                        PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "facility", String.valueOf(dinosaur.getId())));
                    }
                }
            ));
    }

    /**
     * Same geometry again. A click writes ISLAND_ID and sends the id under the "island" key. At
     * scale 0.65, 63 truncates to 40, giving a 40x40 area.
     */
    private void islandWithScale(PaddockSignIsland dinosaur, int offsetX, int offsetY, float scaleFactor, int originalWidth, int originalHeight) {
        int scaledWidth = (int) (originalWidth * scaleFactor);
        int scaledHeight = (int) (originalHeight * scaleFactor);

        offsetX -= scaledWidth/2;
        offsetY -= scaledHeight/2;
        addButton(
            new EmptyButton(offsetX, offsetY, scaledWidth, scaledHeight,
                Component.empty(),
                button -> {
                    if (entity != null) {
                        entity.getEntityData().set(NWPaddockSignEntity.ISLAND_ID, dinosaur.getId());
                        PacketDistributor.sendToServer(new UpdatePaddockSign(levelLoc, entityId, "island", String.valueOf(dinosaur.getId())));
                    }
                }
        ));
    }


    @Override
    public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int i = width / 2;
        int j = height / 2;

        // The type check also guards against a null entity. Only a resolved paddock sign entity
        // gets the blurred backdrop and the mode art.
        if (entity != null && entity instanceof NWPaddockSignEntity) {
            renderBlurredBackground(partialTick);
            SynchedEntityData data = entity.getEntityData();

            // Mirrors the preset layout in init: the same page count, skip, 10-item cap and two
            // rows of five, so each image sits under its click area.
            if (isPreset) {
                int pageSize = 10;
                int count = PaddockSignPresets.values().length;
                int pages = count / pageSize;

                if (pages > 0) {
                    if (page + 1 <= pages)
                        guiGraphics.blitSprite(NewWorld.createIdentifier("paddock/presets_arrow_right"), i - 8 + 170, j - 8 + 100, 26, 26);
                    if (page - 1 >= 0)
                        guiGraphics.blitSprite(NewWorld.createIdentifier("paddock/presets_arrow_left"), i - 8 - 170, j - 8 + 100, 26, 26);
                }
                int pageOffset = pageSize * page;
                int skipped = 0, curCount = 0, offsetX = 0, offsetY = 0;

                for (PaddockSignPresets value : PaddockSignPresets.values()) {
                    if (skipped < pageOffset) {
                        skipped++;
                        continue;
                    }
                    if (curCount >= pageSize) break;
                    // Each preset resolves its texture by adding "textures/" in front of its
                    // location and ".png" after it, and is drawn at a full 64x64.
                    guiGraphics.blit(
                        value.getLoc().withPrefix("textures/").withSuffix(".png"),
                        i - 158 + offsetX, j - 75 + offsetY,
                        0.0f, 0.0f,
                        64, 64,
                        64, 64
                    );

                    offsetX += 64;
                    curCount++;

                    if (curCount == 5) {
                        offsetX = 0;
                        offsetY = 64;
                    }
                }
            }

            // Facility preview: the selected island's background for the current variant, then the
            // selected facility icon on top, so the order of these calls sets the layering.
            if (isFacility) {
                PaddockSignIsland island = PaddockSignIsland.getFromId(data.get(NWPaddockSignEntity.ISLAND_ID));
                PaddockSignFacility facility = PaddockSignFacility.fromId(data.get(NWPaddockSignEntity.FACILITY_ID));
                PaddockSignVariant variant = PaddockSignVariant.getFromId(data.get(NWPaddockSignEntity.VARIANT_ID));


                // Both side panels are 92x256 textures scaled to 0.9 and centred 170 pixels left
                // and right of the centre, under the two scrolling lists.
                blitWithScale(guiGraphics, BACKGROUND_ICON_FACILITY_SELECTION, i - 170, j, .9f, 92, 256);
                blitWithScale(guiGraphics, BACKGROUND_ISLAND_SELECTION, i + 170, j, .9f, 92, 256);


                blitWithScale(guiGraphics, island.getLoc(variant).withPrefix("textures/").withSuffix(".png"), i, j - 20, .95f, 128, 128);
                blitWithScale(guiGraphics, facility.getLoc().withPrefix("textures/").withSuffix(".png"), i - 19, j - 31, 1.1f, 63, 63);

                guiGraphics.blit(TEXT_BOX_FACILITY, i - 50, j + 50, 0.0f, 0.0f, 100, 60, 100, 60);

                int count = 0, itemY = 90, skipped = 0;
                boolean left = false;
                for (PaddockSignFacility item : PaddockSignFacility.values()) {
                    if (skipped != dinosaurScrollOffset*2){
                        skipped++;
                        continue;
                    }
                    if (count > 6) break;
                    int x =  left ? i - 187 : i - 158;
                    int y = j - itemY;

                    blitWithScale(guiGraphics, item.getLoc().withSuffix(".png").withPrefix("textures/"), x, y, .45f, 63, 63);
                    // The hover box is 28 pixels square around the icon centre, matching the
                    // 28-pixel truncated icon size and its click area.
                    if (mouseX >= x - 14 && mouseX <= x - 14 + 28 && mouseY >= y - 14 && mouseY <= y - 14 + 28)
                        guiGraphics.renderTooltip(font, Component.literal(item.getName()), mouseX, mouseY);

                    if (left) {
                        itemY -= 30;
                        count++;
                    }
                    left = !left;
                }

                // Island labels start 20 pixels below the first island's centre offset (-63
                // against -83) and move 53 pixels per row along with the icons.
                count = 0; itemY = 83; skipped = 0;
                int txtY = -63;

                for (PaddockSignIsland item : PaddockSignIsland.values()) {
                    if (skipped != islandScrollOffset){
                        skipped++;
                        continue;
                    }
                    if (count > 3) break;

                    int txtSize = item.getRawStr().length();
                    // The label's x position moves left by one pixel per character of the raw
                    // name. Underscores are shown as spaces and the first letter is capitalised.
                    guiGraphics.drawString(font, Component.literal(StringUtils.capitalise(item.getRawStr().replace("_", " "))), (i + 155 - txtSize), (j + txtY), 0xFFFFFF);
                    blitWithScale(guiGraphics,
                            item.getLoc(PaddockSignVariant.FACILITY_BASE).withSuffix(".png").withPrefix("textures/"),
                            i + 170, j - itemY, 0.65f, 63, 63
                    );
                    itemY-=53;
                    txtY += 53;
                    count++;
                }

                // The island slider knob moves down by islandSliderOffsetY, which mouseScrolled
                // keeps between 0 and 205.
                guiGraphics.blitSprite(SLIDER_RIGHT,i + 134, j - 106 + islandSliderOffsetY, 5, 7);

                PaddockSignText text = PaddockSignText.getFromId(data.get(NWPaddockSignEntity.TEXT_ID));
                // Any text id other than NONE draws the toggle in its on position (x+11) and
                // overlays the facility signboard. If textEnabled is still false, it is set and
                // init runs, so the widgets switch to their "on" set.
                if (text != PaddockSignText.NONE) {
                    guiGraphics.blitSprite(NewWorld.createIdentifier("paddock/toggle_button"), i - 50 + 11, j + 49 + 28, 7, 8);
                    blitWithScale(guiGraphics, ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/placeable/sign/paddock/facility_signboards/" + facility.getSignboardName() + ".png"), i, j - 20, 1.2f, 128, 128);
                    if (!textEnabled){
                        textEnabled = true;
                        init();
                    }

                } else {
                    // With no text, the toggle knob is drawn in its off position, 7 pixels to the
                    // left.
                    guiGraphics.blitSprite(NewWorld.createIdentifier("paddock/toggle_button"), i - 50 + 4, j + 49 + 28, 7, 8);

                }
            }
            // Custom preview: side panels and the text box first, then both scrolling lists, then
            // the chosen island and animal, and the signboard last when text is set.
            if (custom) {
                blitWithScale(guiGraphics, BACKGROUND_ICON_SELECTION, i - 170, j, .9f, 92, 256);
                blitWithScale(guiGraphics, BACKGROUND_ISLAND_SELECTION, i + 170, j, .9f, 92, 256);

                guiGraphics.blit(TEXT_BOX, i - 68, j + 50, 0.0f, 0.0f, 136, 72, 136, 72);

                PaddockSignText text = PaddockSignText.getFromId(data.get(NWPaddockSignEntity.TEXT_ID));
                PaddockSignIsland island = PaddockSignIsland.getFromId(data.get(NWPaddockSignEntity.ISLAND_ID));
                PaddockSignDinosaur dinosaur = PaddockSignDinosaur.getFromId(data.get(NWPaddockSignEntity.ANIMAL_ID));
                PaddockSignVariant variant = PaddockSignVariant.getFromId(data.get(NWPaddockSignEntity.VARIANT_ID));


                int count = 0, itemY = 90, skipped = 0;

                boolean left = false;
                for (PaddockSignDinosaur item : PaddockSignDinosaur.values()) {
                    if (skipped != dinosaurScrollOffset*2){
                        skipped++;
                        continue;
                    }
                    if (count > 6) break;
                    int x =  left ? i - 187 : i - 158;
                    int y = j - itemY;

                    blitWithScale(guiGraphics, item.getLoc().withSuffix(".png").withPrefix("textures/"), x, y, .45f, 63, 63);
                    // The tooltip shows the genome name with underscores turned into spaces and a
                    // capitalised first letter.
                    if (mouseX >= x - 14 && mouseX <= x - 14 + 28 && mouseY >= y - 14 && mouseY <= y - 14 + 28)
                        guiGraphics.renderTooltip(font, Component.literal(StringUtils.capitalise(item.getGenomeName().replace("_", " "))), mouseX, mouseY);

                    if (left) {
                        itemY -= 30;
                        count++;
                    }
                    left = !left;
                }

                count = 0; itemY = 83; skipped = 0;
                int txtY = -63;

                for (PaddockSignIsland item : PaddockSignIsland.values()) {
                    if (skipped != islandScrollOffset){
                        skipped++;
                        continue;
                    }
                    if (count > 3) break;

                    int txtSize = item.getRawStr().length();
                    guiGraphics.drawString(font, Component.literal(StringUtils.capitalise(item.getRawStr().replace("_", " "))), (i + 155 - txtSize), (j + txtY), 0xFFFFFF);
                    blitWithScale(guiGraphics, item.getLoc(PaddockSignVariant.BASE).withSuffix(".png").withPrefix("textures/"),
                            i + 170, j - itemY, 0.65f, 63, 63
                    );
                    itemY-=53;
                    txtY += 53;
                    count++;
                }

                // The animal icon is layered over the island background, offset up and to the left
                // of the centre.
                blitWithScale(guiGraphics, island.getLoc(variant).withPrefix("textures/").withSuffix(".png"), i, j - 20, .95f, 128, 128);
                blitWithScale(guiGraphics, dinosaur.getLoc().withPrefix("textures/").withSuffix(".png"), i - 15, j - 35, .95f, 63, 63);

                // The left slider reflects dinosaurSliderOffsetY, which mouseScrolled shares
                // between the animal and facility lists. In facility mode only the right slider is
                // drawn.
                guiGraphics.blitSprite(SLIDER_RIGHT, i + 134, j - 106 + islandSliderOffsetY, 5, 7);
                guiGraphics.blitSprite(SLIDER_LEFT, i - 139, j - 106 + dinosaurSliderOffsetY, 5, 7);
                // When text is set, the toggle, the genus button and the genus-and-species button
                // are drawn, and textEnabled is resynced as in facility mode.
                if (text != PaddockSignText.NONE) {
                    guiGraphics.blitSprite(NewWorld.createIdentifier("paddock/toggle_button"), i - 68 + 11, j + 49 + 2, 7, 8);
                    guiGraphics.blitSprite(NewWorld.createIdentifier("paddock/genus_button"), i - 68 + 14, j + 50 + 14, 72, 17);
                    guiGraphics.blitSprite(NewWorld.createIdentifier("paddock/genus_species_button"), i - 68 + 14, j + 50 + 35, 72, 23);
                    if (!textEnabled){
                        textEnabled = true;
                        init();
                    }

                    // The signboard file is named after the genome, with "_species" added when the
                    // SPECIES text id is active.
                    if (textEnabled){
                        blitWithScale(
                            guiGraphics,
                            ResourceLocation.fromNamespaceAndPath(
                                "newworld",
                                "textures/block/artificial/placeable/sign/paddock/signboards/"
                                + dinosaur.getGenomeName() + (text == PaddockSignText.SPECIES ? "_species.png" : ".png")
                            ),
                            i, j - 20, .95f, 128, 128);
                    }
                } else {
                    // Off position of the custom-mode toggle, matching the button rectangle built
                    // in init.
                    guiGraphics.blitSprite(NewWorld.createIdentifier("paddock/toggle_button"), i - 68 + 4, j + 49 + 2, 7, 8);

                }
            }
        } else {
            // Resolution step: the lookup is by id in the player's current level and is repeated
            // every frame until a paddock sign is found.
            entity = minecraft.player.level().getEntity(entityId);

            if (entity != null && entity instanceof NWPaddockSignEntity) {
                isPreset = entity.getEntityData().get(NWPaddockSignEntity.IS_PRESET);
                isFacility = entity.getEntityData().get(NWPaddockSignEntity.IS_FACILITY);
                // Custom is the fallback mode whenever the entity is neither a preset nor a
                // facility sign. init then builds the matching widgets, since the entity is now
                // set.
                custom = !isPreset && !isFacility;
                init();
            }
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    /**
     * Scroll state shared by init and renderBackground. The scroll offsets count skipped islands
     * and skipped rows of two, and the slider offsets are pixel positions from 0 to 205 for the
     * knobs.
     */
    private int islandScrollOffset = 0, dinosaurScrollOffset = 0, islandSliderOffsetY = 0, dinosaurSliderOffsetY = 0;

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        int i = width / 2;

        if (mouseX > i) {
            // Four islands are visible, so the last valid offset is the count minus 4. For
            // example, 14 islands give maxScroll = 10, and an offset of 5 puts the knob at 102
            // pixels.
            int maxScroll = PaddockSignIsland.values().length - 4;
            // An increase is allowed only while the offset stays at or below maxScroll. This also
            // means a list of four or fewer islands never scrolls, and the division below only
            // runs when maxScroll is at least 1.
            if (islandScrollOffset + 1 <= maxScroll && scrollY < 0) {
                islandScrollOffset++;
                init();
                islandSliderOffsetY = (int)(Mth.lerp((float) islandScrollOffset / maxScroll, 0, 205));
                return true;
            } else if (islandScrollOffset != 0 && scrollY > 0) {
                islandScrollOffset--;
                init();
                islandSliderOffsetY = (int)(Mth.lerp((float) islandScrollOffset / maxScroll, 0, 205));
                return true;
            }
        } else {

            // Rounds the item count up to whole rows of two, then subtracts the seven visible
            // rows. For example, 21 facilities give (21 + 1) / 2 - 7 = 4 scroll steps.
            int maxScroll = isFacility ? (PaddockSignFacility.values().length + 1) / 2 - 7 : (PaddockSignDinosaur.values().length + 1) / 2 - 7;

            if (dinosaurScrollOffset + 1 <= maxScroll && scrollY < 0) {
                dinosaurScrollOffset++;
                init();
                dinosaurSliderOffsetY = (int)(Mth.lerp((float) dinosaurScrollOffset / maxScroll, 0, 205));
                return true;
            } else if (dinosaurScrollOffset != 0 && scrollY > 0) {
                dinosaurScrollOffset--;
                init();
                dinosaurSliderOffsetY = (int)(Mth.lerp((float) dinosaurScrollOffset / maxScroll, 0, 205));
                return true;
            }
        }
        // Returns true even when nothing moved, so a scroll over this screen is always reported as
        // handled.
        return true;
    }

}
