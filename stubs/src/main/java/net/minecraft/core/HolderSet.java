// Stand-in for Minecraft's net.minecraft.core.HolderSet: a list of holders, either given directly or named by a tag.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	List<Holder<T>> contents();

	Optional<TagKey<T>> unwrapKey();

	default Stream<Holder<T>> stream() { return contents().stream(); }

	default int size() { return contents().size(); }

	default Holder<T> get(int index) { return contents().get(index); }

	default boolean contains(Holder<T> holder) {
		for (Holder<T> h : contents()) if (h == holder || h.is(holder)) return true;
		return false;
	}

	default Optional<Holder<T>> getRandomElement(RandomSource random) {
		List<Holder<T>> list = contents();
		return list.isEmpty() ? Optional.empty() : Optional.of(list.get(random.nextInt(list.size())));
	}

	@Override
	default Iterator<Holder<T>> iterator() { return contents().iterator(); }

	@SafeVarargs
	static <T> Direct<T> direct(Holder<T>... holders) { return new Direct<>(Arrays.asList(holders)); }

	static <T> Direct<T> direct(List<? extends Holder<T>> holders) { return new Direct<>(new ArrayList<>(holders)); }

	@SafeVarargs
	static <E, T> Direct<T> direct(Function<E, Holder<T>> toHolder, E... values) {
		return direct(Arrays.stream(values).map(toHolder).toList());
	}

	static <E, T> Direct<T> direct(Function<E, Holder<T>> toHolder, Collection<E> values) {
		return direct(values.stream().map(toHolder).toList());
	}

	static <T> Direct<T> empty() { return new Direct<>(List.of()); }

	class Direct<T> implements HolderSet<T> {
		private final List<Holder<T>> contents;

		public Direct(List<Holder<T>> contents) { this.contents = List.copyOf(contents); }

		@Override
		public List<Holder<T>> contents() { return contents; }

		@Override
		public Optional<TagKey<T>> unwrapKey() { return Optional.empty(); }

		@Override
		public String toString() { return "DirectSet" + contents; }
	}

	/** The holders of a tag; the member list is asked for each time, so entries registered later are seen. */
	class Named<T> implements HolderSet<T> {
		private final TagKey<T> key;
		private final Supplier<List<Holder<T>>> contents;

		public Named(TagKey<T> key, Supplier<List<Holder<T>>> contents) {
			this.key = key;
			this.contents = contents;
		}

		public TagKey<T> key() { return key; }

		@Override
		public List<Holder<T>> contents() { return contents.get(); }

		@Override
		public Optional<TagKey<T>> unwrapKey() { return Optional.of(key); }

		@Override
		public String toString() { return "NamedSet(" + key + ")"; }
	}
}
