// Stand-in for Minecraft's net.minecraft.tags.TagLoader: reads tag files data/<namespace>/tags/<registry path>/<name>.json
// from the class path and gives the ids of their members, nested tags ("#ns:name") expanded.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public final class TagLoader {
	private static final Map<String, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();
	private static final Map<String, Boolean> EXISTS = new ConcurrentHashMap<>();

	private TagLoader() {
	}

	/** Ids of the members of the tag (empty when no file names it). */
	public static Set<ResourceLocation> ids(TagKey<?> tag) {
		return ids(tag.registry().location().getPath(), tag.location());
	}

	public static boolean exists(TagKey<?> tag) {
		String dir = tag.registry().location().getPath();
		return EXISTS.computeIfAbsent(dir + " " + tag.location(), k -> resourceCount(dir, tag.location()) > 0);
	}

	/** Forgets what was read, so files are read again on the next look-up. */
	public static void clear() {
		CACHE.clear();
		EXISTS.clear();
	}

	private static Set<ResourceLocation> ids(String dir, ResourceLocation tag) {
		String k = dir + " " + tag;
		Set<ResourceLocation> set = CACHE.get(k);
		if (set == null) {
			set = Collections.unmodifiableSet(expand(dir, tag, new HashSet<>()));
			CACHE.put(k, set);
		}
		return set;
	}

	private static Set<ResourceLocation> expand(String dir, ResourceLocation tag, Set<ResourceLocation> visiting) {
		Set<ResourceLocation> out = new LinkedHashSet<>();
		// A tag already visited in this look-up, or one with no file, adds nothing; Minecraft
		// reports such references instead.
		if (!visiting.add(tag)) return out;
		for (String entry : read(dir, tag)) {
			if (entry.startsWith("#")) out.addAll(expand(dir, ResourceLocation.parse(entry.substring(1)), visiting));
			else out.add(ResourceLocation.parse(entry));
		}
		return out;
	}

	private static String path(String dir, ResourceLocation tag) {
		return "data/" + tag.getNamespace() + "/tags/" + dir + "/" + tag.getPath() + ".json";
	}

	private static ClassLoader loader() {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl != null ? cl : TagLoader.class.getClassLoader();
	}

	private static int resourceCount(String dir, ResourceLocation tag) {
		try {
			return Collections.list(loader().getResources(path(dir, tag))).size();
		} catch (IOException e) {
			return 0;
		}
	}

	/** The entries of every copy of the file on the class path; a copy with "replace": true drops what came before. */
	private static List<String> read(String dir, ResourceLocation tag) {
		List<String> entries = new ArrayList<>();
		try {
			Enumeration<URL> urls = loader().getResources(path(dir, tag));
			while (urls.hasMoreElements()) {
				String json;
				try (InputStream in = urls.nextElement().openStream()) {
					json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
				if (json.replaceAll("\\s", "").contains("\"replace\":true")) entries.clear();
				entries.addAll(values(json));
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read tag " + tag, e);
		}
		return entries;
	}

	/** The strings of the "values" array; in an object entry {"id": ..., "required": ...} only the id is taken. */
	static List<String> values(String json) {
		List<String> out = new ArrayList<>();
		int start = json.indexOf("\"values\"");
		if (start < 0) return out;
		int open = json.indexOf('[', start);
		if (open < 0) return out;
		int i = open + 1;
		while (i < json.length() && json.charAt(i) != ']') {
			char c = json.charAt(i);
			if (c == '"') {
				int end = json.indexOf('"', i + 1);
				String s = json.substring(i + 1, end);
				int j = end + 1;
				while (j < json.length() && Character.isWhitespace(json.charAt(j))) j++;
				boolean isKey = j < json.length() && json.charAt(j) == ':';
				// The required flag is never read, so optional ids are kept even when missing,
				// unlike Minecraft.
				if (!isKey) out.add(s);
				i = end + 1;
			} else {
				i++;
			}
		}
		return out;
	}
}
