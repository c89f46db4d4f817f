// Stand-in for GeckoLib's software.bernie.geckolib.cache.object.GeoBone: one bone of a baked geo model with its pose state.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Vector3d;
import org.joml.Vector3f;

public class GeoBone {
	@Nullable
	private final GeoBone parent;
	private final String name;
	private final List<GeoBone> children = new ArrayList<>();
	private boolean hidden;
	private boolean childrenHidden;
	private float pivotX;
	private float pivotY;
	private float pivotZ;
	private float posX;
	private float posY;
	private float posZ;
	private float rotX;
	private float rotY;
	private float rotZ;
	private float scaleX = 1;
	private float scaleY = 1;
	private float scaleZ = 1;
	private final Matrix4f modelSpaceMatrix = new Matrix4f();
	private final Matrix4f worldSpaceMatrix = new Matrix4f();

	public GeoBone(@Nullable GeoBone parent, String name) {
		this.parent = parent;
		this.name = name;
		// A new bone adds itself to its parent's children here, whereas GeckoLib's constructor
		// leaves the child list alone and the model baker adds children.
		if (parent != null) parent.children.add(this);
	}

	public String getName() {
		return this.name;
	}

	@Nullable
	public GeoBone getParent() {
		return this.parent;
	}

	public List<GeoBone> getChildBones() {
		return this.children;
	}

	public boolean isHidden() {
		return this.hidden;
	}

	/** Hides the bone and, with it, its children. */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		setChildrenHidden(hidden);
	}

	public boolean isHidingChildren() {
		return this.childrenHidden;
	}

	public void setChildrenHidden(boolean hideChildren) {
		this.childrenHidden = hideChildren;
	}

	public float getPivotX() {
		return this.pivotX;
	}

	public float getPivotY() {
		return this.pivotY;
	}

	public float getPivotZ() {
		return this.pivotZ;
	}

	public void setPivot(float x, float y, float z) {
		this.pivotX = x;
		this.pivotY = y;
		this.pivotZ = z;
	}

	public float getPosX() {
		return this.posX;
	}

	public float getPosY() {
		return this.posY;
	}

	public float getPosZ() {
		return this.posZ;
	}

	public void setPosX(float posX) {
		this.posX = posX;
	}

	public void setPosY(float posY) {
		this.posY = posY;
	}

	public void setPosZ(float posZ) {
		this.posZ = posZ;
	}

	public float getRotX() {
		return this.rotX;
	}

	public float getRotY() {
		return this.rotY;
	}

	public float getRotZ() {
		return this.rotZ;
	}

	public void setRotX(float rotX) {
		this.rotX = rotX;
	}

	public void setRotY(float rotY) {
		this.rotY = rotY;
	}

	public void setRotZ(float rotZ) {
		this.rotZ = rotZ;
	}

	public float getScaleX() {
		return this.scaleX;
	}

	public float getScaleY() {
		return this.scaleY;
	}

	public float getScaleZ() {
		return this.scaleZ;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public void setScaleZ(float scaleZ) {
		this.scaleZ = scaleZ;
	}

	public Matrix4f getModelSpaceMatrix() {
		return this.modelSpaceMatrix;
	}

	public void setModelSpaceMatrix(Matrix4f matrix) {
		this.modelSpaceMatrix.set(matrix);
	}

	public Matrix4f getWorldSpaceMatrix() {
		return this.worldSpaceMatrix;
	}

	public void setWorldSpaceMatrix(Matrix4f matrix) {
		this.worldSpaceMatrix.set(matrix);
	}

	/** Where the bone was last rendered, in world space (a new vector each call). */
	public Vector3d getWorldPosition() {
		Vector3f translation = this.worldSpaceMatrix.getTranslation(new Vector3f());
		return new Vector3d(translation.x, translation.y, translation.z);
	}

	public Vector3d getModelPosition() {
		Vector3f translation = this.modelSpaceMatrix.getTranslation(new Vector3f());
		return new Vector3d(translation.x, translation.y, translation.z);
	}
}
