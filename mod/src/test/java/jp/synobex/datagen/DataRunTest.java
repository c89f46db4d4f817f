/*
 * Runs the mod's data generation into a temporary folder and checks what it writes. The test loads
 * the host, builds a generator over that folder, and posts a GatherDataEvent so the mod's
 * listeners can add their providers. It then runs the generator once. Each check after that reads
 * a written file through `has`, counts files in the worldgen folders, or walks the generated
 * models. `has` fails with the file's path and the first fragment it cannot find.
 */
package jp.synobex.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import jp.synobex.TestHost;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The data run, as the start's "data FOLDER" does it, writes one file of each kind from the mod's providers. */
class DataRunTest {
	/**
	 * JUnit gives this test its own empty directory, and every path checked below is resolved
	 * against it.
	 */
	@TempDir
	Path out;

	@Test
	void dataRunWritesEachKind() throws IOException {
		// The host is loaded before the event is posted and before the registries are read on the
		// next lines.
		TestHost.load();
		DataGenerator generator = new DataGenerator(out);
		// The lookup holds the built-in registries plus the vanilla enchantments, so providers can
		// name entries such as fortune and silk touch.
		var lookup = new RegistrySetBuilder().add(Registries.ENCHANTMENT, Enchantments::bootstrap).build(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
		// The lookup is handed over as an already completed future, so providers waiting on it can
		// start at once.
		ModLoader.postEvent(new GatherDataEvent(generator, new ExistingFileHelper(false), CompletableFuture.completedFuture(lookup), true, true));
		// One run writes every provider's output, and only after that are the files below read.
		generator.run();

		// Nine providers were registered by the event's listeners, so adding or removing a
		// provider changes this count.
		assertEquals(9, generator.getProvidersView().size());
		// Fragments are matched as plain substrings, so their spacing (a colon, then one space)
		// must match the generator's pretty-printed JSON.
		has("assets/newworld/blockstates/ruby_ore.json", "\"model\": \"newworld:block/ruby_ore\"");
		has("assets/newworld/models/block/ruby_ore.json", "\"all\": \"newworld:block/natural/ores/ruby_ore\"");
		has("assets/newworld/models/item/ruby.json", "\"layer0\": \"newworld:item/natural/resources/ruby\"");
		has("assets/newworld/lang/en_us.json", "\"block.newworld.ruby_block\": \"Ruby Block\"", "\"item.newworld.ruby\": \"Ruby\"", "\"tabs.newworld.nw_blocks\": \"NW Blocks\"");
		// the debug command's replies and the config labels are in the lang file
		has("assets/newworld/lang/en_us.json", Stream.of("command.newworld.debug.update", "command.newworld.debug.unknown", "command.newworld.debug.unknown_entity", "command.newworld.debug.entity_anim_changed",
				"command.newworld.debug.entity_scale_changed", "command.newworld.debug.entity_hitbox_changed", "newworld.config.debugmode", "newworld.config.disablesequoia", "newworld.config.disablefestive").map(key -> "\"" + key + "\": ").toArray(String[]::new));
		// The singular "enchantment" key and the plural "enchantments" key are different fields,
		// so each is checked exactly as written.
		has("data/newworld/loot_table/blocks/ruby_ore.json", "\"name\": \"newworld:ruby\"", "\"enchantment\": \"minecraft:fortune\"", "\"enchantments\": \"minecraft:silk_touch\"");
		// leaves drop their tree's sapling
		for (String tree : List.of("guanacaste", "baobab", "sequoia"))
			has("data/newworld/loot_table/blocks/" + tree + "_leaves.json", "\"name\": \"newworld:" + tree + "_sapling\"");
		// The mineable tag lives under the minecraft namespace, because the mod adds to a vanilla
		// tag rather than defining its own.
		has("data/minecraft/tags/block/mineable/pickaxe.json", "\"newworld:ruby_ore\"");
		has("data/newworld/tags/worldgen/biome/arapaima_spawns.json", "\"minecraft:swamp\"");
		has("data/newworld/recipe/amber_block_slab.json", "\"type\": \"minecraft:crafting_shaped\"", "\"id\": \"newworld:amber_block_slab\"");
		has("data/neoforge/data_maps/item/compostables.json", "\"newworld:baobab_leaves\"");
		has("data/newworld/worldgen/biome/giant_sequoia_grove.json", "\"features\"");
		// These are lower bounds rather than exact counts, so adding features does not break the
		// test.
		assertTrue(Files.list(out.resolve("data/newworld/worldgen/configured_feature")).count() > 40);
		assertTrue(Files.list(out.resolve("data/newworld/worldgen/placed_feature")).count() > 40);
		assertTrue(Files.list(out.resolve("data/newworld/neoforge/biome_modifier/vegetation")).count() > 30);
		// a shovel that can carry fossil hunting digs subfossils
		has("data/newworld/loot_table/blocks/subfossil_ore.json", "\"enchantments\": \"newworld:fossil_hunting\"");
		has("data/newworld/enchantment/fossil_hunting.json", "\"translate\": \"enchantment.newworld.fossil_hunting\"", "\"supported_items\": \"#minecraft:shovels\"", "\"anvil_cost\": 50");
		for (String song : List.of("good_night", "land_of_fighters", "the_prize_in_the_ice"))
			has("data/newworld/jukebox_song/" + song + ".json", "\"sound_event\": \"newworld:" + song + "\"", "\"translate\": \"newworld.sound." + song + ".jukebox\"");

		// Every newworld parent a generated model names is generated too or ships with the mod.
		Pattern parent = Pattern.compile("\"parent\": \"newworld:([^\"]+)\"");
		// Files.walk holds the directory open, so the try block closes the stream after the loop.
		try (Stream<Path> models = Files.walk(out.resolve("assets/newworld/models"))) {
			for (Path model : models.filter(Files::isRegularFile).toList()) {
				// Only the first "parent" match in each model is checked.
				Matcher m = parent.matcher(Files.readString(model));
				// A parent that was not generated is looked up on the classpath instead. For
				// example, "newworld:block/foo" is first checked at
				// out/assets/newworld/models/block/foo.json and then as a resource at the same
				// relative path.
				if (m.find() && !Files.exists(out.resolve("assets/newworld/models/" + m.group(1) + ".json")))
					assertTrue(getClass().getClassLoader().getResource("assets/newworld/models/" + m.group(1) + ".json") != null, model + " -> " + m.group(1));
			}
		}
	}

	/**
	 * Files.readString throws if the file was not written, so a missing file fails the test with
	 * an IOException rather than an assertion.
	 */
	private void has(String file, String... parts) throws IOException {
		String text = Files.readString(out.resolve(file));
		for (String part : List.of(parts))
			assertTrue(text.contains(part), file + " lacks " + part);
	}
}
