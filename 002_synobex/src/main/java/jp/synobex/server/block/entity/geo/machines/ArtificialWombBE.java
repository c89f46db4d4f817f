/*
 * Block entity for a gestation machine that turns a mammal syringe DNA item plus a second input
 * into a hatched-egg item. Water buckets and food are turned into water and nutrient levels.
 * Gestation only advances while both levels sit exactly at their maxima. The server-side tick
 * drives everything, and water and progress reach clients through a sync packet handled by the
 * nested class. The menu reads the levels through a six-value ContainerData, and GeckoLib switches
 * between idle and gestating animations based on progress. Slider position, levels and inventory
 * persist in NBT.
 */
package jp.synobex.server.block.entity.geo.machines;

import java.util.Random;

import javax.annotation.Nonnull;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.event.payload.machine.UpdateMachinePacket;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.obj.entity.dna.DNAItem;
import jp.synobex.server.menu.machine.ArtificialWombMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.ClientUtil;

public class ArtificialWombBE extends BlockEntity implements MenuProvider, GeoBlockEntity
{
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Exposes the machine's counters to the menu by index: 0 water, 1 max water, 2 progress, 3 max
     * progress, 4 nutrients, 5 max nutrients.
     */
    private final ContainerData data;

    /**
     * Slots used here: 0 water bucket in, 1 empty buckets out, 2 item consumed per egg, 3 syringe
     * DNA, 4 egg result, 5 food in.
     */
    private final ItemStackHandler items = createItemHandler();
    public static int SLOT_COUNT = 9;
    /**
     * Lazy wrapper that hands out the same handler instance to outside callers instead of creating
     * a new one.
     */
    private final Lazy<IItemHandler> itemHandler = Lazy.of(() -> items);

    private final Random random = new Random();
    private int waterlevel = 0;
    /**
     * Each water bucket adds 100, so four buckets fill the tank from empty.
     */
    private int maxWaterlevel = 400;

    private int progress = 0;
    /**
     * Measured in ticks of uninterrupted gestation, at one step per server tick.
     */
    private int maxProgress = 1500;

    private int nutrients = 0;
    private int maxNutrients = 1000;

    /**
     * Sex selector from the menu. Values below 25 mark the egg female, values above 75 mark it
     * male, and 25 to 75 inclusive leave the egg without a sex component.
     */
    private int sliderPosition = 50;


    private final RawAnimation EMPTY = RawAnimation.begin().thenLoop("animation.empty");

    public ArtificialWombBE(BlockPos worldPosition, BlockState blockState) {
        super(NWBlockEntities.ARTIFICIAL_WOMB.get(), worldPosition, blockState);

        this.data = new ContainerData()
        {
            @Override
            public int get(int pIndex)
            {
                return switch (pIndex)
                {
                    case 0 -> ArtificialWombBE.this.waterlevel;
                    case 1 -> ArtificialWombBE.this.maxWaterlevel;
                    case 2 -> ArtificialWombBE.this.progress;
                    case 3 -> ArtificialWombBE.this.maxProgress;
                    case 4 -> ArtificialWombBE.this.nutrients;
                    case 5 -> ArtificialWombBE.this.maxNutrients;
                    // Unknown indices read as 0, and set ignores them, so only 0 to 5 carry data.
                    default -> 0;
                };
            }

            @Override
            public void set(int pIndex, int pValue)
            {
                switch (pIndex)
                {
                    case 0 -> ArtificialWombBE.this.waterlevel = pValue;
                    case 1 -> ArtificialWombBE.this.maxWaterlevel = pValue;
                    case 2 -> ArtificialWombBE.this.progress = pValue;
                    case 3 -> ArtificialWombBE.this.maxProgress = pValue;
                    case 4 -> ArtificialWombBE.this.nutrients = pValue;
                    case 5 -> ArtificialWombBE.this.maxNutrients = pValue;
                }
            }

            @Override
            public int getCount()
            {
                return 6;
            }
        };
    }

    public void drops() {
        // Copies the handler's stacks into a vanilla container because Containers.dropContents
        // only accepts a Container.
        SimpleContainer inventory = new SimpleContainer(items.getSlots());
        for (int i = 0; i < items.getSlots(); i++) {
            inventory.setItem(i, items.getStackInSlot(i));
        }
        if(level != null) {
            Containers.dropContents(this.level, worldPosition, inventory);
        }
    }

