package jp.synobex.server.animal.obj;

/**
 * How an animal's item drop is placed, or whether it drops at all.
 */
public enum DropType {
    // Enum that describer function of item drop in livings
    STATIC, // To drop static instances
    NONE, // To do not drop anything
    RANDOM // To drop randomly in bounding box
}
