package jp.synobex.server.item.obj;

/**
 * <p>これやるとGrindedRemainsのデータ取得に使えます</p>
 * <p>{@code public void appendHoverText();参照}</p>
 */
public enum GrindData {
    /**
     * Chooses which tooltip format GrindedRemains uses for its data string.
     */
    FOSSILS,FOSSILIZED_BONES,MEAT,AMBER,FROZEN,
}
