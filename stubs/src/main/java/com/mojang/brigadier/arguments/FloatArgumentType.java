// Stand-in for Brigadier's com.mojang.brigadier.arguments.FloatArgumentType: a float argument within [minimum, maximum].
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;
import java.util.List;

public class FloatArgumentType implements ArgumentType<Float> {
	private final float minimum;
	private final float maximum;

	private FloatArgumentType(float minimum, float maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static FloatArgumentType floatArg() {
		return floatArg(-Float.MAX_VALUE);
	}

	public static FloatArgumentType floatArg(float min) {
		return floatArg(min, Float.MAX_VALUE);
	}

	public static FloatArgumentType floatArg(float min, float max) {
		return new FloatArgumentType(min, max);
	}

	public static float getFloat(CommandContext<?> context, String name) {
		return context.getArgument(name, float.class);
	}

	public float getMinimum() {
		return minimum;
	}

	public float getMaximum() {
		return maximum;
	}

	@Override
	public Float parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		float result = reader.readFloat();
		if (result < minimum || result > maximum) {
			reader.setCursor(start);
			String what = result < minimum ? "less than " + minimum : "more than " + maximum;
			throw new SimpleCommandExceptionType(new LiteralMessage("Float must not be " + what + ", found " + result)).createWithContext(reader);
		}
		return result;
	}

	@Override
	public Collection<String> getExamples() {
		// Only whole-number examples; Brigadier's list for floats also has fractional ones such as
		// .5.
		return List.of("0", "1", "-1");
	}

	@Override
	public String toString() {
		// Always prints both bounds; Brigadier leaves out bounds that are at the type's defaults.
		return "floatArg(" + minimum + ", " + maximum + ")";
	}
}
