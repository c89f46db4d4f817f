// Stand-in for Brigadier's com.mojang.brigadier.StringReader: a cursor over command text with readers for words, quoted strings, numbers and booleans.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringReader implements ImmutableStringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public StringReader(StringReader other) {
		this.string = other.string;
		this.cursor = other.cursor;
	}

	@Override
	public String getString() {
		return string;
	}

	@Override
	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public int getRemainingLength() {
		return string.length() - cursor;
	}

	@Override
	public String getRemaining() {
		return string.substring(cursor);
	}

	public String getRead() {
		return string.substring(0, cursor);
	}

	@Override
	public boolean canRead() {
		return cursor < string.length();
	}

	public boolean canRead(int length) {
		return cursor + length <= string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public char read() {
		return string.charAt(cursor++);
	}

	public void skip() {
		cursor++;
	}

	public void skipWhitespace() {
		while (canRead() && Character.isWhitespace(peek())) cursor++;
	}

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	public static boolean isQuotedStringStart(char c) {
		return c == '"' || c == '\'';
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek())) cursor++;
		return string.substring(start, cursor);
	}

	public String readQuotedString() throws CommandSyntaxException {
		if (!canRead()) return "";
		char quote = peek();
		if (!isQuotedStringStart(quote)) throw error("Expected quote to start a string");
		skip();
		StringBuilder out = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = read();
			// Any escaped character is kept as it is; Brigadier accepts only an escaped quote or
			// backslash and throws on others.
			if (escaped) {
				out.append(c);
				escaped = false;
			} else if (c == '\\') {
				escaped = true;
			} else if (c == quote) {
				return out.toString();
			} else {
				out.append(c);
			}
		}
		throw error("Unclosed quoted string");
	}

	public String readString() throws CommandSyntaxException {
		if (!canRead()) return "";
		return isQuotedStringStart(peek()) ? readQuotedString() : readUnquotedString();
	}

	private String readNumberText() {
		int start = cursor;
		while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-' || peek() == '+' || peek() == 'e' || peek() == 'E')) cursor++;
		return string.substring(start, cursor);
	}

	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		String text = readNumberText();
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			cursor = start;
			throw error(text.isEmpty() ? "Expected integer" : "Invalid integer '" + text + "'");
		}
	}

	public long readLong() throws CommandSyntaxException {
		int start = cursor;
		String text = readNumberText();
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException e) {
			cursor = start;
			throw error(text.isEmpty() ? "Expected long" : "Invalid long '" + text + "'");
		}
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		String text = readNumberText();
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			cursor = start;
			throw error(text.isEmpty() ? "Expected double" : "Invalid double '" + text + "'");
		}
	}

	public float readFloat() throws CommandSyntaxException {
		int start = cursor;
		String text = readNumberText();
		try {
			return Float.parseFloat(text);
		} catch (NumberFormatException e) {
			cursor = start;
			throw error(text.isEmpty() ? "Expected float" : "Invalid float '" + text + "'");
		}
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		String value = readString();
		if (value.equals("true")) return true;
		if (value.equals("false")) return false;
		cursor = start;
		throw error(value.isEmpty() ? "Expected bool" : "Invalid bool, expected true or false but found '" + value + "'");
	}

	public void expect(char c) throws CommandSyntaxException {
		if (!canRead() || peek() != c) throw error("Expected '" + c + "'");
		skip();
	}

	private CommandSyntaxException error(String message) {
		return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(this);
	}
}
