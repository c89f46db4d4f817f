// Stand-in for Mojang's Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException: a plain replacement for the host class, with only what the mod uses.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException {
}
