/*
 * Lists the plushie kinds, each giving PlushieItem its tooltip label and colour.
 */
package jp.synobex.server.item.obj;

public enum PlushyType {
    TEAM_MEMBER,EX_MEMBER,CONTRIBUTOR,EARLY_SUPPORTER,PALEONTOLOGIST,
}
