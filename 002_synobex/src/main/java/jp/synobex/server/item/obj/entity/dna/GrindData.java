/*
 * Kinds of ground remains; GrindedRemains chooses its tooltip format from this value.
 */
package jp.synobex.server.item.obj.entity.dna;

public enum GrindData {
	FOSSILS,
	FOSSILIZED_BONES,
	MEAT,
	AMBER,
	FROZEN
}
