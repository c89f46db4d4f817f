/*
 * Stores which plushie variant a block shows and keeps that string in step between disk, server
 * and clients. The type is written to and read from NBT under one key and is included in the chunk
 * update tag for newly tracking clients. The server also pushes it once, on the entity's first
 * tick, to players already tracking the chunk. A client-side change goes the other way through
 * setPlushieType, which forwards the new type to the server.
 */
package jp.synobex.server.block.entity.geo;

import jp.synobex.client.event.payload.UpdatePlushieClient;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.event.payload.block.UpdatePlushie;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public class PlushieBlockEntity extends BlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    protected String plushieType = "none";
    /**
     * Not saved, so every freshly loaded entity sends its type again on its first server tick.
     */
    private boolean firstTick = true;

    public PlushieBlockEntity(BlockPos pos, BlockState blockState) {
        super(NWBlockEntities.PLUSHIE.get(), pos, blockState);
    }


    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    protected void saveAdditional(final @NotNull CompoundTag nbt, final HolderLookup.@NotNull Provider lookupProvider) {
        super.saveAdditional(nbt, lookupProvider);
        nbt.putString("plushie.type", this.plushieType);
    }

    /**
     * Clients that start tracking the chunk later get the type with the chunk.
     */
    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider lookupProvider) {
        return saveWithoutMetadata(lookupProvider);
    }

    public void tick(Level level) {

        // On the client the flag is just cleared; only a ServerLevel sends the packet.
        if (this.firstTick){
            if (level instanceof ServerLevel serverLevel){
                PacketDistributor.sendToPlayersTrackingChunk(serverLevel, new ChunkPos(this.getBlockPos()), new UpdatePlushie(level.dimension().location(), this.getBlockPos(), this.plushieType));
            }
            this.firstTick = false;
        }
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag nbt, HolderLookup.@NotNull Provider lookupProvider) {
        super.loadAdditional(nbt, lookupProvider);
        // A missing key leaves the current type in place. The raw setter is used so that loading
        // never sends a packet to the server.
        if (nbt.contains("plushie.type")){
            this.setPlushieTypeRaw(nbt.getString("plushie.type"));
        }
    }

    public void setPlushieType(String plushieType) {
        this.plushieType = plushieType;
        // Checks the physical distribution, not the level's side, to decide whether to forward the
        // change.
        if (FMLEnvironment.dist == Dist.CLIENT){
            UpdatePlushieClient.sendToServer(this, plushieType);
        }
    }

    /**
     * Sets the field alone, without any network send.
     */
    public void setPlushieTypeRaw(String plushieType) {
        this.plushieType = plushieType;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public String getPlushieType() {
        return plushieType;
    }

    public boolean isFirstTick() {
        return firstTick;
    }
}
