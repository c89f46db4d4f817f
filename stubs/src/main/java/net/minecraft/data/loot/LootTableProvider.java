// Stand-in for Minecraft's net.minecraft.data.loot.LootTableProvider: runs loot sub-providers and writes each table as data/<ns>/loot_table/<path>.json.
package net.minecraft.data.loot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
	private final PackOutput.PathProvider pathProvider;
	private final Set<ResourceKey<LootTable>> requiredTables;
	private final List<SubProviderEntry> subProviders;
	private final CompletableFuture<HolderLookup.Provider> registries;

	public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
		this.pathProvider = output.createRegistryElementsPathProvider(Registries.LOOT_TABLE);
		this.requiredTables = requiredTables;
		this.subProviders = subProviders;
		this.registries = registries;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		return registries.thenCompose(provider -> {
			Map<ResourceKey<LootTable>, LootTable> tables = new LinkedHashMap<>();
			for (SubProviderEntry entry : subProviders) {
				entry.provider().apply(provider).generate((key, builder) -> {
					LootTable table = builder.setParamSet(entry.paramSet()).build();
					if (tables.put(key, table) != null)
						throw new IllegalStateException("Duplicate loot table " + key.location());
				});
			}
			for (ResourceKey<LootTable> required : requiredTables)
				if (!tables.containsKey(required))
					throw new IllegalStateException("Missing built-in table: " + required.location());
			// Minecraft's provider validates every table against its param set before writing,
			// while this stub writes whatever was generated and checks only duplicates and
			// required keys.
			List<CompletableFuture<?>> writes = new ArrayList<>();
			tables.forEach((key, table) -> writes.add(DataProvider.saveStable(output, table.toJson(), pathProvider.json(key.location()))));
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	@Override
	public String getName() {
		return "Loot Tables";
	}

	public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {
	}
}
