// Stand-in for NeoForge's net.neoforged.neoforge.common.conditions.IConditionBuilder: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}
