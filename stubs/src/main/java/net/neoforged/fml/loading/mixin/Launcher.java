// Stand-in for the host's launcher: as the host's launcher starts a game, it boots the Mixin library with the mixin
// configs the mods name in their META-INF/neoforge.mods.toml ([[mixins]] config="..."), then runs the game's main
// class in a TransformingClassLoader, which applies those mixins as the classes load. It launches a client (client
// mixins apply) unless -Dfml.dist=DEDICATED_SERVER.
// Usage: java -cp CLASSPATH net.neoforged.fml.loading.mixin.Launcher MAIN_CLASS [ARGS...]
package net.neoforged.fml.loading.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
	private Launcher() {
	}

	public static void main(String[] args) throws Throwable {
		TransformingClassLoader loader = new TransformingClassLoader(Launcher.class.getClassLoader());
		Thread.currentThread().setContextClassLoader(loader);
		Method main = Class.forName(args[0], false, loader).getMethod("main", String[].class);
		try {
			main.invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/** Boots Mixin for the loader, adds the mods' mixin configs, moves to the default phase and returns the transformer. */
	static IMixinTransformer bootMixin(TransformingClassLoader loader) {
		StandInMixinService.loader = loader;
		System.setProperty("mixin.bootstrapService", StandInMixinService.class.getName());
		System.setProperty("mixin.service", StandInMixinService.class.getName());
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide("DEDICATED_SERVER".equals(System.getProperty("fml.dist")) ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
		for (String config : mixinConfigs(loader)) {
			System.out.println("Mixin config " + config);
			Mixins.addConfiguration(config);
		}
		try {
			// the host's launcher moves Mixin through its phases once the configs are in
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot start Mixin's default phase", e);
		}
		return ((StandInMixinService) MixinService.getService()).createTransformer();
	}

	/** The config="..." entries of the [[mixins]] tables of every META-INF/neoforge.mods.toml on the class path. */
	private static List<String> mixinConfigs(ClassLoader loader) {
		List<String> configs = new ArrayList<>();
		try {
			for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
				String table = "";
				try (InputStream in = toml.openStream()) {
					for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
						line = line.strip();
						if (line.startsWith("[")) table = line;
						else if (table.equals("[[mixins]]") && line.matches("config\\s*=\\s*\".*\"")) configs.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the mods' neoforge.mods.toml", e);
		}
		return configs;
	}
}
