// Stand-in for Brigadier's com.mojang.brigadier.suggestion.Suggestion: one completion text for the input from a start position.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;

public class Suggestion {
	private final int start;
	private final String text;
	private final Message tooltip;

	public Suggestion(int start, String text, Message tooltip) {
		this.start = start;
		this.text = text;
		this.tooltip = tooltip;
	}

	public int getStart() {
		return start;
	}

	public String getText() {
		return text;
	}

	public Message getTooltip() {
		return tooltip;
	}

	/** The input with this suggestion put in from its start. */
	public String apply(String input) {
		// Text after start is dropped; Brigadier keeps input past the range end.
		return input.substring(0, Math.min(start, input.length())) + text;
	}

	@Override
	public String toString() {
		return text;
	}
}
