/*
 * Plushie categories; PlushieItem shows each as a coloured tooltip line.
 */
package jp.synobex.server.item.obj;

public enum PlushieType {
	TEAM_MEMBER,
	EX_MEMBER,
	CONTRIBUTOR,
	EARLY_SUPPORTER,
	PALEONTOLOGIST
}
