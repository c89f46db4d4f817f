/*
 * Pairs one paddock sign island with one variant as a single immutable value.
 */
package jp.synobex.client.render.block.entity.obj;

import jp.synobex.server.block.obj.enums.PaddockSignIsland;
import jp.synobex.server.block.obj.enums.PaddockSignVariant;

public record PaddockSignIslandWithVariant(PaddockSignIsland island, PaddockSignVariant variant) {
}
