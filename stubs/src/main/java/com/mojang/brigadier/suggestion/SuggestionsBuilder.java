// Stand-in for Brigadier's com.mojang.brigadier.suggestion.SuggestionsBuilder: collects completions for the text after start.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final String input;
	private final int start;
	private final String remaining;
	private final List<Suggestion> result = new ArrayList<>();

	public SuggestionsBuilder(String input, int start) {
		this.input = input;
		this.start = start;
		// A start past the end gives an empty remaining text here, where Brigadier's substring
		// throws.
		this.remaining = input.substring(Math.min(start, input.length()));
	}

	public String getInput() {
		return input;
	}

	public int getStart() {
		return start;
	}

	public String getRemaining() {
		return remaining;
	}

	public String getRemainingLowerCase() {
		return remaining.toLowerCase(Locale.ROOT);
	}

	public SuggestionsBuilder suggest(String text) {
		if (!text.equals(remaining)) result.add(new Suggestion(start, text, null));
		return this;
	}

	public SuggestionsBuilder suggest(String text, Message tooltip) {
		if (!text.equals(remaining)) result.add(new Suggestion(start, text, tooltip));
		return this;
	}

	public SuggestionsBuilder suggest(int value) {
		return suggest(Integer.toString(value));
	}

	public SuggestionsBuilder suggest(int value, Message tooltip) {
		return suggest(Integer.toString(value), tooltip);
	}

	public SuggestionsBuilder add(SuggestionsBuilder other) {
		result.addAll(other.result);
		return this;
	}

	public SuggestionsBuilder createOffset(int start) {
		return new SuggestionsBuilder(input, start);
	}

	public SuggestionsBuilder restart() {
		return createOffset(start);
	}

	/**
	 * Keeps insertion order and repeats, unlike Brigadier, whose build drops equal suggestions and
	 * sorts case-insensitively.
	 */
	public Suggestions build() {
		return new Suggestions(result);
	}

	public CompletableFuture<Suggestions> buildFuture() {
		return CompletableFuture.completedFuture(build());
	}
}
