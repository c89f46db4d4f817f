// Stand-in for NeoForge's net.neoforged.api.distmarker.OnlyIn: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
}
