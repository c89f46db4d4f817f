// Stand-in for Mojang's Brigadier's com.mojang.brigadier.suggestion.SuggestionsBuilder: a plain replacement for the host class, with only what the mod uses.
package com.mojang.brigadier.suggestion;

public class SuggestionsBuilder {
}
