/*
 * Links each of the mod's two menu types to its screen class, so when a menu of that type opens on
 * the client the screen is built from the menu, the player inventory and the title.
 */
package jp.synobex.client.gui.screen;

import jp.synobex.NewWorld;
import jp.synobex.client.gui.screen.obj.machine.EditorsWorkbenchScreen;
import jp.synobex.client.gui.screen.obj.machine.GrinderScreen;
import jp.synobex.server.menu.NWMenus;
import jp.synobex.server.menu.machine.EditorsWorkbenchMenu;
import jp.synobex.server.menu.machine.GrinderMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = NewWorld.modID,value = Dist.CLIENT,bus = EventBusSubscriber.Bus.MOD)
public class NWScreens {
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event){

        // The lambda's explicit parameter types fix which menu class each screen receives.
        event.register(NWMenus.EDITORS_WORKBENCH.get(),
                (EditorsWorkbenchMenu menu, Inventory inventory, Component title) ->
                new EditorsWorkbenchScreen(menu, inventory, title));

        event.register(NWMenus.GRINDER.get(),
                (GrinderMenu menu, Inventory inventory, Component title) ->
                new GrinderScreen(menu,inventory,title));
    }
}
