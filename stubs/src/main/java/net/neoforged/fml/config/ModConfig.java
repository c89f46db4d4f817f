// Stand-in for FML's net.neoforged.fml.config.ModConfig: one config file of a mod, read from and written to the config folder
// as plain TOML ("[section]" headers, "key = value" lines, "#" comments).
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLPaths;

public class ModConfig {
	private final Type type;
	private final IConfigSpec spec;
	private final ModContainer container;
	private final String fileName;

	public ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) {
		this.type = type;
		this.spec = spec;
		this.container = container;
		this.fileName = fileName;
	}

	public ModConfig(Type type, IConfigSpec spec, ModContainer container) {
		this(type, spec, container, container.getModId() + "-" + type.extension() + ".toml");
	}

	public Type getType() { return type; }

	public IConfigSpec getSpec() { return spec; }

	public String getModId() { return container.getModId(); }

	public String getFileName() { return fileName; }

	/**
	 * Every config type resolves under the config folder here, SERVER included, whereas FML keeps
	 * server configs in each world's serverconfig folder.
	 */
	public Path getFullPath() { return FMLPaths.CONFIGDIR.get().resolve(fileName); }

	/** Reads the file (if there is one) into the spec, then writes the file back with every value. */
	public void load() {
		Path path = getFullPath();
		Map<String, String> raw = new LinkedHashMap<>();
		try {
			if (Files.exists(path)) raw = parse(Files.readString(path, StandardCharsets.UTF_8));
			spec.acceptConfig(raw);
			save();
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read config " + path, e);
		}
	}

	public void save() {
		Path path = getFullPath();
		try {
			Files.createDirectories(path.getParent());
			Files.writeString(path, spec.write(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot write config " + path, e);
		}
	}

	/**
	 * This is a hand-made line reader, not the NightConfig TOML library FML uses: "[a]" then "b =
	 * 1" gives "a.b" -> "1", quoted values lose their quotes with no escape handling, and arrays
	 * or multi-line values are not understood.
	 */
	static Map<String, String> parse(String text) {
		Map<String, String> out = new LinkedHashMap<>();
		String section = "";
		for (String line : text.split("\\R")) {
			String l = line.strip();
			if (l.isEmpty() || l.startsWith("#")) continue;
			if (l.startsWith("[") && l.endsWith("]")) {
				section = l.substring(1, l.length() - 1).strip() + ".";
				continue;
			}
			int eq = l.indexOf('=');
			if (eq < 0) continue;
			String value = l.substring(eq + 1).strip();
			if (value.startsWith("\"") && value.lastIndexOf('"') > 0) value = value.substring(1, value.lastIndexOf('"'));
			else if (value.contains("#")) value = value.substring(0, value.indexOf('#')).strip();
			out.put(section + l.substring(0, eq).strip(), value);
		}
		return out;
	}

	public enum Type {
		COMMON, CLIENT, SERVER, STARTUP;

		public String extension() { return name().toLowerCase(Locale.ROOT); }
	}
}
