/*
 * Block entity that holds a nine-slot item inventory and one StorageData record per extinct
 * animal, and moves single items between item slot 0 and stored slots 1 to 5 when network payloads
 * arrive. The server handlers put and retrieve find the block entity at the payload position and
 * pick the animal's record by a case-insensitive name match. They then change that record and send
 * a refresh packet, which setDataClient applies to the matching record on the client. Progress
 * counters and the inventory are saved under fixed keys, and every StorageData writes into the
 * same tag. Refresh packets are also sent after loading, in onLoad and on the first tick the
 * machine is online.
 */
package jp.synobex.server.block.entity.geo.machines;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.entity.geo.machines.obj.StorageData;
import jp.synobex.server.block.obj.entityblock.machine.GenomeStorageServer;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.event.NWServerEventsGame;
import jp.synobex.server.event.payload.machine.RetrieveStorage;
import jp.synobex.server.event.payload.machine.SetStorage;
import jp.synobex.server.event.payload.machine.UpdateStorageData;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.menu.machine.GenomeStorageMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.ClientUtil;

public class GenomeStorageBE extends BlockEntity implements MenuProvider , GeoBlockEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Every change to these nine slots marks the block entity dirty and, once a level is set,
     * sends a block update so clients see the new contents.
     */
    private final ItemStackHandler itemHandler = createItemHandler();
    /**
     * Wraps the same handler, so getItemHandler and drops read exactly the slots that put and
     * retrieve change.
     */
    private final Lazy<IItemHandler> items = Lazy.of(() -> itemHandler);
    /**
     * Exposes four ints to the menu: indices 0 to 2 are the progress counters and index 3 is
     * maxProgress, read and written live through the anonymous class below.
     */
    private final ContainerData data;
    private int progress1 = 0;
    private int progress2 = 0;
    private int progress3 = 0;
    /**
     * Unlike the three progress counters, maxProgress is neither saved nor loaded, so it is 100
     * again after every load unless the menu sets it.
     */
    private int maxProgress = 100;



    /**
     * Read once, when the item handler is created, so it sets the inventory size for each new
     * instance.
     */
    public static int SLOT_COUNT = 9;

    /**
     * Keyed by animal and filled only in the constructor, so put, retrieve and setDataClient find
     * no record for any animal that was not added there.
     */
    private final HashMap<NWAnimal<?>, StorageData> ANIMAL_DATA = new HashMap<>();
    /**
     * Stays true until a tick finds the machine online, so the refresh in tick runs at most once
     * per instance.
     */
    private  boolean firstTick = true;

    public GenomeStorageBE(BlockPos pos, BlockState blockState) {
        super(NWBlockEntities.GENOME_STORAGE.get(), pos, blockState);

        data = new ContainerData() {
            @Override
            public int get(int pIndex) {
                // Any index outside 0 to 3 reads as 0 and does not throw.
                return switch (pIndex) {
                    case 0 -> GenomeStorageBE.this.progress1;
                    case 1 -> GenomeStorageBE.this.progress2;
                    case 2 -> GenomeStorageBE.this.progress3;
                    case 3 -> GenomeStorageBE.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void set(int index, int value) {
                // Writes to an unknown index are ignored.
                switch (index) {
                    case 0:
                        GenomeStorageBE.this.progress1 = value;
                        break;
                    case 1:
                        GenomeStorageBE.this.progress2 = value;
                        break;
                    case 2:
                        GenomeStorageBE.this.progress3 = value;
                        break;
                    case 3:
                        GenomeStorageBE.this.maxProgress = value;
                        break;
                }

            }

            // Must match the four indices handled in get and set; the menu syncs only this many
            // values.
            public int getCount() {
                return 4;
            }

        };
        // Only extinct animals get a storage entry
        for(NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals())
            if(animal.getAnimalAttributes().isExtinct())
                ANIMAL_DATA.putIfAbsent(animal,new StorageData(this,animal));




    }

    /**
     * Copies each handler slot into a container of the same size and scatters it at the block
     * position; nothing drops while level is null.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(items.get().getSlots());
        for (int i = 0; i < items.get().getSlots(); i++) {
            inventory.setItem(i, itemHandler.getStackInSlot(i));
        }

        if(this.level != null)
            Containers.dropContents(this.level, this.worldPosition, inventory);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.@NotNull Provider lookupProvider) {
        // Each key is read only if present, so a tag without it leaves the current value, zero for
        // a new instance.
        if (tag.contains("newworld.centrifuge.progress1"))
            progress1 = tag.getInt("newworld.centrifuge.progress1");
        if (tag.contains("newworld.centrifuge.progress2"))
            progress2 = tag.getInt("newworld.centrifuge.progress2");
        if (tag.contains("newworld.centrifuge.progress3"))
            progress3 = tag.getInt("newworld.centrifuge.progress3");

        if (tag.contains("newworld.centrifuge.inventory"))
            itemHandler.deserializeNBT(lookupProvider, tag.getCompound("newworld.centrifuge.inventory"));

        // Replacing the value of a key that already exists is not a structural change, so calling
        // put inside this forEach is allowed; each record becomes whatever its load returns from
        // the shared tag.
        ANIMAL_DATA.forEach((animal,animalData)->{
            ANIMAL_DATA.put(animal,animalData.load(tag,lookupProvider));
            // Refresh packets go out only on a server level; on the client or before a level is
            // set, the records are only loaded.
            if(level instanceof ServerLevel level)
                animalData.sendRefreshPacket(level,this);
        });

        setChanged();


        // After setChanged, this pushes the loaded state to clients when a level exists.
        if(this.level != null)
            level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);

        // The parent load runs last, after this class's own fields are restored.
        super.loadAdditional(tag, lookupProvider);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Sends each record to clients once the block entity is loaded, but only on the server
        // side.
        ANIMAL_DATA.forEach((animal,animalData)->{
            if(level instanceof ServerLevel level)
                animalData.sendRefreshPacket(level,this);
        });
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.@NotNull Provider lookupProvider) {
        // Uses the same keys that loadAdditional reads; renaming one side alone would make saved
        // progress or items disappear on reload.
        tag.put("newworld.centrifuge.inventory", itemHandler.serializeNBT(lookupProvider));

        tag.putInt("newworld.centrifuge.progress1", progress1);
        tag.putInt("newworld.centrifuge.progress2", progress2);
        tag.putInt("newworld.centrifuge.progress3", progress3);
        // Every record writes into this same tag, so its keys must differ from the keys above and
        // from each other's.
        ANIMAL_DATA.forEach((b,data)->{
            data.save(lookupProvider,tag);
        });

        super.saveAdditional(tag, lookupProvider);
    }

    /**
     * While the machine is offline nothing happens and firstTick stays true, so the one-time
     * refresh is retried every tick until GenomeStorageServer.isOnline returns true.
     */
    public void tick(Level level1, GenomeStorageBE blockEntity) {

        if(GenomeStorageServer.isOnline(blockEntity.getBlockState(),level1,blockEntity.getBlockPos()) && firstTick){

            ANIMAL_DATA.forEach((animal,animalData)->{
                if(level1 instanceof ServerLevel serverLevel)
                    animalData.sendRefreshPacket(serverLevel,this);
            });
            firstTick = false;
        }


    }

    /**
     * Called from a field initializer, before the constructor body runs; level may still be null
     * then, which is why the change callback checks for it.
     */
    @Nonnull
    private ItemStackHandler createItemHandler() {
        return new ItemStackHandler(SLOT_COUNT) {
            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
                if (level != null) {
                    level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
                }
            }
        };
    }
    public IItemHandler getItemHandler() {
        return items.get();
    }

    @NotNull
    @Override
    public Component getDisplayName() {
        // A literal component shows this text exactly as written, without a translation lookup.
        return Component.literal("newworld.genomestorage");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int cid, @NotNull Inventory inv, @NotNull Player player) {
        // Gives the menu this block entity and the shared data object, so progress values the menu
        // changes write straight into these fields.
        return new GenomeStorageMenu(cid, inv, this,this.data);
    }

    /**
     * No animation controllers are registered, so the GeckoLib cache has no animations to drive.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Runs on the main thread through enqueueWork and acts only for a server player who can reach
     * the block within 4.0. It takes the record whose animal name matches dinoName, ignoring case.
     * If none matches, nothing changes and no refresh is sent.
     */
    public static void retrieve(RetrieveStorage payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            ServerPlayer serverPlayer = context.player() instanceof ServerPlayer player ? player : null;
            if (serverPlayer != null && serverPlayer.canInteractWithBlock(payload.pos(), 4.0)) {
                ServerLevel level = (ServerLevel) serverPlayer.level();
                var blockEntity = level.getBlockEntity(payload.pos());
                if(blockEntity instanceof GenomeStorageBE genomeStorage){
                    // The lambda cannot assign a local variable, so the matching record is passed
                    // out through this holder; if several names matched, the last one visited
                    // wins.
                    AtomicReference<StorageData> data = new AtomicReference<>();
                    genomeStorage.ANIMAL_DATA.forEach((animal,storage)->{
                        if(payload.dinoName().equalsIgnoreCase(animal.getAnimalAttributes().getName())){
                            data.set(storage);
                        }
                    });

                    if(data.get() != null){
                        StorageData storageData = data.get();
                        int slot = payload.slot();
                        // An empty stored slot gives nothing to retrieve, and an occupied item
                        // slot 0 has no room for it; both return before any refresh packet is sent.
                        if(storageData.isEmpty(slot) || !genomeStorage.itemHandler.getStackInSlot(0).isEmpty())
                            return;
                        // Slots 1 to 5 are the stored positions; any other slot number falls
                        // through all branches and only triggers a refresh. The retrieved stack
                        // is placed into the empty item slot 0.
                        if(slot == 1){
                            // Example: with stored slot 3 filled and item slot 0 empty, a request
                            // for slot 3 puts createStackForSlot(3) into item slot 0, calls
                            // updateSlot(3, -1) on that record, and then a refresh is sent.
                            genomeStorage.itemHandler.setStackInSlot(0,storageData.createStackForSlot(slot));
                            storageData.updateSlot(1,-1);
                        }
                        if(slot == 2){
                            genomeStorage.itemHandler.setStackInSlot(0,storageData.createStackForSlot(slot));
                            storageData.updateSlot(2,-1);
                        }
                        if(slot == 3){
                            genomeStorage.itemHandler.setStackInSlot(0,storageData.createStackForSlot(slot));
                            storageData.updateSlot(3,-1);
                        }
                        if(slot == 4){
                            genomeStorage.itemHandler.setStackInSlot(0,storageData.createStackForSlot(slot));
                            storageData.updateSlot(4,-1);
                        }
                        if(slot == 5){
                            genomeStorage.itemHandler.setStackInSlot(0,storageData.createStackForSlot(slot));
                            storageData.updateSlot(5,-1);
                        }
                        // Sent after any slot value that reaches this point, including one outside
                        // 1 to 5 that changed nothing.
                        storageData.sendRefreshPacket(level,genomeStorage);
                    }

                }
            }
        });
    }

    /**
     * Applies the same enqueueWork, reach and name-match gate as retrieve, then copies one item
     * from item slot 0 into the requested stored slot of the matching record.
     */
    public static void put(SetStorage setStorage, IPayloadContext context) {
        context.enqueueWork(() -> {
            ServerPlayer serverPlayer = context.player() instanceof ServerPlayer player ? player : null;
            if (serverPlayer != null && serverPlayer.canInteractWithBlock(setStorage.pos(), 4.0)) {
                ServerLevel level = (ServerLevel) serverPlayer.level();
                var blockEntity = level.getBlockEntity(setStorage.pos());
                if(blockEntity instanceof GenomeStorageBE genomeStorage){
                    AtomicReference<StorageData> data = new AtomicReference<>();
                    genomeStorage.ANIMAL_DATA.forEach((animal,storage)->{
                        if(setStorage.dinoName().equalsIgnoreCase(animal.getAnimalAttributes().getName())){
                            data.set(storage);
                        }
                    });

                    if(data.get() != null){
                        StorageData storageData = data.get();
                        int slot = setStorage.slot();
                        // An occupied stored slot is never overwritten; the client only gets a
                        // refresh with the current state.
                        if(!storageData.isEmpty(slot)) {
                            storageData.sendRefreshPacket(level, genomeStorage);
                            return;
                        }
                        // Nothing is stored when item slot 0 is empty; the client is refreshed.
                        if(genomeStorage.itemHandler.getStackInSlot(0).isEmpty()) {
                            storageData.sendRefreshPacket(level, genomeStorage);
                            return;
                        }
                        // The values are read from item slot 0;
                        // missing components fall back to variant 0 and empty strings.
                        if(slot == 1){
                            var stack = genomeStorage.itemHandler.getStackInSlot(0);
                            // Example: a stack with no ENTITY_VARIANT component but with both
                            // string components stores variant 0 alongside those two strings in
                            // the chosen slot.
                            var data22 = stack.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0);
                            var uuid = stack.getOrDefault(DataComponentTypes.DNA_DATA.get(),"");
                            var originUuid = stack.getOrDefault(DataComponentTypes.GRINDING_DATA.get(),"");
                            storageData.updateSlot(slot,data22,uuid,originUuid);
                            // Removes one item from the stack in slot 0, so a stack of three
                            // leaves two there after storing.
                            genomeStorage.itemHandler.getStackInSlot(0).shrink(1);
                        }
                        if(slot == 2){
                            var stack = genomeStorage.itemHandler.getStackInSlot(0);
                            var data22 = stack.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0);
                            var uuid = stack.getOrDefault(DataComponentTypes.DNA_DATA.get(),"");
                            var originUuid = stack.getOrDefault(DataComponentTypes.GRINDING_DATA.get(),"");
                            storageData.updateSlot(slot,data22,uuid,originUuid);
                            genomeStorage.itemHandler.getStackInSlot(0).shrink(1);
                        }
                        if(slot == 3){
                            var stack = genomeStorage.itemHandler.getStackInSlot(0);
                            var data22 = stack.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0);
                            var uuid = stack.getOrDefault(DataComponentTypes.DNA_DATA.get(),"");
                            var originUuid = stack.getOrDefault(DataComponentTypes.GRINDING_DATA.get(),"");
                            storageData.updateSlot(slot,data22,uuid,originUuid);
                            genomeStorage.itemHandler.getStackInSlot(0).shrink(1);
                        }
                        if(slot == 4){
                            var stack = genomeStorage.itemHandler.getStackInSlot(0);
                            var data22 = stack.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0);
                            var uuid = stack.getOrDefault(DataComponentTypes.DNA_DATA.get(),"");
                            var originUuid = stack.getOrDefault(DataComponentTypes.GRINDING_DATA.get(),"");
                            storageData.updateSlot(slot,data22,uuid,originUuid);
                            genomeStorage.itemHandler.getStackInSlot(0).shrink(1);
                        }
                        if(slot == 5){
                            var stack = genomeStorage.itemHandler.getStackInSlot(0);
                            var data22 = stack.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0);
                            var uuid = stack.getOrDefault(DataComponentTypes.DNA_DATA.get(),"");
                            var originUuid = stack.getOrDefault(DataComponentTypes.GRINDING_DATA.get(),"");
                            storageData.updateSlot(slot,data22,uuid,originUuid);
                            genomeStorage.itemHandler.getStackInSlot(0).shrink(1);
                        }
                        // Puts the same record back under its own animal key, so the map's
                        // contents stay as they were.
                        genomeStorage.ANIMAL_DATA.put(storageData.animal,storageData);
                        storageData.sendRefreshPacket(level,genomeStorage);
                    }

                }
            }
        });
    }

    /**
     * Sends a block update for the current state without marking the block entity dirty; it does
     * nothing while no level is set.
     */
    public void sendUpdate() {
        if (getLevel() != null) {
            getLevel().sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    /**
     * Acts only on the physical client. The update is ignored when no GenomeStorageBE is at the
     * position, when getAnimalFromStr finds no animal for the name, or when this block entity has
     * no record for that animal.
     */
    public static void setDataClient(UpdateStorageData updateStorageData, IPayloadContext context) {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            context.enqueueWork(() -> {

                var animalBlockEntity = ClientUtil.getLevel().getBlockEntity(updateStorageData.pos());
                if(animalBlockEntity instanceof GenomeStorageBE animal){
                    String dinoName = updateStorageData.dinoName();
                    NWAnimal<?> animal1 = NWAnimals.getAnimalFromStr(dinoName);
                    if (animal1 != null) {
                        StorageData animalData = animal.getANIMAL_DATA().get(animal1);
                        if (animalData != null) {
                            // The record is changed in place from the packet; the put that follows
                            // stores that same object under the same key again.
                            animalData.updateFromPacket(updateStorageData);
                            animal.getANIMAL_DATA().put(animal1, animalData);
                        }
                    }
                }
            });
        }
    }
    /**
     * Returns the live map, so put, retrieve and setDataClient change this block entity's records
     * directly through it.
     */
    public HashMap<NWAnimal<?>, StorageData> getANIMAL_DATA(){
        return ANIMAL_DATA;
    }
    /**
     * True until tick has found the machine online once and sent its refresh.
     */
    public boolean isFirstTick(){
        return firstTick;
    }
}
