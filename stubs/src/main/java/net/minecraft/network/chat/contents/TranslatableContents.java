// Stand-in for Minecraft's net.minecraft.network.chat.contents.TranslatableContents: a translation key with arguments, shown through the current Language.
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslatableContents implements ComponentContents {
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
	private final String key;
	private final String fallback;
	private final Object[] args;

	public TranslatableContents(String key, String fallback, Object[] args) {
		this.key = key;
		this.fallback = fallback;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	public String getFallback() {
		return fallback;
	}

	public Object[] getArgs() {
		return args;
	}

	/** The pattern from the language (or the fallback, or the key) with %s / %n$s replaced by the arguments. */
	@Override
	public String resolve() {
		String pattern = Language.getInstance().getOrDefault(key, fallback != null ? fallback : key);
		StringBuilder out = new StringBuilder();
		Matcher m = FORMAT.matcher(pattern);
		int next = 0;
		int last = 0;
		while (m.find()) {
			out.append(pattern, last, m.start());
			last = m.end();
			if (m.group(2).equals("%")) {
				out.append('%');
				continue;
			}
			// In this stub, any conversion letter acts like s, and an index outside args writes
			// nothing; Minecraft accepts only s and %, and on a bad letter or index it shows the
			// pattern unformatted.
			int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
			if (index >= 0 && index < args.length) {
				Object a = args[index];
				out.append(a instanceof Component c ? c.getString() : String.valueOf(a));
			}
		}
		out.append(pattern.substring(last));
		return out.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TranslatableContents t && key.equals(t.key) && Objects.equals(fallback, t.fallback) && Arrays.equals(args, t.args);
	}

	@Override
	public int hashCode() {
		return Objects.hash(key, fallback, Arrays.hashCode(args));
	}

	@Override
	public String toString() {
		return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
	}
}
