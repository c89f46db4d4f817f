// Stand-in for NeoForge's net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider: runs a RegistrySetBuilder's bootstraps and writes the mod's entries as data-pack JSON.
package net.neoforged.neoforge.common.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JavaOps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Runs each of the builder's bootstraps once, after the given lookup completes, storing the
 * results in its own reference maps. It then offers the given lookup with those entries found
 * first, and writes each bound entry whose namespace is one of the mod ids as stable JSON.
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
	/** How the entries of each data-pack registry are written; other owners may add theirs with {@link #registerCodec}. */
	private static final Map<ResourceKey<?>, Codec<?>> CODECS = new LinkedHashMap<>();

	static {
		registerCodec(Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC);
		registerCodec(Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC);
		registerCodec(Registries.BIOME, Biome.DIRECT_CODEC);
		registerCodec(NeoForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC);
		registerCodec(Registries.ENCHANTMENT, Enchantment.DIRECT_CODEC);
		registerCodec(Registries.JUKEBOX_SONG, JukeboxSong.DIRECT_CODEC);
	}

	private final PackOutput output;
	private final CompletableFuture<HolderLookup.Provider> registries;
	private final RegistrySetBuilder builder;
	private final Set<String> modIds;
	/** The builder's entries, bootstrapped once for both the lookup handed on and the files written. */
	private final CompletableFuture<Entries> entries;

	public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
		this.output = output;
		this.registries = registries;
		this.builder = datapackEntriesBuilder;
		this.modIds = modIds;
		this.entries = registries.thenApply(provider -> {
			Entries bootstrapped = new Entries();
			for (RegistrySetBuilder.RegistryStub<?> stub : builder.getEntries())
				runBootstrap(stub, bootstrapped);
			return bootstrapped;
		});
	}

	public static synchronized <T> void registerCodec(ResourceKey<? extends Registry<T>> registryKey, Codec<T> codec) {
		CODECS.put(registryKey, codec);
	}

	/** The given lookup with the builder's entries added, for the providers that look up the mod's own entries. */
	public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
		return registries.thenCombine(entries, (provider, bootstrapped) -> new HolderLookup.Provider() {
			@Override
			public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
				return provider.<T>lookup(registryKey).map(base -> bootstrapped.patched(base));
			}

			@Override
			public Stream<ResourceKey<? extends Registry<?>>> listRegistries() {
				return provider.listRegistries();
			}
		});
	}

	@Override
	public String getName() {
		return "Registries";
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		return entries.thenCompose(bootstrapped -> {
			List<CompletableFuture<?>> writes = new ArrayList<>();
			for (RegistrySetBuilder.RegistryStub<?> stub : builder.getEntries())
				writes.add(write(cache, stub.key(), bootstrapped));
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	private static <T> void runBootstrap(RegistrySetBuilder.RegistryStub<T> stub, Entries entries) {
		stub.bootstrap().run(entries.context(stub.key()));
	}

	@SuppressWarnings("unchecked")
	private <T> CompletableFuture<?> write(CachedOutput cache, ResourceKey<? extends Registry<T>> registryKey, Entries entries) {
		Codec<T> codec = (Codec<T>) CODECS.get(registryKey);
		// This stub can write only registries with a codec in its own table, and fails for any
		// other. NeoForge instead writes every data-pack registry, taking each codec from that
		// registry's data-pack registration.
		if (codec == null)
			return CompletableFuture.failedFuture(new IllegalStateException("No codec known for data-pack registry " + registryKey.location()));
		PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(registryKey);
		List<CompletableFuture<?>> writes = new ArrayList<>();
		entries.of(registryKey).forEach((key, reference) -> {
			if (!modIds.contains(key.location().getNamespace()) || !reference.isBound())
				return;
			Object json = codec.encodeStart(JavaOps.INSTANCE, reference.value()).getOrThrow(message -> new IllegalStateException("Could not write " + key.location() + ": " + message));
			writes.add(DataProvider.saveStable(cache, json, paths.json(key.location())));
		});
		return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
	}

	/** The references of every registry touched by the bootstraps; looked-up keys stay unbound until registered. */
	private static final class Entries {
		private final Map<ResourceKey<?>, Map<ResourceKey<?>, Holder.Reference<?>>> registries = new LinkedHashMap<>();

		@SuppressWarnings({"unchecked", "rawtypes"})
		<T> Map<ResourceKey<T>, Holder.Reference<T>> of(ResourceKey<? extends Registry<T>> registryKey) {
			return (Map) registries.computeIfAbsent(registryKey, k -> new LinkedHashMap<>());
		}

		/** The base lookup, with the entries the bootstraps registered in its registry found first. */
		@SuppressWarnings({"unchecked", "rawtypes"})
		<T> HolderLookup.RegistryLookup<T> patched(HolderLookup.RegistryLookup<T> base) {
			Map<ResourceKey<T>, Holder.Reference<T>> own = of((ResourceKey) base.key());
			return new HolderLookup.RegistryLookup<>() {
				@Override
				public ResourceKey<? extends Registry<? extends T>> key() {
					return base.key();
				}

				@Override
				public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
					Holder.Reference<T> reference = own.get(key);
					return reference != null && reference.isBound() ? Optional.of(reference) : base.get(key);
				}

				@Override
				public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
					return base.get(tag);
				}

				@Override
				public Stream<Holder.Reference<T>> listElements() {
					return Stream.concat(base.listElements(), own.values().stream().filter(Holder.Reference::isBound));
				}

				@Override
				public Stream<HolderSet.Named<T>> listTags() {
					return base.listTags();
				}
			};
		}

		<T> BootstrapContext<T> context(ResourceKey<? extends Registry<T>> registryKey) {
			Map<ResourceKey<T>, Holder.Reference<T>> own = of(registryKey);
			return new BootstrapContext<>() {
				@Override
				public Holder.Reference<T> register(ResourceKey<T> key, T value) {
					Holder.Reference<T> reference = own.computeIfAbsent(key, k -> new Holder.Reference<>(k, null));
					if (reference.isBound())
						throw new IllegalStateException("Duplicate registration for " + key.location());
					reference.bindValue(value);
					return reference;
				}

				@Override
				@SuppressWarnings({"unchecked", "rawtypes"})
				public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> otherKey) {
					Map<ResourceKey<S>, Holder.Reference<S>> other = (Map) of((ResourceKey) otherKey);
					return new HolderGetter<>() {
						@Override
						public Optional<Holder.Reference<S>> get(ResourceKey<S> key) {
							return Optional.of(other.computeIfAbsent(key, k -> new Holder.Reference<>(k, null)));
						}

						@Override
						public Optional<HolderSet.Named<S>> get(TagKey<S> tag) {
							return Optional.of(new HolderSet.Named<>(tag, List::of));
						}
					};
				}
			};
		}
	}
}
