/*
 * Draws the client screen of a genome-editing machine. While the machine is online it shows a
 * random DNA strand, a preview of the animal in slot 0 in its chosen variant, and a scrollable
 * list of variant icons with one text button per listed row. The test tube in slot 1 picks the
 * list: melanin lists non-glowing variants, luciferin lists glowing ones. A text button writes a
 * variant id onto the slot-0 item, and the small confirm button sends that id to the server.
 * renderBg fills the variant-to-row map that both the buttons and the selection highlight read, so
 * scrolling and animal changes clear it and remove buttons, and the next frame refills it.
 */
package jp.synobex.client.gui.screen.obj.machine;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import jp.synobex.NewWorld;
import jp.synobex.client.gui.screen.components.CustomButton;
import jp.synobex.client.gui.screen.components.TextButton;
import jp.synobex.client.gui.screen.obj.DnaStringType;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.obj.entityblock.machine.GenomeModificationServer;
import jp.synobex.server.entity.objects.enums.NWEntityVariant;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.event.payload.machine.UpdateGenome;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.menu.machine.GenomeEditorMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

import org.codehaus.plexus.util.StringUtils;
import org.jetbrains.annotations.NotNull;

public class GenomeEditorScreen extends AbstractContainerScreen<GenomeEditorMenu> {
    private static final ResourceLocation BG_LOCATION = NewWorld.createIdentifier("textures/gui/container/machine/genome_editor.png");
    private static final ResourceLocation OFFLINE = NewWorld.createIdentifier("textures/gui/container/machine/offline.png");
    private static final ResourceLocation BUTTON = NewWorld.createIdentifier("container/genome_editor/button_pressed");

    public GenomeEditorScreen(GenomeEditorMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    /**
     * Last animal read from slot 0 in renderBg; while it is null, mouseScrolled ignores scrolling.
     */
    private NWAnimal<?> animal = null;

    /**
     * Left empty so the default title and inventory labels are not drawn over the custom
     * background.
     */
    @Override
    protected void renderLabels(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {

    }

    @Override
    protected void init() {
        // Set before super.init() because the base class works out leftPos and topPos from these
        // sizes.
        this.imageHeight = 188;
        this.imageWidth = 176;
        super.init();
    }

    /**
     * Holds every widget added through addButton, so the whole group can be taken off the screen
     * at once.
     */
    private final List<AbstractWidget> buttons = Lists.newArrayList();

    /**
     * Returns with no buttons while the map is empty, so buttons only appear once renderBg has
     * recorded row offsets.
     */
    public void initButtons() {
        if (variantsHashMap.isEmpty()) return;
        for (AbstractWidget button : buttons) {
            this.removeWidget(button);
        }
        buttons.clear();
        // Left and top corner of the 176x188 panel; for a screen 400 wide, i = (400 - 176) / 2 =
        // 112.
        final int i = (this.width - this.imageWidth) / 2;
        final int j = (this.height - this.imageHeight) / 2;
        // One button per mapped variant at y = j + 3 + offset; offsets step by 9, the button
        // height, so rows touch. Labels shorten some names, then capitalise and swap underscores
        // for spaces: "cherry_blossom" becomes "Cherry".
        variantsHashMap.forEach((variant, yOffset) ->
                this.addButton(new TextButton(i + 129, j + 3 + yOffset, 33, 9, Component.literal(StringUtils.capitalise(variant.getName().equals("none") ? "default" : variant.getName().equals("cherry_blossom") ? "cherry" : variant.getName().equals("rocky_shallows") ? "rocky" : variant.getName().equals("sandy_shallows") ? "sandy" : variant.getName()).replace("_", " ")), pressed -> {
                    setVariantPreview(variant);
                }, this.font))
        );
        this.addButton(new CustomButton(i + 69, j + 13, 22, 9, Component.empty(), pressed -> {
            setVariant();
        }, BUTTON));

        // A missing component reads as id 0; if the stored variant is not in the current list, for
        // example after a tube swap, the preview falls back to NONE.
        int id = menu.getSlot(0).getItem().getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0);
        NWEntityVariant variants = NWEntityVariants.getVariantFromID(id);

        if (!variantsHashMap.containsKey(variants)) {
            setVariantPreview(NWEntityVariants.NONE.getVariant());
        }
    }

    /**
     * Sends the player's UUID string, the machine position and whichever variant id
     * setVariantPreview last wrote onto the slot-0 item.
     */
    private void setVariant() {
        PacketDistributor.sendToServer(new UpdateGenome(minecraft.player.getUUID().toString(), this.menu.blockEntity.getBlockPos(), menu.getSlot(0).getItem().getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0)));
    }

