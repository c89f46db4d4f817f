// Stand-in for NeoForge's net.neoforged.fml.common.EventBusSubscriber: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
}
