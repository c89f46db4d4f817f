/*
 * Ore-like block that drops experience plus one fossil item when broken. A boolean state property
 * separates blocks placed through getStateForPlacement, which are marked true, from blocks in
 * their default state, which stay false. Unmarked blocks drop the fossil of the era whose depth
 * range contains the block's Y, while marked ones drop the generic fossil item.
 */
package jp.synobex.server.block.obj;

import jp.synobex.server.block.NWBlockProperties;
import jp.synobex.server.block.NWBlockStateProperties;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FossilBlock extends DropExperienceBlock {

    public static final BooleanProperty IS_FROM_CREATIVE = NWBlockStateProperties.IS_FROM_CREATIVE;

    public FossilBlock(BlockBehaviour.Properties properties) {
        super(NWBlockProperties.IntProperties.FOSSIL_ORE, properties);
        // FOSSIL_ORE is handed to DropExperienceBlock as the experience amount; the default state
        // starts unmarked so generated blocks take the depth-based drop.
        this.registerDefaultState(this.stateDefinition.any().setValue(IS_FROM_CREATIVE, false));
    }

    @Override
    public boolean onDestroyedByPlayer(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, boolean willHarvest, @NotNull FluidState fluid) {
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(@NotNull BlockPlaceContext pContext) {
        // Any block placed this way is marked, so a placed block drops only the generic fossil
        // instead of an era fossil.
        return super.getStateForPlacement(pContext).setValue(IS_FROM_CREATIVE, true);
    }

    @Override
    public void spawnAfterBreak(BlockState pState, @NotNull ServerLevel world, @NotNull BlockPos pos, @NotNull ItemStack pStack, boolean pDropExperience) {
        // QUATERNARY stays the era when no range contains Y and Y is at least -64.
        Fossils fossil = Fossils.QUATERNARY;
        Item fossilItem = NWItems.FOSSIL.get();
        // Naturally generated blocks drop the fossil of the era matching their depth
        if(!pState.getValue(IS_FROM_CREATIVE)){
            int y = pos.getY();
            // Eras are checked in enum order and the first inclusive match wins, so overlapping
            // ranges resolve to the earlier constant.
            for(Fossils value :Fossils.values()){
                if(value.getBottom() <= y && y <= value.getTop()){
                    fossil = value;
                    break;
                }
            }
            // Below -64 CAMBRIAN is forced whatever the loop found; for example Y = -70 always
            // yields CAMBRIAN.
            if(y < -64){
                fossil = Fossils.CAMBRIAN;
            }
            fossilItem = fossil.getItem().get();
        }
        ItemStack spawn = new ItemStack(fossilItem,1);
        popResource(world,pos,spawn);
        // The fossil is popped first, then the superclass adds the experience drop.
        super.spawnAfterBreak(pState, world, pos, pStack, pDropExperience);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registering the property here is what lets the constructor and placement call setValue
        // on it.
        pBuilder.add(IS_FROM_CREATIVE);
    }
}
