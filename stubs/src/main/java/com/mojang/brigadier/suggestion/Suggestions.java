// Stand-in for Brigadier's com.mojang.brigadier.suggestion.Suggestions: the completions offered for some input.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
	private static final Suggestions EMPTY = new Suggestions(List.of());
	private final List<Suggestion> suggestions;

	public Suggestions(List<Suggestion> suggestions) {
		this.suggestions = List.copyOf(suggestions);
	}

	public List<Suggestion> getList() {
		return suggestions;
	}

	public boolean isEmpty() {
		return suggestions.isEmpty();
	}

	public static Suggestions empty() {
		return EMPTY;
	}

	public static CompletableFuture<Suggestions> emptyFuture() {
		return CompletableFuture.completedFuture(EMPTY);
	}

	/** Joins several lists, dropping repeated texts, sorted by text. */
	public static Suggestions merge(String command, Collection<Suggestions> input) {
		Map<String, Suggestion> all = new LinkedHashMap<>();
		// Dedupes by text alone and keeps the first seen, unlike Brigadier, which compares whole
		// suggestions and returns a single input list unchanged.
		for (Suggestions s : input) for (Suggestion one : s.getList()) all.putIfAbsent(one.getText(), one);
		List<Suggestion> list = new ArrayList<>(all.values());
		list.sort((a, b) -> a.getText().compareToIgnoreCase(b.getText()));
		return new Suggestions(list);
	}

	@Override
	public String toString() {
		return "Suggestions" + suggestions;
	}
}
