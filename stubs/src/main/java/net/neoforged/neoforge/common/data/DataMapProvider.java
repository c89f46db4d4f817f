// Stand-in for NeoForge's net.neoforged.neoforge.common.data.DataMapProvider: writes data maps as data/<ns>/data_maps/<registry>/<map>.json.
package net.neoforged.neoforge.common.data;

import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider implements DataProvider {
	protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
	private final PackOutput.PathProvider pathProvider;
	private final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

	protected DataMapProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
		this.pathProvider = packOutput.createPathProvider(PackOutput.Target.DATA_PACK, "data_maps");
		this.lookupProvider = lookupProvider;
	}

	protected abstract void gather();

	@SuppressWarnings("unchecked")
	public <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
		return (Builder<T, R>) builders.computeIfAbsent(type, t -> new Builder<>(type));
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		return lookupProvider.thenCompose(provider -> {
			builders.clear();
			gather();
			List<CompletableFuture<?>> writes = new ArrayList<>();
			builders.forEach((type, builder) -> {
				ResourceLocation registry = type.registryKey().location();
				String registryPath = registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath();
				ResourceLocation file = ResourceLocation.fromNamespaceAndPath(type.id().getNamespace(), registryPath + "/" + type.id().getPath());
				writes.add(DataProvider.saveStable(output, builder.toJson(), pathProvider.json(file)));
			});
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	@Override
	public String getName() {
		return "Data Maps";
	}

	/** A record value is written as an object of its components; other values as they are. */
	static Object valueJson(Object value) {
		// Records become objects of their components, with names changed from camelCase to
		// snake_case (spawnChance becomes spawn_chance) and nested records handled the same way.
		// NeoForge instead encodes each value with the data map type's codec, so its field names
		// come from that codec.
		if (value instanceof Record record) {
			Map<String, Object> json = new LinkedHashMap<>();
			for (RecordComponent component : record.getClass().getRecordComponents()) {
				try {
					json.put(snakeCase(component.getName()), valueJson(component.getAccessor().invoke(record)));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
			return json;
		}
		return value;
	}

	private static String snakeCase(String name) {
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(java.util.Locale.ROOT);
	}

	public static class Builder<T, R> {
		private final DataMapType<R, T> type;
		private final Map<String, Object> values = new LinkedHashMap<>();
		private boolean replace;

		Builder(DataMapType<R, T> type) {
			this.type = type;
		}

		public Builder<T, R> add(ResourceLocation id, T value, boolean replace) {
			return put(id.toString(), value, replace);
		}

		public Builder<T, R> add(ResourceKey<R> key, T value, boolean replace) {
			return add(key.location(), value, replace);
		}

		public Builder<T, R> add(Holder<R> holder, T value, boolean replace) {
			return add(holder.unwrapKey().orElseThrow(() -> new IllegalArgumentException("Cannot add a direct holder to a data map")), value, replace);
		}

		public Builder<T, R> add(TagKey<R> tag, T value, boolean replace) {
			return put("#" + tag.location(), value, replace);
		}

		private Builder<T, R> put(String key, T value, boolean replace) {
			if (replace) {
				Map<String, Object> entry = new LinkedHashMap<>();
				entry.put("replace", true);
				entry.put("value", valueJson(value));
				values.put(key, entry);
			} else {
				values.put(key, valueJson(value));
			}
			return this;
		}

		public Builder<T, R> replace(boolean replace) {
			this.replace = replace;
			return this;
		}

		Map<String, Object> toJson() {
			Map<String, Object> json = new LinkedHashMap<>();
			if (replace)
				json.put("replace", true);
			json.put("values", values);
			return json;
		}
	}
}
