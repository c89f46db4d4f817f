// Stand-in for Brigadier's com.mojang.brigadier.Message: a text shown to the user.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