    public double getBoneResetTime()
    {
        return 10.0;
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.@NotNull Provider registries)
    {
        // Maxima are not saved, so after reload they take their field defaults.
        if(nbt.contains("newworld.waterlevel")) {
            this.waterlevel = nbt.getInt("newworld.waterlevel");
        }
        if(nbt.contains("newworld.progress")) {
            this.progress = nbt.getInt("newworld.progress");
        }
        if(nbt.contains("newworld.nutrients")) {
            this.nutrients = nbt.getInt("newworld.nutrients");
        }
        if(nbt.contains("newworld.inventory"))
        {
            items.deserializeNBT(registries, nbt.getCompound("newworld.inventory"));
        }

        if(nbt.contains("newworld.slider"))
        {
            this.sliderPosition = nbt.getInt("newworld.slider");
        }

        super.loadAdditional(nbt, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.@NotNull Provider registries)
    {
        nbt.put("newworld.inventory", items.serializeNBT(registries));

        nbt.putInt("newworld.waterlevel", this.waterlevel);
        nbt.putInt("newworld.progress", this.progress);
        nbt.putInt("newworld.nutrients", this.nutrients);
        nbt.putInt("newworld.slider", this.sliderPosition);
        super.saveAdditional(nbt, registries);
    }

    /**
     * Runs the machine once per tick. First it refills water, then either tops up nutrients or,
     * when nutrients are full, runs gestation. The else-if means gestation only runs on ticks when
     * nutrients already equal their maximum. Any other tick leaves progress where it is.
     */
    public void tick(Level level, ArtificialWombBE entity)
    {
        // Everything past this point runs on the server only. The client's progress and water come
        // from sync packets instead.
        if(level.isClientSide) {
            entity.setChanged();
            return;
        }

        if(entity.waterlevel < maxWaterlevel)
        {
            checkForBucket(level, entity);
        }

        if(entity.nutrients != entity.maxNutrients)
        {
            checkForNutrients(level, entity);
        }
        else if(entity.waterlevel == entity.maxWaterlevel)
        {
            ItemStack stack = entity.items.getStackInSlot(2);

            ItemStack animal = entity.items.getStackInSlot(3);

            ItemStack resultSlot = entity.items.getStackInSlot(4);
            // Losing either input or having an occupied result slot resets progress, so the
            // gestation timer starts over once the inputs return.
            if(stack.isEmpty() || animal.isEmpty() || !resultSlot.isEmpty())
            {
                if(entity.progress != 0) {
                    entity.progress = 0;
                }
                entity.setChanged();
                return;
            }

            if(animal.getItem() instanceof DNAItem dnaItem)
            {
                // Only syringe-type DNA of a mammal can gestate. Anything else holds progress
                // without resetting it.
                if(!dnaItem.getDnaType().equalsIgnoreCase("syringe"))
                {
                    entity.setChanged();
                    return;
                }
                NWAnimal<? extends NWExtinctBase> extinct = dnaItem.getExtinct();
                if(!extinct.getAnimalAttributes().isMammal())
                {
                    entity.setChanged();
                    return;
                }

                // With maxProgress 1500, an egg appears after 1500 qualifying ticks, that is 75
                // seconds at 20 ticks per second.
                entity.progress++;
                if(entity.progress >= entity.maxProgress)
                {
                    if(stack.getCount() > 1)
                    {
                        stack.shrink(1);
                        entity.items.setStackInSlot(2, stack);
                    }
                    else
                    {
                        entity.items.setStackInSlot(2, Items.AIR.getDefaultInstance());
                    }

                    if(animal.getCount() > 1)
                    {
                        animal.shrink(1);
                        entity.items.setStackInSlot(3, animal);
                    }
                    else
                    {
                        entity.items.setStackInSlot(3, Items.AIR.getDefaultInstance());
                    }
                    // Nutrients must be exactly 1000 to get here, so subtracting 600 to 999 leaves
                    // 1 to 400. The next ticks are then spent refilling nutrients before another
                    // gestation can start.
                    entity.nutrients -= random.nextInt(600, 1000);
                    ItemStack eggStack = extinct.getItems().getHatchedEgg().toStack();
                    // -1 is the sentinel for no variant. Any real variant is copied onto the egg
                    // both as data and as the model id used to render it.
                    int entityVariant = animal.getOrDefault(DataComponentTypes.ENTITY_VARIANT, -1);
                    if(entityVariant != -1) {
                        eggStack.set(DataComponentTypes.ENTITY_VARIANT, entityVariant);
                        eggStack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(entityVariant));
                    }
                    // The string "none" is the sentinel for absent DNA and grinding data, so only
                    // real values are copied to the egg.
                    String dnaData = animal.getOrDefault(DataComponentTypes.DNA_DATA, "none");
                    if(!dnaData.equalsIgnoreCase("none")) {
                        eggStack.set(DataComponentTypes.DNA_DATA, dnaData);
                    }

                    String grindingData = animal.getOrDefault(DataComponentTypes.GRINDING_DATA, "none");
                    if(!grindingData.equalsIgnoreCase("none")) {
                        eggStack.set(DataComponentTypes.GRINDING_DATA, grindingData);
                    }

                    // Example: a slider at 80 sets MALE true, at 10 sets it false, and at 50 sets
                    // nothing.
                    if(this.sliderPosition < 25 || this.sliderPosition > 75) {
                        eggStack.set(DataComponentTypes.MALE, this.sliderPosition > 75);
                    }

                    entity.items.setStackInSlot(4, eggStack);
                    entity.progress = 0;
                    // Draining the water forces four new buckets before the next egg can start.
                    entity.waterlevel = 0;
                }
                // Sent on every gestating tick so clients see progress climb and can animate.
                sendSyncPacket(level, entity, false, false);
            }
            else
            {
                entity.setChanged();
                return;
            }
        }
        entity.setChanged();
    }

