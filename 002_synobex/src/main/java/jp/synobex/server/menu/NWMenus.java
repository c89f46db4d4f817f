/*
 * Registers the mod's menu types under the "newworld" namespace through one DeferredRegister. Most
 * types are made with IMenuTypeExtension.create, whose factory gets the buffer the server wrote
 * when opening the menu. Each of those menu classes therefore needs a constructor taking (int,
 * Inventory, RegistryFriendlyByteBuf), and the server must write exactly what that constructor
 * reads.
 */
package jp.synobex.server.menu;

import jp.synobex.server.menu.machine.ArtificialWombMenu;
import jp.synobex.server.menu.machine.CentrifugeMenu;
import jp.synobex.server.menu.machine.ComputerMenu;
import jp.synobex.server.menu.machine.DNASequencerMenu;
import jp.synobex.server.menu.machine.DNASynthesizerMenu;
import jp.synobex.server.menu.machine.EditorsWorkbenchMenu;
import jp.synobex.server.menu.machine.GenomeEditorMenu;
import jp.synobex.server.menu.machine.GenomeStorageMenu;
import jp.synobex.server.menu.machine.GrinderMenu;
import jp.synobex.server.menu.machine.SmallIncubatorMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Menu types. The machine menus are built on the client from the buffer the server writes when it
 * opens them (the block position); the workbench needs no extra data.
 */
public class NWMenus {
    /**
     * Must be registered with the mod event bus before any holder's get is called; get on a holder
     * that was never bound throws.
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(Registries.MENU, "newworld");

    /**
     * A plain vanilla MenuType: its factory takes only the container id and the player inventory,
     * so the client opens it without extra data. DEFAULT_FLAGS keeps it enabled in every world.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<EditorsWorkbenchMenu>> EDITORS_WORKBENCH = MENU_TYPES.register("editors_workbench",
            () -> new MenuType<>(EditorsWorkbenchMenu::new, FeatureFlags.DEFAULT_FLAGS));

    /**
     * Registry name newworld:grinder. GrinderMenu::new picks the buffer constructor here, which
     * reads the block position and looks up the grinder's block entity on the client.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<GrinderMenu>> GRINDER = MENU_TYPES.register("grinder",
            () -> IMenuTypeExtension.create(GrinderMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<CentrifugeMenu>> CENTRIFUGE = MENU_TYPES.register("centrifuge",
            () -> IMenuTypeExtension.create(CentrifugeMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<DNASequencerMenu>> DNA_SEQUENCER = MENU_TYPES.register("dna_sequencer",
            () -> IMenuTypeExtension.create(DNASequencerMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<ComputerMenu>> COMPUTER = MENU_TYPES.register("computer",
            () -> IMenuTypeExtension.create(ComputerMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<GenomeStorageMenu>> GENOME_STORAGE = MENU_TYPES.register("genome_storage",
            () -> IMenuTypeExtension.create(GenomeStorageMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<GenomeEditorMenu>> GENOME_EDITOR = MENU_TYPES.register("genome_editor",
            () -> IMenuTypeExtension.create(GenomeEditorMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<DNASynthesizerMenu>> DNA_SYNTHESIZER = MENU_TYPES.register("dna_synthesizer",
            () -> IMenuTypeExtension.create(DNASynthesizerMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<ArtificialWombMenu>> ARTIFICIAL_WOMB = MENU_TYPES.register("artificial_womb",
            () -> IMenuTypeExtension.create(ArtificialWombMenu::new));
    /**
     * Menus are matched between server and client by registry id, so renaming any of these ids
     * changes which type an open request names.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<SmallIncubatorMenu>> SMALL_INCUBATOR = MENU_TYPES.register("small_incubator",
            () -> IMenuTypeExtension.create(SmallIncubatorMenu::new));
}
