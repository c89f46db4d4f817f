// Stand-in for Minecraft's net.minecraft.util.random.SimpleWeightedRandomList: values with weights, one picked at random by weight.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public class SimpleWeightedRandomList<E> {
	private final List<Entry<E>> entries;
	private final int totalWeight;

	private SimpleWeightedRandomList(List<Entry<E>> entries) {
		this.entries = List.copyOf(entries);
		this.totalWeight = entries.stream().mapToInt(Entry::weight).sum();
	}

	public static <E> Builder<E> builder() { return new Builder<>(); }

	public static <E> SimpleWeightedRandomList<E> empty() { return new SimpleWeightedRandomList<>(List.of()); }

	public static <E> SimpleWeightedRandomList<E> single(E value) { return new SimpleWeightedRandomList<>(List.of(new Entry<>(value, 1))); }

	public boolean isEmpty() { return entries.isEmpty(); }

	public List<Entry<E>> unwrap() { return entries; }

	public Optional<E> getRandomValue(RandomSource random) {
		if (totalWeight <= 0) return Optional.empty();
		int r = random.nextInt(totalWeight);
		for (Entry<E> e : entries) {
			r -= e.weight();
			if (r < 0) return Optional.of(e.data());
		}
		return Optional.empty();
	}

	/**
	 * Minecraft's entries are WeightedEntry.Wrapper objects that hold a Weight, not this record
	 * with a plain int.
	 */
	public record Entry<E>(E data, int weight) {
	}

	public static class Builder<E> {
		private final List<Entry<E>> entries = new ArrayList<>();

		public Builder<E> add(E value) { return add(value, 1); }

		/**
		 * The weight goes unchecked here, while Minecraft rejects negative weights.
		 */
		public Builder<E> add(E value, int weight) {
			entries.add(new Entry<>(value, weight));
			return this;
		}

		public SimpleWeightedRandomList<E> build() { return new SimpleWeightedRandomList<>(entries); }
	}
}
