package jp.synobex;

import java.nio.file.Path;

import jp.synobex.datagen.NWDataGenerator;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLPaths;

/** Loads the mod once per test JVM through the stand-in host, as the start does, with a started server (holding the mod's data-pack entries) and one level. */
public final class TestHost {
	public static ModContainer mod;
	public static MinecraftServer server;
	public static ServerLevel level;

	public static synchronized void load() {
		if (mod != null) return;
		FMLPaths.setGameDir(Path.of("target", "test-game"));
		mod = ModList.get().getModContainerById(NewWorld.modID).map(c -> (ModContainer) c).orElseGet(() -> ModLoader.load(NewWorld.class, Dist.CLIENT));
		server = new MinecraftServer(NWDataGenerator.BUILDER);
		level = new ServerLevel(server, Level.OVERWORLD);
		server.start();
	}
}
