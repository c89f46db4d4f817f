package jp.synobex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import jp.synobex.NWDebug;
import jp.synobex.TestHost;
import jp.synobex.client.gui.ItemGroupTabWidget;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.item.creativetab.NWCreativeTabs;
import jp.synobex.server.item.itemtab.TabbedCreativeModeTab;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs of the mod's mixins, which the stand-in host applies as their target classes load, with a client joined. */
class MixinJobsTest {
	/**
	 * Kept apart from the other test classes' spots, so blocks and entities placed here meet none
	 * of theirs in the shared level.
	 */
	static final BlockPos BASE = new BlockPos(-3000, 64, 3000);
	static Minecraft mc = Minecraft.getInstance();
	static ServerPlayer player;

	@BeforeAll
	static void join() {
		player = TestHost.joinClient("MixinTester", BASE);
	}

	@AfterAll
	static void leave() {
		TestHost.leaveClient(player);
	}

	/**
	 * Read afresh from the screen on each call, in child order; the test indexes this list by
	 * sub-tab, so the buttons must come in the tab's sub-tab order.
	 */
	static List<ItemGroupTabWidget> buttons() {
		return mc.screen.children().stream().filter(ItemGroupTabWidget.class::isInstance).map(ItemGroupTabWidget.class::cast).toList();
	}

	/** CreativeModeInventoryScreenMixin: the items tab shows its sub-tab buttons; a click shows that sub-tab; "all" shows what its siblings show. */
	@Test
	void creativeScreenShowsTheSubTabs() {
		TabbedCreativeModeTab tab = (TabbedCreativeModeTab) NWCreativeTabs.ITEMS.get();
		CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(mc.player);
		mc.setScreen(screen);
		assertFalse(tab.getDisplayItems().isEmpty(), "the tab's display items are built");
		screen.selectTab(tab);
		assertEquals(tab.getTabs().size(), buttons().size());
		Set<Item> siblings = new HashSet<>();
		// Last to first, so by the time index 0, the all sub-tab, is clicked, siblings holds what
		// every other sub-tab showed.
		for (int i = tab.getTabs().size() - 1; i >= 0; i--) {
			ItemGroupTabWidget button = buttons().get(i);
			// One pixel in from the button's corner lands inside it; 0 is the left button.
			screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
			assertEquals(i, tab.getSelectedTabIndex());
			Set<Item> shown = screen.getMenu().items.stream().map(ItemStack::getItem).collect(Collectors.toSet());
			assertFalse(shown.isEmpty(), tab.getTabs().get(i).getName());
			if (i > 0) siblings.addAll(shown);
			else assertEquals(siblings, shown, "the all sub-tab");
		}
		mc.setScreen(null);
	}

	/** AbstractFishMixin: a host cod gets the avoid goal and swims away from an arapaima. */
	@Test
	void aCodFleesAnArapaima() {
		BlockPos base = BASE.offset(0, 40, 40);
		// The cod starts 3 blocks from the arapaima, well inside the 10-block range.
		TestHost.pool(base.offset(-12, -1, -12), base.offset(12, 6, 12));
		Cod cod = EntityType.COD.create(TestHost.level);
		cod.moveTo(base.getX() + 0.5, base.getY() + 2, base.getZ() + 0.5, 0, 0);
		TestHost.level.addFreshEntity(cod);
		Mob arapaima = (Mob) NWAnimals.ARAPAIMA.getAnimalAttributes().getEntityType().create(TestHost.level);
		// With no AI the arapaima stays put, so only the cod's movement changes the distance.
		arapaima.setNoAi(true);
		arapaima.moveTo(base.getX() + 3.5, base.getY() + 2, base.getZ() + 0.5, 0, 0);
		TestHost.level.addFreshEntity(arapaima);
		// within 10 blocks of it the cod flees (its goal of priority 0 holds the movement), until it is out of that range
		int ticks = 0;
		// The 400-tick cap makes a cod that never flees fail with its last distance instead of
		// hanging.
		while (ticks < 400 && cod.distanceTo(arapaima) <= 10) {
			TestHost.level.tick();
			ticks++;
		}
		assertTrue(cod.distanceTo(arapaima) > 10, "after " + ticks + " ticks: " + cod.distanceTo(arapaima));
	}

	/** DebugPacketMixin: after "newworld debug path" a moving mob's path reaches the watching player's client (after "goal", its goals). */
	@Test
	void debugPathSendsTheMobsPath() {
		BlockPos base = BASE.offset(0, 0, 20);
		for (BlockPos pos : BlockPos.betweenClosed(base.offset(-8, -1, -8), base.offset(8, -1, 8))) TestHost.level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
		Mob mob = (Mob) NWAnimals.OURANOSAURUS.getAnimalAttributes().getEntityType().create(TestHost.level);
		mob.moveTo(base.getX() + 0.5, base.getY(), base.getZ() + 0.5, 0, 0);
		TestHost.level.addFreshEntity(mob);
		NWDebug.debugPath = NWDebug.debugGoal = false; // as another test may have left them
		TestHost.server.getCommands().performPrefixedCommand(TestHost.server.createCommandSourceStack(), "newworld debug path");
		TestHost.server.getCommands().performPrefixedCommand(TestHost.server.createCommandSourceStack(), "newworld debug goal");
		try {
			mob.getNavigation().moveTo(base.getX() + 6.5, base.getY(), base.getZ() + 0.5, 1.0);
			// A few ticks for the path and goal packets to reach the client.
			for (int i = 0; i < 5; i++) TestHost.level.tick();
			// the path the mob follows now (its own goals may have given it another than the one asked)
			assertEquals(mob.getNavigation().getTargetPos(), mc.debugRenderer.paths.get(mob.getId()).getTarget());
			assertFalse(mc.debugRenderer.goalSelectors.get(mob.getId()).isEmpty());
		} finally {
			// Cleared even when an assert fails, so later tests run without the debug packets.
			NWDebug.debugPath = NWDebug.debugGoal = false;
		}
	}
}
