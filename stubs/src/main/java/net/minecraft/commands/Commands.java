// Stand-in for Minecraft's net.minecraft.commands.Commands: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.commands;

public class Commands {
}
