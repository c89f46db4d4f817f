// Stand-in for Minecraft's net.minecraft.data.tags.TagsProvider: collects tag entries and writes one tag file per tag.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
	protected final PackOutput.PathProvider pathProvider;
	protected final ResourceKey<? extends Registry<T>> registryKey;
	protected final String modId;
	protected final ExistingFileHelper existingFileHelper;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	protected final Map<ResourceLocation, TagBuilder> builders = new LinkedHashMap<>();

	protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
		this.pathProvider = output.createRegistryTagsPathProvider(registryKey);
		this.registryKey = registryKey;
		this.lookupProvider = lookupProvider;
		this.modId = modId;
		this.existingFileHelper = existingFileHelper;
	}

	protected abstract void addTags(HolderLookup.Provider provider);

	@Override
	public String getName() {
		return "Tags for " + registryKey.location() + " mod id " + modId;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		return lookupProvider.thenCompose(provider -> {
			builders.clear();
			addTags(provider);
			List<CompletableFuture<?>> writes = new ArrayList<>();
			// Each gathered tag is written without checking that its required entries exist, while
			// vanilla throws when a tag refers to elements or tags found in neither the registry
			// nor the existing files.
			builders.forEach((id, builder) -> writes.add(DataProvider.saveStable(output, builder.toJson(), pathProvider.json(id))));
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	/** The tags this provider made, once its run has gathered them. */
	public CompletableFuture<TagLookup<T>> contentsGetter() {
		// This completes as soon as the lookup does, not after run has added the tags, so a lookup
		// applied earlier sees no tags or only some of them; vanilla completes it only once its
		// tags are gathered.
		return lookupProvider.thenApply(provider -> tag -> java.util.Optional.ofNullable(builders.get(tag.location())));
	}

	@FunctionalInterface
	public interface TagLookup<T> extends Function<TagKey<T>, java.util.Optional<TagBuilder>> {
	}

	protected TagBuilder getOrCreateRawBuilder(TagKey<T> tag) {
		return builders.computeIfAbsent(tag.location(), id -> new TagBuilder());
	}

	protected TagAppender<T> tag(TagKey<T> tag) {
		return new TagAppender<>(getOrCreateRawBuilder(tag));
	}

	/** The entries of one tag file, in the order added. */
	public static class TagBuilder {
		private final List<Object> values = new ArrayList<>();
		private boolean replace;

		public TagBuilder addElement(ResourceLocation id) {
			// Repeated ids are dropped here, while vanilla TagBuilder keeps every entry added,
			// including duplicates.
			if (!values.contains(id.toString()))
				values.add(id.toString());
			return this;
		}

		public TagBuilder addTag(ResourceLocation id) {
			if (!values.contains("#" + id))
				values.add("#" + id);
			return this;
		}

		public TagBuilder addOptionalElement(ResourceLocation id) {
			values.add(Map.of("id", id.toString(), "required", false));
			return this;
		}

		public TagBuilder addOptionalTag(ResourceLocation id) {
			values.add(Map.of("id", "#" + id, "required", false));
			return this;
		}

		/** Adds every entry of another tag file's builder. */
		public TagBuilder addAll(TagBuilder other) {
			for (Object value : other.values)
				if (!values.contains(value))
					values.add(value);
			return this;
		}

		public TagBuilder replace(boolean replace) {
			this.replace = replace;
			return this;
		}

		public Map<String, Object> toJson() {
			Map<String, Object> json = new LinkedHashMap<>();
			if (replace)
				json.put("replace", true);
			json.put("values", values);
			return json;
		}
	}

	public static class TagAppender<T> {
		protected final TagBuilder builder;

		protected TagAppender(TagBuilder builder) {
			this.builder = builder;
		}

		public final TagAppender<T> add(ResourceKey<T> key) {
			builder.addElement(key.location());
			return this;
		}

		@SafeVarargs
		public final TagAppender<T> add(ResourceKey<T>... keys) {
			for (ResourceKey<T> key : keys)
				builder.addElement(key.location());
			return this;
		}

		public TagAppender<T> addOptional(ResourceLocation id) {
			builder.addOptionalElement(id);
			return this;
		}

		public TagAppender<T> addTag(TagKey<T> tag) {
			builder.addTag(tag.location());
			return this;
		}

		@SafeVarargs
		public final TagAppender<T> addTags(TagKey<T>... tags) {
			for (TagKey<T> tag : tags)
				builder.addTag(tag.location());
			return this;
		}

		public TagAppender<T> addOptionalTag(ResourceLocation id) {
			builder.addOptionalTag(id);
			return this;
		}

		public TagAppender<T> replace() {
			builder.replace(true);
			return this;
		}

		public TagBuilder getInternalBuilder() {
			return builder;
		}
	}
}
