// Stand-in for Brigadier's com.mojang.brigadier.context.CommandContext: the source, the typed input and the parsed argument values of one command run.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;

import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;
	private final Command<S> command;

	public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
		this.source = source;
		this.input = input;
		// Values are stored bare and copied with Map.copyOf, so a null name or value throws;
		// Brigadier keeps ParsedArgument entries with text ranges.
		this.arguments = Map.copyOf(arguments);
		this.command = command;
	}

	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}

	public Command<S> getCommand() {
		return command;
	}

	/**
	 * Always builds a new context, unlike Brigadier, which returns this context when the source is
	 * the same object.
	 */
	public CommandContext<S> copyFor(S newSource) {
		return new CommandContext<>(newSource, input, arguments, command);
	}

	/** The parsed value of the named argument; boxed primitives match their primitive class. */
	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		Object value = arguments.get(name);
		if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		Class<?> boxed = clazz.isPrimitive() ? box(clazz) : clazz;
		if (!boxed.isInstance(value)) throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
		return (V) value;
	}

	private static Class<?> box(Class<?> c) {
		if (c == int.class) return Integer.class;
		if (c == float.class) return Float.class;
		if (c == double.class) return Double.class;
		if (c == long.class) return Long.class;
		if (c == boolean.class) return Boolean.class;
		if (c == short.class) return Short.class;
		if (c == byte.class) return Byte.class;
		if (c == char.class) return Character.class;
		return c;
	}
}
