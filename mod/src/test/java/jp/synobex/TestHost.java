package jp.synobex;

import java.nio.file.Path;

import jp.synobex.datagen.NWDataGenerator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/** Loads the mod once per test JVM through the stand-in host, as the start does, with a started server (holding the mod's data-pack entries) and one level. */
public final class TestHost {
	public static ModContainer mod;
	public static MinecraftServer server;
	public static ServerLevel level;

	/**
	 * Synchronized and guarded by mod, so test classes share one load even when run in parallel.
	 */
	public static synchronized void load() {
		if (mod != null) return;
		// Set before loading, so the config and other game files go under target/test-game.
		FMLPaths.setGameDir(Path.of("target", "test-game"));
		// Reuses the container when the mod is already in the mod list instead of loading it a
		// second time.
		mod = ModList.get().getModContainerById(NewWorld.modID).map(c -> (ModContainer) c).orElseGet(() -> ModLoader.load(NewWorld.class, Dist.CLIENT));
		server = new MinecraftServer(NWDataGenerator.BUILDER);
		level = new ServerLevel(server, Level.OVERWORLD);
		server.start();
	}

	/** A pool between the two corners: stone at the lower corner's height, water above it. */
	public static void pool(BlockPos lower, BlockPos upper) {
		// Flag 3. With lower at y 60 and upper at y 62, y 60 becomes stone and y 61 to 62 water.
		for (BlockPos p : BlockPos.betweenClosed(lower, upper)) level.setBlock(p, (p.getY() == lower.getY() ? Blocks.STONE : Blocks.WATER).defaultBlockState(), 3);
	}

	/** A player at pos joined to the server through its player list, with the client joined to a fresh client level, as the start joins it. */
	public static ServerPlayer joinClient(String name, BlockPos pos) {
		// Loads first, so a join works even before any test class has called load.
		load();
		Minecraft mc = Minecraft.getInstance();
		// Client resources are loaded again on every join.
		mc.loadClientResources();
		ServerPlayer player = new ServerPlayer(server, level, name);
		player.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
		ClientLevel clientLevel = new ClientLevel(Level.OVERWORLD, server.registryAccess());
		LocalPlayer local = new LocalPlayer(clientLevel, pos, 0, name);
		// The local player is added to its level before the client joins it.
		clientLevel.addFreshEntity(local);
		mc.joinLevel(clientLevel, local, player);
		server.getPlayerList().placeNewPlayer(mc.getConnection().getConnection(), player);
		return player;
	}

	/** The player leaves through the player list and the client leaves its level. */
	public static void leaveClient(ServerPlayer player) {
		// Any open screen is closed before the client drops its level.
		Minecraft.getInstance().setScreen(null);
		Minecraft.getInstance().joinLevel(null, null, null);
		server.getPlayerList().remove(player);
		// Points the local server player at whichever player remains, or null when none does.
		NetworkRegistry.setLocalServerPlayer(() -> server.getPlayerList().getPlayers().stream().findFirst().orElse(null));
	}
}
