// Stand-in for FML's net.neoforged.fml.config.IConfigSpec: a config layout that takes its values from a config file.
package net.neoforged.fml.config;

import java.util.Map;

public interface IConfigSpec {
	/** Takes the raw values read from the file ("section.key" -> text); missing or bad ones get their defaults. */
	void acceptConfig(Map<String, String> raw);

	/** The file text for the current values. */
	String write();

	boolean isLoaded();
}
