/*
 * Binds each machine menu type to the client screen class that draws it when the screen
 * registration event fires on the mod's client bus. Each menu type is resolved through get() on
 * its registry holder, and each screen constructor is passed as a factory taking the menu, the
 * player inventory and a title.
 */
package jp.synobex.client.gui.screen;

import jp.synobex.client.gui.screen.obj.machine.ArtificialWombScreen;
import jp.synobex.client.gui.screen.obj.machine.CentrifugeScreen;
import jp.synobex.client.gui.screen.obj.machine.ComputerScreen;
import jp.synobex.client.gui.screen.obj.machine.DNASequencerScreen;
import jp.synobex.client.gui.screen.obj.machine.DnaSynthesizerScreen;
import jp.synobex.client.gui.screen.obj.machine.EditorsWorkbenchScreen;
import jp.synobex.client.gui.screen.obj.machine.GenomeEditorScreen;
import jp.synobex.client.gui.screen.obj.machine.GenomeStorageScreen;
import jp.synobex.client.gui.screen.obj.machine.GrinderScreen;
import jp.synobex.client.gui.screen.obj.machine.SmallIncubatorScreen;
import jp.synobex.server.menu.NWMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Subscribed on the mod bus and only on the physical client, so this code runs only where screens
 * exist.
 */
@EventBusSubscriber(modid = "newworld", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class NWScreens {

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Each call pairs one menu type with one screen factory; a menu type left out here would
        // have no screen to open on the client.
        event.register(NWMenus.EDITORS_WORKBENCH.get(), EditorsWorkbenchScreen::new);
        event.register(NWMenus.GRINDER.get(), GrinderScreen::new);
        event.register(NWMenus.CENTRIFUGE.get(), CentrifugeScreen::new);
        event.register(NWMenus.DNA_SEQUENCER.get(), DNASequencerScreen::new);
        event.register(NWMenus.COMPUTER.get(), ComputerScreen::new);
        event.register(NWMenus.DNA_SYNTHESIZER.get(), DnaSynthesizerScreen::new);
        event.register(NWMenus.GENOME_STORAGE.get(), GenomeStorageScreen::new);
        event.register(NWMenus.GENOME_EDITOR.get(), GenomeEditorScreen::new);
        event.register(NWMenus.ARTIFICIAL_WOMB.get(), ArtificialWombScreen::new);
        event.register(NWMenus.SMALL_INCUBATOR.get(), SmallIncubatorScreen::new);
    }
}
