// Stand-in for Mojang's DataFixerUpper's com.mojang.datafixers.Products: a plain replacement for the host class, with only what the mod uses.
package com.mojang.datafixers;

public class Products {
}
