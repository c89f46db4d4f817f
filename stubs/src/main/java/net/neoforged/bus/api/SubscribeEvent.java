// Stand-in for NeoForge's net.neoforged.bus.api.SubscribeEvent: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.bus.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
