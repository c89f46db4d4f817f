// Stand-in for Minecraft's net.minecraft.data.tags.IntrinsicHolderTagsProvider: a tags provider whose entries are given as the registered objects.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
	private final Function<T, ResourceKey<T>> keyExtractor;

	public IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceKey<T>> keyExtractor, String modId, ExistingFileHelper existingFileHelper) {
		super(output, registryKey, lookupProvider, modId, existingFileHelper);
		this.keyExtractor = keyExtractor;
	}

	@Override
	protected IntrinsicTagAppender<T> tag(TagKey<T> tag) {
		return new IntrinsicTagAppender<>(getOrCreateRawBuilder(tag), keyExtractor);
	}

	public static class IntrinsicTagAppender<T> extends TagAppender<T> {
		private final Function<T, ResourceKey<T>> keyExtractor;

		IntrinsicTagAppender(TagBuilder builder, Function<T, ResourceKey<T>> keyExtractor) {
			super(builder);
			this.keyExtractor = keyExtractor;
		}

		public IntrinsicTagAppender<T> add(T value) {
			builder.addElement(keyExtractor.apply(value).location());
			return this;
		}

		@SafeVarargs
		public final IntrinsicTagAppender<T> add(T... values) {
			for (T value : values)
				add(value);
			return this;
		}

		@Override
		public IntrinsicTagAppender<T> addTag(TagKey<T> tag) {
			super.addTag(tag);
			return this;
		}

		@Override
		public IntrinsicTagAppender<T> replace() {
			super.replace();
			return this;
		}
	}
}
