/*
 * Sleep goal. When the animal can sleep and is not panicking, it falls asleep at once if the sky
 * above it is covered; otherwise each tick walks it toward a dark spot, trying its stored home
 * first and then a random dry spot from getHidePos. On the way it falls asleep as soon as it
 * stands on dark, dry ground, and it saves the target as its home.
 */
package jp.synobex.server.entity.objects.ai;

import java.util.EnumSet;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class NWSleep extends NWAnimalGoal {
    private final NWAnimalBase nwAnimalBase;
    /**
     * Target of the current sleep path; it becomes the new home once the animal falls asleep on
     * the way.
     */
    private BlockPos moveToPos;
    private boolean isMoving;
    /**
     * Position from the previous tick, compared to detect a stalled path.
     */
    private Vec3 pos;
    public NWSleep(NWAnimalBase nwAnimalBase) {
        super(nwAnimalBase);
        this.nwAnimalBase = nwAnimalBase;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean canUse(){
        if(this.nwAnimalBase.isPanicking()){
            return false;
        }else{
            return this.nwAnimalBase.canSleep();
        }
    }

    /**
     * While a path is being followed, only panic ends the goal; once navigation is done, the
     * animal must also still be able to sleep.
     */
    public boolean canContinueToUse(){
        if(this.nwAnimalBase.getNavigation().isDone()){
            return this.nwAnimalBase.canSleep()&&!this.nwAnimalBase.isPanicking();
        }else{
            return !this.nwAnimalBase.isPanicking();
        }
    }

    public void start(){
        // With sky overhead the animal must first walk to cover, which tick handles.
        if(this.getLevel().canSeeSky(this.nwAnimalBase.blockPosition())){
            this.isMoving=true;
        }else{
            this.nwAnimalBase.setSleeping(true);
        }
    }

    public boolean requiresUpdateEveryTick(){
        return true;
    }

    /**
     * Stall countdown: -1 means idle; any other value is the number of ticks left before the path
     * is dropped.
     */
    private int curTick=-1;
    public void tick(){
        if(this.getLevel()==null){
            return;
        }
        Path path = this.nwAnimalBase.getNavigation().getPath();
        if(path!=null){
            // Sky light at or below the animal's threshold, while on dry ground, is enough to
            // sleep on the spot even before the path ends.
            if(this.getLevel().getBrightness(LightLayer.SKY,this.nwAnimalBase.blockPosition())<=this.nwAnimalBase.sleepBrightness()&&
                    this.nwAnimalBase.onGround()&&!this.nwAnimalBase.isInWater()){
                if(this.moveToPos!=null){
                    this.nwAnimalBase.getEntityData().set(NWAnimalBase.home,this.moveToPos);
                }
                this.nwAnimalBase.getNavigation().stop();
                this.nwAnimalBase.setSleeping(true);
                this.isMoving=false;
                this.moveToPos =null;
                return;
            }else{
                if(path.isDone()) {
                    this.moveToPos =null;
                }
                // Give up on the path after 20 ticks without any movement
                if(this.nwAnimalBase.position()==pos){
                    // Trace: the first still tick sets 20 and drops it to 19, each further still
                    // tick decrements it, and the still tick after it reaches 0 stops navigation
                    // and resets it to -1.
                    if(this.curTick==0){
                        this.nwAnimalBase.getNavigation().stop();
                        this.curTick=-1;
                    }else{
                        if(this.curTick==-1){
                            this.curTick=20;
                        }
                        if(this.curTick>0){
                            this.curTick--;
                        }
                    }
                }
                this.pos=this.nwAnimalBase.position();
            }
        }else if(!this.nwAnimalBase.isSleeping()&&this.nwAnimalBase.canSleep()){
            // A home of BlockPos.ZERO means none is stored; otherwise the home must lie within 48
            // blocks.
            if(this.getHome()!=BlockPos.ZERO&&this.getHome().closerThan(this.nwAnimalBase.blockPosition(),48)){
                this.moveToPos=this.getHome();
                if(this.getLevel().getBrightness(LightLayer.SKY,this.moveToPos)<=nwAnimalBase.sleepBrightness()){
                    this.nwAnimalBase.getNavigation().moveTo(this.moveToPos.getX(),this.moveToPos.getY(),this.moveToPos.getZ(),0,1);
                }else{
                    this.moveToPos=null;
                    this.nwAnimalBase.getEntityData().set(NWAnimalBase.home,BlockPos.ZERO);
                }
            }
            if(this.moveToPos ==null){
                this.moveToPos =this.getHidePos();
                if(this.moveToPos ==null){
                    return;
                }
            }
            // Targets with sky light of 14 or more are rejected whatever the threshold is, and a
            // new one is sought on the next tick.
            if(this.getLevel().getBrightness(LightLayer.SKY,this.moveToPos)>=14) {
                this.moveToPos =null;
            }else{
                this.nwAnimalBase.getNavigation().moveTo(this.moveToPos.getX(), this.moveToPos.getY(), this.moveToPos.getZ(), 0, 1);
            }
        }
    }

    /**
     * Samples up to 18 random positions within 16 blocks horizontally and 3 vertically.
     */
    protected BlockPos getHidePos(){
        BlockPos potentialPosition=null;
        for(int i=0;i<18;i++){
            Vec3 randomPos=DefaultRandomPos.getPos(this.nwAnimalBase,16,3);
            if(randomPos!=null){
                BlockPos pos = new BlockPos((int) randomPos.x,(int) randomPos.y,(int) randomPos.z);
                // The spot and the blocks above and below it must hold no fluid.
                if(this.getLevel().getFluidState(pos.below()).isEmpty()&&this.getLevel().getFluidState(pos.above()).isEmpty()&&
                        this.getLevel().getFluidState(pos).isEmpty()){
                    if(this.getLevel().getBrightness(LightLayer.SKY,pos)<=nwAnimalBase.sleepBrightness()){
                        // Each dark, dry sample replaces the last, so the latest one is the
                        // fallback.
                        potentialPosition=pos;
                        BlockState state = this.getLevel().getBlockState(potentialPosition.below());
                        // A hay, moss, wool or carpet block underneath counts as bedding and ends
                        // the search at once.
                        if(state.is(Blocks.HAY_BLOCK)||state.is(Blocks.MOSS_BLOCK)||state.is(NWBlocks.GROVE_MOSS)||
                                state.is(NWBlocks.GROVE_CARPET)||state.is(Blocks.MOSS_CARPET)||state.is(BlockTags.WOOL)||state.is(BlockTags.WOOL_CARPETS)){
                            return pos;
                        }
                    }
                }
            }
        }
        // Null when no sample was both dry and dark enough.
        return potentialPosition;
    }

    @Override
    public void stop(){
        this.nwAnimalBase.setSleeping(false);
    }
}
