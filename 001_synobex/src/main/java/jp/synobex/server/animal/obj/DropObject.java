package jp.synobex.server.animal.obj;

/**
 * Describes information about animal's item drop.
 * @param maxDrop Maximum amount of item that can drop.
 * @param type DropType enumarator, describes spawning place of drop, static is to drop in it's own place
 *             and random is to drop in random place in bounding box.
 */
public record DropObject(int maxDrop, DropType type) { }
