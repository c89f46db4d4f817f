// Stand-in for GeckoLib's software.bernie.geckolib.cache.GeckoLibCache: the geo models loaded so far, by resource location.
// A geo file is read from the class path (assets/<namespace>/<path>) when a model first asks for it; only its bones are
// read (name and parent), as nothing is drawn.
package software.bernie.geckolib.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public final class GeckoLibCache {
	private static final Map<ResourceLocation, BakedGeoModel> BAKED_MODELS = new HashMap<>();
	private static final Pattern NAME = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]*)\"");
	private static final Pattern PARENT = Pattern.compile("\"parent\"\\s*:\\s*\"([^\"]*)\"");

	private GeckoLibCache() {
	}

	public static Map<ResourceLocation, BakedGeoModel> getBakedModels() {
		return BAKED_MODELS;
	}

	/** The model of the geo file at the location on the class path, or null when there is no such file. */
	public static BakedGeoModel load(ResourceLocation location) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : GeckoLibCache.class.getClassLoader();
		try (InputStream in = loader.getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath())) {
			return in == null ? null : read(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read geo model " + location, e);
		}
	}

	/** Each object of a "bones" array is a bone: its "name", under the bone its "parent" names (top level without one). */
	static BakedGeoModel read(String json) {
		Map<String, String> parents = new LinkedHashMap<>();
		for (int at = json.indexOf("\"bones\""); at >= 0; at = json.indexOf("\"bones\"", at + 1)) {
			int depth = 0, start = 0;
			for (int i = json.indexOf('[', at) + 1; depth >= 0; i++) {
				char c = json.charAt(i);
				if (c == '"') i = json.indexOf('"', i + 1);
				else if ((c == '{' || c == '[') && depth++ == 0) start = i;
				else if ((c == '}' || c == ']') && --depth == 0) {
					String bone = json.substring(start, i);
					Matcher name = NAME.matcher(bone), parent = PARENT.matcher(bone);
					if (name.find()) parents.put(name.group(1), parent.find() ? parent.group(1) : null);
				}
			}
		}
		Map<String, GeoBone> bones = new HashMap<>();
		List<GeoBone> top = new ArrayList<>();
		for (String name : parents.keySet()) bone(name, parents, bones, top);
		return new BakedGeoModel(top);
	}

	private static GeoBone bone(String name, Map<String, String> parents, Map<String, GeoBone> bones, List<GeoBone> top) {
		GeoBone bone = bones.get(name);
		if (bone != null) return bone;
		String parent = parents.get(name);
		bone = new GeoBone(parent == null || !parents.containsKey(parent) ? null : bone(parent, parents, bones, top), name);
		if (bone.getParent() == null) top.add(bone);
		bones.put(name, bone);
		return bone;
	}
}
