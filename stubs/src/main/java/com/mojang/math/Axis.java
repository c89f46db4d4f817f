// Stand-in for Minecraft's com.mojang.math.Axis: a plain replacement for the host class, with only what the mod uses.
package com.mojang.math;

public class Axis {
}