    /**
     * Consumes one food item from slot 5 per call. The gain is twice the truncated product of
     * nutrition and saturation, capped at the maximum. Example: nutrition 4 and saturation 2.4
     * give (int) 9.6 = 9, doubled to 18. A product below 1 still uses up the item while adding 0.
     */
    private void checkForNutrients(Level level, ArtificialWombBE entity)
    {
        ItemStack inputStack = entity.items.getStackInSlot(5);
        FoodProperties foodProperties = inputStack.get(DataComponents.FOOD);
        if(foodProperties != null)
        {
            int extraNutrients = ((int) (foodProperties.nutrition() * foodProperties.saturation())) * 2;
            if(inputStack.getCount() > 1)
            {
                inputStack.shrink(1);
                entity.items.setStackInSlot(5, inputStack);
            }
            else
            {
                entity.items.setStackInSlot(5, Items.AIR.getDefaultInstance());
            }
            entity.nutrients = Math.min(entity.nutrients+extraNutrients, maxNutrients);
        }
    }

    /**
     * Turns one water bucket from slot 0 into 100 water and puts an empty bucket in slot 1.
     */
    private void checkForBucket(Level level, ArtificialWombBE entity)
    {
        if(waterlevel == maxWaterlevel)
        {
            return;
        }

        ItemStack inputStack = entity.items.getStackInSlot(0);
        if(inputStack.is(Items.WATER_BUCKET))
        {

            ItemStack stack = entity.items.getStackInSlot(1);
            if(stack.isEmpty())
            {
                entity.items.setStackInSlot(1, Items.BUCKET.getDefaultInstance());
            }
            else
            {
                int stackCount = stack.getCount()+1;
                // Slot 1 holds at most 16 buckets. When it is full, the water bucket stays in slot
                // 0 and no water is added until buckets are removed.
                if(stackCount >= 17)
                {
                    return;
                }
                stack.grow(1);
                entity.items.setStackInSlot(1, stack);
            }
            // Example: at 350 water, a bucket gives min(450, 400) = 400, so the extra 50 is lost.
            entity.waterlevel = Math.min(entity.waterlevel+100, entity.maxWaterlevel);
            if(!level.isClientSide)
            {
                entity.items.setStackInSlot(0, Items.AIR.getDefaultInstance());
                sendSyncPacket(level, entity, false, false);
            }
        }
    }

