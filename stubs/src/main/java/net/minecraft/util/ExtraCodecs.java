// Stand-in for Minecraft's net.minecraft.util.ExtraCodecs: extra codecs the mod uses.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public final class ExtraCodecs {
	public static final Codec<Integer> NON_NEGATIVE_INT = intRange(0, Integer.MAX_VALUE);
	public static final Codec<Integer> POSITIVE_INT = intRange(1, Integer.MAX_VALUE);
	/** A string saved with quotes, backslashes and control characters escaped. */
	public static final Codec<String> ESCAPED_STRING = Codec.STRING.xmap(ExtraCodecs::unescape, ExtraCodecs::escape);

	private ExtraCodecs() {
	}

	public static Codec<Integer> intRange(int min, int max) {
		return Codec.intRange(min, max);
	}

	/**
	 * Escapes only backslash, quote, \n, \t and \r, while Minecraft's Java-style escaping also
	 * covers other control characters.
	 */
	static String escape(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray()) {
			switch (c) {
				case '\\' -> b.append("\\\\");
				case '"' -> b.append("\\\"");
				case '\n' -> b.append("\\n");
				case '\t' -> b.append("\\t");
				case '\r' -> b.append("\\r");
				default -> b.append(c);
			}
		}
		return b.toString();
	}

	static String unescape(String s) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				char n = s.charAt(++i);
				b.append(switch (n) {
					case 'n' -> '\n';
					case 't' -> '\t';
					case 'r' -> '\r';
					default -> n;
				});
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}
}
