// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.PartDefinition: a part's boxes, pose and child parts, before baking.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
	private final List<ModelPart.Cube> cubes;
	private final PartPose partPose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<ModelPart.Cube> cubes, PartPose partPose) {
		this.cubes = cubes;
		this.partPose = partPose;
	}

	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose partPose) {
		PartDefinition child = new PartDefinition(cubes.getCubes(), partPose);
		PartDefinition old = this.children.put(name, child);
		if (old != null) child.children.putAll(old.children);
		return child;
	}

	public PartDefinition getChild(String name) {
		PartDefinition child = this.children.get(name);
		// A missing name throws here, where Minecraft's PartDefinition returns null.
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	/** Bakes this part and its children; the texture size only matters for drawing, which the stand-in host does not do. */
	public ModelPart bake(int texWidth, int texHeight) {
		Map<String, ModelPart> baked = new LinkedHashMap<>();
		this.children.forEach((name, child) -> baked.put(name, child.bake(texWidth, texHeight)));
		ModelPart part = new ModelPart(this.cubes, baked);
		part.setInitialPose(this.partPose);
		part.loadPose(this.partPose);
		return part;
	}
}
