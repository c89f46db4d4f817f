// Stand-in for Brigadier's com.mojang.brigadier.tree.CommandNode: a node of the command tree with children, a requirement and an optional command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public abstract class CommandNode<S> implements Comparable<CommandNode<S>> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private final CommandNode<S> redirect;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement, CommandNode<S> redirect) {
		this.command = command;
		this.requirement = requirement;
		this.redirect = redirect;
	}

	public abstract String getName();

	public abstract String getUsageText();

	/** Reads this node's text from the reader; argument nodes put their value in arguments. */
	public abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

	public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;

	public Command<S> getCommand() {
		return command;
	}

	public Collection<CommandNode<S>> getChildren() {
		return children.values();
	}

	public CommandNode<S> getChild(String name) {
		return children.get(name);
	}

	public CommandNode<S> getRedirect() {
		return redirect;
	}

	public Predicate<S> getRequirement() {
		return requirement;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	/** Adds a child; a child with the same name is merged (its command and children are added). */
	public void addChild(CommandNode<S> node) {
		// A root node is accepted as a child here; Brigadier throws UnsupportedOperationException
		// for it.
		CommandNode<S> old = children.get(node.getName());
		if (old == null) {
			children.put(node.getName(), node);
			return;
		}
		if (node.getCommand() != null) old.command = node.getCommand();
		for (CommandNode<S> grand : node.getChildren()) old.addChild(grand);
	}

	/** The children worth trying for the next word: a literal that matches it, else the argument children. */
	public Collection<? extends CommandNode<S>> getRelevantNodes(StringReader input) {
		int start = input.getCursor();
		int end = start;
		String text = input.getString();
		while (end < text.length() && text.charAt(end) != ' ') end++;
		CommandNode<S> literal = children.get(text.substring(start, end));
		if (literal instanceof LiteralCommandNode) return List.of(literal);
		List<CommandNode<S>> args = new ArrayList<>();
		for (CommandNode<S> child : children.values()) if (child instanceof ArgumentCommandNode) args.add(child);
		return args;
	}

	@Override
	public int compareTo(CommandNode<S> o) {
		// Compares names only; Brigadier first puts literal nodes before argument nodes.
		return getName().compareTo(o.getName());
	}
}
