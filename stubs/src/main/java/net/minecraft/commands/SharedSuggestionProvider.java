// Stand-in for Minecraft's net.minecraft.commands.SharedSuggestionProvider: a command source that can offer completions, and helpers that filter candidate strings by what was typed.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public interface SharedSuggestionProvider {
	boolean hasPermission(int level);

	default Collection<String> getOnlinePlayerNames() {
		return List.of();
	}

	/** True when candidate starts with typed, or a part of it after '_' / '.' / '/' does. */
	static boolean matchesSubStr(String typed, String candidate) {
		for (int i = 0; !candidate.startsWith(typed, i); i++) {
			int next = -1;
			// The game splits only at '_' and '.'; here '/' also starts a matching part, so more
			// candidates match.
			for (char sep : new char[]{'_', '.', '/'}) {
				int at = candidate.indexOf(sep, i);
				if (at >= 0 && (next < 0 || at < next)) next = at;
			}
			if (next < 0) return false;
			i = next;
		}
		return true;
	}

	static CompletableFuture<Suggestions> suggest(Iterable<String> candidates, SuggestionsBuilder builder) {
		String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
		for (String c : candidates) {
			if (matchesSubStr(typed, c.toLowerCase(Locale.ROOT))) builder.suggest(c);
		}
		return builder.buildFuture();
	}

	static CompletableFuture<Suggestions> suggest(Stream<String> candidates, SuggestionsBuilder builder) {
		return suggest((Iterable<String>) candidates::iterator, builder);
	}

	static CompletableFuture<Suggestions> suggest(String[] candidates, SuggestionsBuilder builder) {
		return suggest(List.of(candidates), builder);
	}
}
