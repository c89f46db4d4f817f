// Stand-in for FML's net.neoforged.fml.loading.FMLPaths: the game folder and the folders under it.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR(""), CONFIGDIR("config"), MODSDIR("mods");

	private static Path gameDir = Path.of(System.getProperty("fml.gameDir", ".")).toAbsolutePath().normalize();
	private final String relative;

	FMLPaths(String relative) { this.relative = relative; }

	public Path get() { return relative.isEmpty() ? gameDir : gameDir.resolve(relative); }

	public static void setGameDir(Path dir) { gameDir = dir.toAbsolutePath().normalize(); }
}
