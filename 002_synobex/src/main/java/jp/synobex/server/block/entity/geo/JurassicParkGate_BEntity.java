/*
 * Runs a redstone-operated gate. On the server, the base block of the gate polls nearby redstone
 * each tick. On each change of power, it writes POWERED and OPEN into the block state and calls
 * the block's door update. The client side only reads that OPEN property in a GeckoLib controller
 * to play the open or close animation. The block state is therefore the only link between the
 * server logic and the visuals.
 */
package jp.synobex.server.block.entity.geo;

import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.entityblock.JurassicParkGate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SignalGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class JurassicParkGate_BEntity extends BlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    private final RawAnimation OPEN =RawAnimation.begin().thenPlay("animation.jurassic_park_gate.open").thenLoop("animation.jurassic_park_gate.doors_open");
    private final RawAnimation CLOSE =RawAnimation.begin().thenPlay("animation.jurassic_park_gates.close");
    private AABB curAabb;

    public JurassicParkGate_BEntity(BlockPos pos, BlockState  blockState) {
        super(NWBlockEntities.GATE.get(), pos, blockState);
        curAabb = null;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "gate_controller",
                0,this::animationController));
    }

    /**
     * Meant to be called once per tick. The parameter named BlockState shadows the type and is
     * reassigned below as the new state is built.
     */
    public void tick(Level level, JurassicParkGate_BEntity blockEntity, BlockState BlockState, BlockPos pos) {

        if (level.isClientSide){
            return;
        }
        // Only the base part polls redstone; every other part of the gate returns here.
        if (!BlockState.getValue(JurassicParkGate.IS_BASE)){
            return;
        }
        boolean bl = this.getNeighborSignal(level, pos);

        // Comparing with POWERED makes this edge-triggered. setBlock runs only when the signal
        // turns on or off, not on every powered tick.
        if (bl) {
            if (!BlockState.getValue(JurassicParkGate.POWERED)) {
                BlockState = BlockState.setValue(JurassicParkGate.POWERED, true);
                BlockState = BlockState.setValue(JurassicParkGate.OPEN, true);
                // Flag 3 notifies neighbours and sends the new state to clients, which is how the
                // client-side animation sees OPEN change.
                level.setBlock(pos, BlockState, 3);
                JurassicParkGate.checkForDoorUpdate(BlockState, level, pos);

            }
        } else if (BlockState.getValue(JurassicParkGate.POWERED)) {
            BlockState = BlockState.setValue(JurassicParkGate.POWERED, false);
            BlockState = BlockState.setValue(JurassicParkGate.OPEN, false);
            level.setBlock(pos, BlockState, 3);
            JurassicParkGate.checkForDoorUpdate(BlockState, level, pos);
        }
    }

    /**
     * Returns true if any of the six neighbours signals into this block, if this position itself
     * signals downward, or if any neighbour of the block directly above signals into that upper
     * block. For example, a powered source beside the block above still opens the gate.
     */
    protected boolean getNeighborSignal(SignalGetter pLevel, BlockPos pPos) {
        for(Direction direction : Direction.values()) {
            if (pLevel.hasSignal(pPos.relative(direction), direction)) {
                return true;
            }
        }

        if (pLevel.hasSignal(pPos, Direction.DOWN)) {
            return true;
        } else {
            BlockPos blockpos = pPos.above();

            for(Direction direction1 : Direction.values()) {
                // DOWN is skipped because the block below the upper position is this block, and
                // that case was already checked above.
                if (direction1 != Direction.DOWN && pLevel.hasSignal(blockpos.relative(direction1), direction1)) {
                    return true;
                }
            }

            return false;
        }
    }

    private PlayState animationController(AnimationState<GeoAnimatable> controller) {
        if (getBlockState().getValue(JurassicParkGate.OPEN)){
            controller.getController().setAnimation(OPEN);
        }
        else if (controller.getController().getCurrentRawAnimation() == OPEN){
            controller.getController().setAnimation(CLOSE);
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
