// Stand-in for Minecraft's net.minecraft.advancements.Criterion: a trigger and its conditions, as used to unlock recipes.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

public record Criterion<T extends CriterionTriggerInstance>(String trigger, T triggerInstance) {
	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("trigger", trigger);
		Map<String, Object> conditions = triggerInstance.toJson();
		if (!conditions.isEmpty())
			json.put("conditions", conditions);
		return json;
	}
}
