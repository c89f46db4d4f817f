// Stand-in for Brigadier's com.mojang.brigadier.ParseResults: how far typed text was parsed against the tree (last node, argument values, and the error if any).
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.Map;

public class ParseResults<S> {
	private final String input;
	private final S source;
	private final CommandNode<S> node;
	private final Map<String, Object> arguments;
	private final int cursor;
	/**
	 * One error only; Brigadier keeps a map of errors per node.
	 */
	private final CommandSyntaxException exception;

	public ParseResults(String input, S source, CommandNode<S> node, Map<String, Object> arguments, int cursor, CommandSyntaxException exception) {
		this.input = input;
		this.source = source;
		this.node = node;
		this.arguments = arguments;
		this.cursor = cursor;
		this.exception = exception;
	}

	public String getInput() {
		return input;
	}

	public S getSource() {
		return source;
	}

	/** The deepest node reached. */
	public CommandNode<S> getNode() {
		return node;
	}

	public Map<String, Object> getArguments() {
		return arguments;
	}

	/** Where parsing stopped. */
	public int getCursor() {
		return cursor;
	}

	public CommandSyntaxException getException() {
		return exception;
	}
}
