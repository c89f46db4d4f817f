package jp.synobex.server.block.obj.entityblock.machine;

/**
 * This type has no fields or methods, so instances carry no state.
 */
public class ArficialWomb {

}
