// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.commands;

public class CommandSourceStack {
}
