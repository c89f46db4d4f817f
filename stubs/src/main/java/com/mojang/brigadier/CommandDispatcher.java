// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher: holds the command tree, parses typed text against it, checks requirements, runs the command and offers completions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	public static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));
	public static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
	public static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));

	private final RootCommandNode<S> root;

	public CommandDispatcher() {
		this(new RootCommandNode<>());
	}

	public CommandDispatcher(RootCommandNode<S> root) {
		this.root = root;
	}

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> built = command.build();
		root.addChild(built);
		return (LiteralCommandNode<S>) root.getChild(built.getName());
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		return execute(parse(input, source));
	}

	/**
	 * Parses only getRemaining, so cursors count from the reader's position, not from the start of
	 * its string; Brigadier parses the reader itself.
	 */
	public int execute(StringReader input, S source) throws CommandSyntaxException {
		return execute(parse(input.getRemaining(), source));
	}

	/** Runs a parsed command; throws the parse error, or an unknown-command error when the last node has no command. */
	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		if (parse.getException() != null) throw parse.getException();
		StringReader at = new StringReader(parse.getInput());
		at.setCursor(parse.getCursor());
		if (parse.getNode() == root) throw UNKNOWN_COMMAND.createWithContext(at);
		Command<S> command = parse.getNode().getCommand();
		if (command == null) throw UNKNOWN_COMMAND.createWithContext(at);
		return command.run(new CommandContext<>(parse.getSource(), parse.getInput(), parse.getArguments(), command));
	}

	public ParseResults<S> parse(String input, S source) {
		StringReader reader = new StringReader(input);
		Map<String, Object> args = new LinkedHashMap<>();
		try {
			return parseNodes(root, reader, source, args, input);
		} catch (CommandSyntaxException e) {
			// A failed parse reports the root node, cursor 0 and no arguments, since only copies
			// of the reader and map advance; Brigadier keeps the context reached and an error per
			// node.
			return new ParseResults<>(input, source, root, args, reader.getCursor(), e);
		}
	}

	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args, String input) throws CommandSyntaxException {
		if (!reader.canRead()) return new ParseResults<>(input, source, node, args, reader.getCursor(), null);
		CommandSyntaxException firstError = null;
		// The first child whose branch parses wins, in child order; Brigadier tries every child
		// and prefers one that reads all input without errors.
		for (CommandNode<S> child : node.getRelevantNodes(reader)) {
			if (!child.canUse(source)) continue;
			StringReader r = new StringReader(reader);
			Map<String, Object> a = new LinkedHashMap<>(args);
			try {
				child.parse(r, a);
				if (r.canRead() && r.peek() != ' ') throw EXPECTED_SEPARATOR.createWithContext(r);
			} catch (CommandSyntaxException | RuntimeException e) {
				if (firstError == null) firstError = e instanceof CommandSyntaxException c ? c : UNKNOWN_ARGUMENT.createWithContext(r);
				continue;
			}
			if (r.canRead()) r.skip();
			CommandNode<S> next = child;
			if (r.canRead() && child.getRedirect() != null) next = child.getRedirect();
			if (!r.canRead()) return new ParseResults<>(input, source, child, a, r.getCursor(), null);
			try {
				return parseNodes(next, r, source, a, input);
			} catch (CommandSyntaxException e) {
				if (firstError == null) firstError = e;
			}
		}
		if (firstError != null) throw firstError;
		throw UNKNOWN_COMMAND.createWithContext(reader);
	}

	/** Completions for the last (partly typed) word of input. */
	public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
		// The word starts after the last space, even inside quotes; Brigadier takes the start from
		// the range of the parsed node.
		int start = input.lastIndexOf(' ') + 1;
		ParseResults<S> head = start == 0 ? new ParseResults<>(input, source, root, Map.of(), 0, null) : parse(input.substring(0, start - 1), source);
		if (head.getException() != null) return Suggestions.emptyFuture();
		CommandNode<S> node = head.getNode().getRedirect() != null ? head.getNode().getRedirect() : head.getNode();
		CommandContext<S> context = new CommandContext<>(source, input, head.getArguments(), node.getCommand());
		List<Suggestions> all = new ArrayList<>();
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source)) continue;
			try {
				all.add(child.listSuggestions(context, new SuggestionsBuilder(input, start)).join());
			} catch (CommandSyntaxException ignored) {
				// a provider that fails offers nothing
			}
		}
		return CompletableFuture.completedFuture(Suggestions.merge(input, all));
	}

	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
		return getCompletionSuggestions(parse.getInput(), parse.getSource());
	}

	/** One usage line per runnable path below node, e.g. "debug <debugType>". */
	public String[] getAllUsage(CommandNode<S> node, S source, boolean restricted) {
		List<String> out = new ArrayList<>();
		collectUsage(node, source, "", out, restricted);
		return out.toArray(String[]::new);
	}

	private void collectUsage(CommandNode<S> node, S source, String prefix, List<String> out, boolean restricted) {
		if (restricted && !node.canUse(source)) return;
		if (node.getCommand() != null && !prefix.isEmpty()) out.add(prefix);
		// Redirects are not shown; Brigadier writes a redirecting node with "..." or "-> " and its
		// target.
		for (CommandNode<S> child : node.getChildren()) collectUsage(child, source, prefix.isEmpty() ? child.getUsageText() : prefix + " " + child.getUsageText(), out, restricted);
	}
}
