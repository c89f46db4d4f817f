// Stand-in for NeoForge's net.neoforged.neoforge.common.conditions.IConditionBuilder: a mix-in of condition shortcuts for data providers.
package net.neoforged.neoforge.common.conditions;

/**
 * Empty here; NeoForge's interface gives default condition helpers such as and, or, not and
 * modLoaded.
 */
public interface IConditionBuilder {
}