    /**
     * Picking a different id empties dnaString so renderBg draws a new random strand; picking the
     * same id keeps the current one.
     */
    private void setVariantPreview(NWEntityVariant supportedVariant) {
        if (menu.getSlot(0).getItem().getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0) != supportedVariant.getId()) {
            dnaString.clear();
        }
        menu.getSlot(0).getItem().set(DataComponentTypes.ENTITY_VARIANT, supportedVariant.getId());
    }

    private void addButton(AbstractWidget button) {
        this.addRenderableWidget(button);
        buttons.add(button);
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Base render draws the background, widgets and slots; the tooltip comes after so it sits
        // on top.
        super.render(guiGraphics, mouseX, mouseY, delta);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    /**
     * Variant to row offset in pixels (0, 9, 18, ...); putIfAbsent keeps the first offset seen for
     * a variant until the map is cleared.
     */
    private final HashMap<NWEntityVariant, Integer> variantsHashMap = new HashMap<>();
    /**
     * Generated once and reused until emptied by setVariantPreview.
     */
    private final ArrayList<DnaStringType> dnaString = new ArrayList<>();
    /**
     * Which tube's list was last built; a flip rebuilds the buttons.
     */
    private boolean isMelanin;
    private final Random random = new Random();
    /**
     * Compared by reference with animal to notice a different animal in the slot.
     */
    private NWAnimal<?> curAnimal;
    @Override
    protected void renderBg(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        final int i = (this.width - this.imageWidth) / 2;
        final int j = (this.height - this.imageHeight) / 2;
        if (GenomeModificationServer.isOnline(this.menu.blockEntity.getBlockState(), this.menu.blockEntity.getLevel(), this.menu.blockEntity.getBlockPos())) {
            pGuiGraphics.blit(BG_LOCATION, i, j, 0, 0, 176, 188);
            animal = menu.getAnimalFromSlot();

            // When the slot's animal changes, the old buttons are removed and the map is cleared
            // before initButtons, so no rows of the old animal come back. The variant loop below
            // then refills the map with offsets for the new animal on this same frame.
            if (curAnimal != animal) {
                resetButtons();
                variantsHashMap.clear();
                initButtons();
                curAnimal = animal;
            }

            if (animal != null && menu.shouldInitialize()) {
                NWEntityVariant variants = menu.getPatternFromSlot();
                if (variants != null) {
                    // Randomly fill the DNA strand display with colored segments
                    if (this.dnaString.isEmpty()) {
                        // Five rows, each with 37 positions (0 to 72 in steps of 2) and a coin
                        // flip per position. The colour roll gives light blue for 0.45 or less,
                        // dark blue for 0.55 or more, and red for the 10% between.
                        for (int k = 0; k < 5; k++) {
                            int max = 73;
                            for (int curOffset = 0; curOffset < max; curOffset+=2) {
                                if (random.nextBoolean()) {
                                    String color = "";
                                    float roll = random.nextFloat();
                                    if (roll <= 0.45f)  {
                                        color = "light_blue";
                                    } else if (roll >= 0.55f) {
                                        color = "dark_blue";
                                    } else {
                                        color = "red";
                                    }
                                    dnaString.add(new DnaStringType(curOffset, k, color));
                                }
                            }
                        }
                    }
                    drawDnaString(pGuiGraphics, i, j);
                    // Runs on every frame that reaches this point, so the buttons are rebuilt from
                    // the current map each frame.
                    initButtons();
                    // The texture path joins the animal name and variant name, with "none" read as
                    // "default".
                    this.blitWithScale(pGuiGraphics, ResourceLocation.fromNamespaceAndPath("newworld", "textures/gui/container/cosmetic_previews/" + animal.getAnimalAttributes().getName() + "_" + (variants.getName().equalsIgnoreCase("none") ? "default" : variants.getName()) + ".png"), -7, -44, 1f, 78, 34);
                    this.blitWithScale(pGuiGraphics, ResourceLocation.fromNamespaceAndPath("newworld", "textures/gui/container/cosmetic_previews/" + animal.getAnimalAttributes().getName() + "_" + (variants.getName().equalsIgnoreCase("none") ? "default" : variants.getName()) + ".png"), -7, -44, 1f, 78, 34);
                    // The highlight uses the same -88 + offset rows as the icons, so it lines up
                    // with the selected entry.
                    int offset = variantsHashMap.getOrDefault(variants, 0);
                    if (variantsHashMap.containsKey(variants)) {
                        this.blitWithScale(pGuiGraphics, ResourceLocation.fromNamespaceAndPath("newworld", "textures/gui/container/machine/genome_editor_selected.png"), 65, -88 + offset, 1f, 44, 8);
                    }
                    if (menu.shouldInitialize()) {
                        int curOffset = 0;
                        int skipped = 0;
                        // Once skipped equals scrollPos it stops counting, so exactly the first
                        // scrollPos entries are passed over whatever the tube. With scrollPos 2,
                        // the third entry is the first that can get offset 0.
                        for (NWEntityVariant supportedVariant : animal.getAnimalAttributes().getSupportedVariants()) {
                            // Offsets 0 to 63 allow eight rows; at 72 the method ends.
                            if (curOffset >= 72) return;
                            if (skipped == scrollPos) {
                                // Non-glowing variants are listed with melanin; glowing ones (and the default with luciferin) with luciferin
                                if (!supportedVariant.getGlow() && !(supportedVariant == NWEntityVariants.NONE.getVariant() && menu.getItems().get(1).is(NWItems.TEST_TUBE_LUCIFERIN))) {
                                    // NONE is listed here even without melanin, unless a luciferin
                                    // tube makes it go to the luciferin branch.
                                    if (menu.getItems().get(1).is(NWItems.TEST_TUBE_MELANIN) || supportedVariant == NWEntityVariants.NONE.getVariant()) {
                                        this.blitWithScale(pGuiGraphics, ResourceLocation.fromNamespaceAndPath("newworld", "textures/gui/container/cosmetic_icons/" + animal.getAnimalAttributes().getName() + "_" + (supportedVariant.getName().equalsIgnoreCase("none") ? "default" : supportedVariant.getName()) + ".png"), 47, -88 + curOffset, 1f, 6, 6);
                                        variantsHashMap.putIfAbsent(supportedVariant, curOffset);
                                        curOffset += 9;
                                        // Clearing after initButtons drops the offsets recorded so
                                        // far on this pass; later entries keep adding with growing
                                        // offsets, and the next frame fills the rest.
                                        if (!isMelanin) {
                                            resetButtons();
                                            initButtons();
                                            variantsHashMap.clear();
                                            isMelanin = true;
                                        }
                                    }
                                } else if (menu.getItems().get(1).is(NWItems.TEST_TUBE_LUCIFERIN)) {
                                    this.blitWithScale(pGuiGraphics, ResourceLocation.fromNamespaceAndPath("newworld", "textures/gui/container/cosmetic_icons/" + animal.getAnimalAttributes().getName() + "_" + (supportedVariant.getName().equalsIgnoreCase("none") ? "default" : supportedVariant.getName()) + ".png"), 47, -88 + curOffset, 1f, 6, 6);
                                    variantsHashMap.putIfAbsent(supportedVariant, curOffset);
                                    curOffset += 9;
                                    if (isMelanin) {
                                        resetButtons();
                                        initButtons();
                                        variantsHashMap.clear();
                                        isMelanin = false;
                                    }
                                }
                            } else {
                                skipped++;
                            }
                        }
                    }
                }
            } else {
                // Takes the buttons off the screen but keeps them in the list; the next
                // initButtons clears it.
                resetButtons();
            }
        } else {
            pGuiGraphics.blit(OFFLINE, i, j, 0, 0, 176, 188);
        }
    }

    private int scrollPos = 0;

    /**
     * Always returns true, so the scroll event is consumed even when nothing moves.
     */
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (animal == null) return true;
        if (variantsHashMap.size() + 1 > 8) {
            // With 8 mapped rows and scrollPos 0, overShoot = 9 - 7 = 2, so scrolling down may
            // raise scrollPos to 1, then 2.
            int overShoot = (variantsHashMap.size() + 1) - (7 - scrollPos);
            float step = (float) scrollY / overShoot;
            if (scrollY < 0) {
                if (scrollPos + 1 <= overShoot) {
                    scrollPos++;
                    // Clearing the map and removing buttons makes the next renderBg list entries
                    // again from the new scrollPos.
                    variantsHashMap.clear();
                    resetButtons();
                }
            } else {
                if (scrollPos > 0) {
                    scrollPos--;
                    variantsHashMap.clear();
                    resetButtons();
                }
            }
        } else {
            // With fewer rows you can still scroll back up, but not further down.
            if (scrollY > 0 && scrollPos > 0 ) {
                scrollPos--;
                variantsHashMap.clear();
                resetButtons();
            }
        }
        return true;
    }

    private static final ResourceLocation LIGHT_BLUE = NewWorld.createIdentifier("container/genome_editor/light_blue");
    private static final ResourceLocation DARK_BLUE = NewWorld.createIdentifier("container/genome_editor/dark_blue");
    private static final ResourceLocation RED = NewWorld.createIdentifier("container/genome_editor/red");

    /**
     * Row k moves a segment 6 pixels right and height moves it down: row 3, height 10 lands at (i
     * + 20, j + 11). Unknown colours draw as light blue.
     */
    private void drawDnaString(GuiGraphics pGuiGraphics, int i, int j) {
        for (DnaStringType dnaStringType: dnaString) {
             ResourceLocation location;
             switch (dnaStringType.color()) {
                 case "dark_blue" -> location = DARK_BLUE;
                 case "red" -> location = RED;
                 default -> location = LIGHT_BLUE;
             }

            pGuiGraphics.blitSprite(location, 5, 1, 0, 0, i + 2 + 6 * dnaStringType.row(), j + 1 + dnaStringType.height(), 5, 1);
        }
    }

    /**
     * Only takes widgets off the screen; the list itself is emptied in initButtons.
     */
    private void resetButtons() {
        for (AbstractWidget button : buttons) {
            this.removeWidget(button);
        }
    }

    /**
     * Centres the scaled image on the screen and then shifts it. For a 78x34 image at scale 1 on a
     * 400x300 screen with offsets -7 and -44: x = 200 - 39 - 7 = 154, y = 150 - 17 - 44 = 89.
     */
    private void blitWithScale(GuiGraphics pGuiGraphics, ResourceLocation textureLocation, int offsetX, int offsetY, float scaleFactor, int originalWidth, int originalHeight) {
        int scaledWidth = (int) (originalWidth * scaleFactor);
        int scaledHeight = (int) (originalHeight * scaleFactor);
        int x = (this.width / 2) - (scaledWidth / 2);
        int y = (this.height / 2) - (scaledHeight / 2);
        // The texture size passed equals the drawn size, so the whole image is drawn once at that
        // size.
        pGuiGraphics.blit(textureLocation, x + offsetX, y + offsetY, 0.0f, 0.0f, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
    }
}