    /**
     * Sends the current water and progress to every player tracking this block's chunk, tagged as
     * "artificial_womb". Outside a ServerLevel it does nothing. Every call in this class passes
     * false for both removal flags.
     */
    private void sendSyncPacket(Level overWorld, ArtificialWombBE centrifugeBE, boolean removedTube, boolean removedDna)
    {
        if (overWorld instanceof ServerLevel serverLevel)
        {
            PacketDistributor.sendToPlayersTrackingChunk(serverLevel, serverLevel.getChunkAt(this.getBlockPos()).getPos(),
                    new UpdateMachinePacket(this.getBlockPos(), "artificial_womb", centrifugeBE.waterlevel, centrifugeBE.progress, removedTube, removedDna));
        }
    }

    @Nonnull
    private ItemStackHandler createItemHandler()
    {
        // The override marks the block dirty for saving and pushes a block update to clients on
        // every slot change. The level check covers changes made before the block entity is placed
        // in a level.
        return new ItemStackHandler(ArtificialWombBE.SLOT_COUNT){
            @Override
            protected void onContentsChanged(int slot)
            {
                ArtificialWombBE.this.setChanged();
                if (ArtificialWombBE.this.level != null)
                {
                    ArtificialWombBE.this.level.sendBlockUpdated(ArtificialWombBE.this.worldPosition, ArtificialWombBE.this.getBlockState(), ArtificialWombBE.this.getBlockState(), Block.UPDATE_ALL);
                }
            }
        };
    }

    public IItemHandler getItemHandler()
    {
        return itemHandler.get();
    }

    @Override
    public @NotNull Component getDisplayName()
    {
        return Component.literal("newworld.artificialwomb");
    }

    @Override
    public @Nullable
    AbstractContainerMenu createMenu(int containerId, @NotNull Inventory playerInventory, @NotNull Player player)
    {
        // The menu receives this block entity for its slots and the shared ContainerData for the
        // live counters.
        return new ArtificialWombMenu(containerId, playerInventory, this, data);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers)
    {
        // A single "gestate" controller with a 15-tick transition, whose choice of animation is
        // made in controller.
        controllers.add(new AnimationController<>(this, "gestate", 15, this::controller));
    }

    /**
     * While progress is above zero, plays the transition into gestation once and then loops the
     * gestating animation. Otherwise it loops the empty animation.
     */
    protected <E extends ArtificialWombBE> PlayState controller(AnimationState<E> event)
    {
        if(event.getAnimatable().isGestating()) {
            return event.setAndContinue(RawAnimation.begin().thenPlay("animation.empty_to_gestate").thenLoop("animation.gestating"));
        }

        return event.setAndContinue(this.EMPTY);
    }

    public boolean isGestating()
    {
        // Index 2 of the data is progress, so this is true from the first tick of gestation until
        // progress is reset.
        return this.data.get(2) > 0;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache()
    {
        return this.cache;
    }

    public void setSliderPosition(int sliderPosition) {
        this.sliderPosition = sliderPosition;
    }

    public int getSliderPosition() {
        return sliderPosition;
    }

    public static class SyncWombPacket {
        /**
         * Client handler for UpdateMachinePacket. It overwrites water and progress on the womb at
         * the packet's position, which is what isGestating reads on the client. If the block there
         * is not a womb, the packet is dropped.
         */
        public static void handleClient(final UpdateMachinePacket updateCentrifugePacket, final IPayloadContext iPayloadContext)
        {
            // Apply the synced state on the main thread
            iPayloadContext.enqueueWork(() ->
            {
                BlockEntity blockEntityTemp = ClientUtil.getLevel().getBlockEntity(updateCentrifugePacket.pos());
                if(blockEntityTemp instanceof ArtificialWombBE blockEntity)
                {
                    blockEntity.waterlevel = updateCentrifugePacket.waterLevel();
                    blockEntity.progress = updateCentrifugePacket.progress();
                    // removedDna shrinks slot 2 and removedTube shrinks slot 1, in each case by
                    // one item in the client's copy of the stack.
                    if(updateCentrifugePacket.removedDna()) {
                        blockEntity.items.getStackInSlot(2).shrink(1);
                    }
                    if(updateCentrifugePacket.removedTube()) {
                        blockEntity.items.getStackInSlot(1).shrink(1);
                    }
                }
            });
        }
    }
}
