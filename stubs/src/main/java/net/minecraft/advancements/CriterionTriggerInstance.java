// Stand-in for Minecraft's net.minecraft.advancements.CriterionTriggerInstance: the conditions of one criterion.
package net.minecraft.advancements;

import java.util.Map;

public interface CriterionTriggerInstance {
	Map<String, Object> toJson();
}
