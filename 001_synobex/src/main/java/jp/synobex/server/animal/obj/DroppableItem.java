package jp.synobex.server.animal.obj;

/**
 * record instance to declare Process to register additional items by string instance.
 * This is used to descript process that checks only exist values
 * @param name path of Item to declare
 * @param maxDrop maximum amount that item can drop
 * @param type type of item drop
 */
public record DroppableItem(String name, int maxDrop, DropType type) {}
