// Stand-in for Mojang's Brigadier's com.mojang.brigadier.context.CommandContext: a plain replacement for the host class, with only what the mod uses.
package com.mojang.brigadier.context;

public class CommandContext {
}
