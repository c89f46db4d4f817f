// Stand-in for Minecraft's net.minecraft.core.MappedRegistry: a registry kept in insertion-ordered maps.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

/**
 * The default-id fallback belongs to MappedRegistry itself, where Minecraft puts it only in
 * DefaultedMappedRegistry. With a default id, getKey, byId and get answer unknown input with the
 * default entry instead of null. The registry also never freezes, so registerEntry keeps working
 * at any time.
 */
public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final ResourceLocation defaultId;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final List<Holder.Reference<T>> byNumber = new ArrayList<>();
	private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this(key, null);
	}

	/** With a default id, look-ups of unknown ids give the entry stored under it (like air for blocks). */
	public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
		this.key = key;
		this.defaultId = defaultId;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() { return key; }

	@Override
	public synchronized Holder.Reference<T> registerEntry(ResourceKey<T> entryKey, T value) {
		if (value == null) throw new IllegalArgumentException("Null value for " + entryKey);
		if (byId.containsKey(entryKey.location())) throw new IllegalStateException("Duplicate id " + entryKey.location() + " in " + key.location());
		Holder.Reference<T> ref = new Holder.Reference<>(entryKey, value);
		byId.put(entryKey.location(), ref);
		byValue.put(value, ref);
		byNumber.add(ref);
		return ref;
	}

	private Holder.Reference<T> fallback() {
		return defaultId == null ? null : byId.get(defaultId);
	}

	@Override
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		if (ref == null) ref = fallback();
		return ref == null ? null : ref.key().location();
	}

	@Override
	public Optional<ResourceKey<T>> getResourceKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? Optional.empty() : Optional.of(ref.key());
	}

	@Override
	public int getId(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? -1 : byNumber.indexOf(ref);
	}

	@Override
	public T byId(int id) {
		Holder.Reference<T> ref = id >= 0 && id < byNumber.size() ? byNumber.get(id) : fallback();
		return ref == null ? null : ref.value();
	}

	@Override
	public int size() { return byId.size(); }

	@Override
	public T get(ResourceLocation id) {
		Holder.Reference<T> ref = id == null ? null : byId.get(id);
		if (ref == null) ref = fallback();
		return ref == null ? null : ref.value();
	}

	@Override
	public T get(ResourceKey<T> entryKey) {
		return entryKey == null ? null : get(entryKey.location());
	}

	@Override
	public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

	@Override
	public boolean containsKey(ResourceKey<T> entryKey) { return byId.containsKey(entryKey.location()); }

	@Override
	public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }

	@Override
	public Set<ResourceKey<T>> registryKeySet() {
		return byId.values().stream().map(Holder.Reference::key).collect(Collectors.toCollection(java.util.LinkedHashSet::new));
	}

	@Override
	public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		Map<ResourceKey<T>, T> map = new LinkedHashMap<>();
		for (Holder.Reference<T> ref : byId.values()) map.put(ref.key(), ref.value());
		return Collections.unmodifiableSet(map.entrySet());
	}

	@Override
	public Stream<T> stream() { return byNumber.stream().map(Holder.Reference::value); }

	@Override
	public Iterator<T> iterator() { return stream().iterator(); }

	@Override
	public Stream<Holder.Reference<T>> holders() { return byNumber.stream(); }

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) { return Optional.ofNullable(byId.get(entryKey.location())); }

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }

	@Override
	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref != null ? ref : Holder.direct(value);
	}

	/** Tags are read from data/<namespace>/tags/<registry path>/<name>.json; the set resolves its members when asked. */
	@Override
	public synchronized HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) {
		return tags.computeIfAbsent(tag, t -> new HolderSet.Named<>(t, () -> {
			List<Holder<T>> list = new ArrayList<>();
			for (ResourceLocation id : TagLoader.ids(t)) {
				Holder.Reference<T> ref = byId.get(id);
				if (ref != null) list.add(ref);
			}
			return list;
		}));
	}

	@Override
	public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
		return TagLoader.exists(tag) ? Optional.of(getOrCreateTag(tag)) : Optional.empty();
	}

	/**
	 * Lists only the tags some call has already created through getOrCreateTag, not every tag the
	 * data defines.
	 */
	@Override
	public Stream<TagKey<T>> getTagNames() { return List.copyOf(tags.keySet()).stream(); }

	@Override
	public HolderLookup.RegistryLookup<T> asLookup() {
		MappedRegistry<T> self = this;
		return new HolderLookup.RegistryLookup<>() {
			@Override
			public ResourceKey<? extends Registry<? extends T>> key() { return self.key; }

			@Override
			public Stream<Holder.Reference<T>> listElements() { return self.holders(); }

			@Override
			public Stream<HolderSet.Named<T>> listTags() { return List.copyOf(self.tags.values()).stream(); }

			@Override
			public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) { return self.getHolder(entryKey); }

			// Always returns a present Optional, creating the set if needed, so an undefined tag
			// gives an empty set here. Minecraft's lookup returns an empty Optional for such a
			// tag.
			@Override
			public Optional<HolderSet.Named<T>> get(TagKey<T> tag) { return Optional.of(self.getOrCreateTag(tag)); }
		};
	}

	@Override
	public String toString() { return "Registry[" + key.location() + "]"; }
}
