// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: the attributes mobs are built with.
package net.minecraft.world.entity.ai.attributes;

/**
 * Only twelve attributes are declared; Minecraft's class has more, such as luck.
 */
public class Attributes {
	public static final Attribute ARMOR = new Attribute("attribute.name.generic.armor", 0.0, 0.0, 30.0);
	public static final Attribute ATTACK_DAMAGE = new Attribute("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0);
	public static final Attribute ATTACK_KNOCKBACK = new Attribute("attribute.name.generic.attack_knockback", 0.0, 0.0, 5.0);
	public static final Attribute ATTACK_SPEED = new Attribute("attribute.name.generic.attack_speed", 4.0, 0.0, 1024.0);
	public static final Attribute FLYING_SPEED = new Attribute("attribute.name.generic.flying_speed", 0.4, 0.0, 1024.0);
	public static final Attribute FOLLOW_RANGE = new Attribute("attribute.name.generic.follow_range", 32.0, 0.0, 2048.0);
	public static final Attribute GRAVITY = new Attribute("attribute.name.generic.gravity", 0.08, -1.0, 1.0);
	public static final Attribute KNOCKBACK_RESISTANCE = new Attribute("attribute.name.generic.knockback_resistance", 0.0, 0.0, 1.0);
	public static final Attribute MAX_HEALTH = new Attribute("attribute.name.generic.max_health", 20.0, 1.0, 1024.0);
	public static final Attribute MOVEMENT_SPEED = new Attribute("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0);
	public static final Attribute SCALE = new Attribute("attribute.name.generic.scale", 1.0, 0.0625, 16.0);
	public static final Attribute STEP_HEIGHT = new Attribute("attribute.name.generic.step_height", 0.6, 0.0, 10.0);
}
