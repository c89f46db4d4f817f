/*
 * A spawn egg for NWExtinctBase creatures that lets the holder choose the newborn's sex, or a
 * random variant, through a mode stored as an integer in the stack's SPAWN_TYPE component.
 * Sneak-using the egg while aiming at nothing cycles that mode and shows it on the action bar.
 * Using it on a block or a liquid source spawns the creature and then applies the mode, and doing
 * so while sneaking also sets the infant stage where the species allows it. Each constructed egg
 * joins the static MOD_EGGS list. Common setup walks that list to register dispenser behaviour and
 * fill TYPE_MAP, and the client walks it to register tint colours that follow the mode, so eggs
 * must be constructed before those setup events fire.
 */
package jp.synobex.server.item.obj.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import jp.synobex.NewWorld;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;
import jp.synobex.server.item.DataComponentTypes;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.FastColor;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NWGenderSpawnEgg extends SpawnEggItem
{
    /**
     * Every instance adds itself here from its constructor, so the list holds each constructed egg
     * in construction order; both setup handlers below iterate it.
     */
    private final static List<NWGenderSpawnEgg> MOD_EGGS = new ArrayList<>();

    /**
     * Resolved only when get() is called, by getDefaultType and by common setup, since the
     * superclass constructor receives null for the type.
     */
    private final Supplier<? extends EntityType<? extends NWExtinctBase>> typeSupplier;
    /**
     * The male pair tints the egg whenever the displayed mode is not FEMALE: for MALE, and for the
     * mixed modes while the tick counter lands on MALE.
     */
    private final int backGroundColorMale;
    private final int highlightColorMale;
    /**
     * The female pair is also the one handed to the superclass constructor.
     */
    private final int backgroundColorFemale;
    private final int highlightColorFemale;
    /**
     * Filled during common setup from each egg's resolved type. IdentityHashMap compares keys by
     * reference, so lookups need the same registered EntityType instance; if two eggs resolve to
     * the same type, the later one in MOD_EGGS replaces the earlier.
     */
    private static final Map<EntityType<? extends NWExtinctBase>, NWGenderSpawnEgg> TYPE_MAP = new IdentityHashMap<>();

    /**
     * @param pType 生成する恐竜種
     * @param backgroundColor 背景色（雌）
     * @param highlightColor ハイライト色（雌）
     * @param backGroundColorMale 背景色（雄）
     * @param highlightColorMale ハイライト色（雄）
     * @param pProperties お作法定型文
     */
    public NWGenderSpawnEgg(Supplier<? extends EntityType<? extends NWExtinctBase>> pType, int backgroundColor, int highlightColor, int backGroundColorMale, int highlightColorMale, Properties pProperties)
    {
        // Null is passed for the type; getDefaultType below returns the type from typeSupplier
        // instead.
        super(null, backgroundColor, highlightColor, pProperties);
        this.typeSupplier = pType;
        this.backgroundColorFemale = backgroundColor;
        this.highlightColorFemale = highlightColor;
        this.backGroundColorMale = backGroundColorMale;
        this.highlightColorMale = highlightColorMale;
        MOD_EGGS.add(this);

        // The spawning paths also fall back to BOTH, and write it back, whenever a stack lacks
        // this component.
        getDefaultInstance().set(DataComponentTypes.SPAWN_TYPE.get(), SpawnEggMode.BOTH.id);
    }

    /**
     * Spawns at a clicked block on the server; both branches take one item only when an entity
     * actually spawns, yet report CONSUME either way.
     */
    @Override
    public @NotNull InteractionResult useOn(UseOnContext pContext)
    {
        Level level = pContext.getLevel();
        // The client returns SUCCESS without spawning; the entity is created only on the server.
        if(!(level instanceof ServerLevel serverLevel))
        {
            return InteractionResult.SUCCESS;
        }
        else
        {
            ItemStack stack = pContext.getItemInHand();
            BlockPos blockpos = pContext.getClickedPos();
            Direction direction = pContext.getClickedFace();
            BlockState blockstate = level.getBlockState(blockpos);
            var player = pContext.getPlayer();
            // With no player in the context nothing spawns and the stack is untouched.
            if(player == null)
            {
                return InteractionResult.PASS;
            }
            else if(player.isShiftKeyDown())
            {
                BlockPos blockpos1;
                // A block with no collision shape, such as tall grass, is spawned into directly;
                // otherwise the entity goes into the neighbour on the clicked face, e.g. the top
                // face of stone at (0, 64, 0) gives (0, 65, 0).
                if(blockstate.getCollisionShape(level, blockpos).isEmpty())
                {
                    blockpos1 = blockpos;
                }
                else
                {
                    blockpos1 = blockpos.relative(direction);
                }

                // Unchecked cast: it assumes the stack resolves to an NWExtinctBase type, as
                // typeSupplier declares.
                EntityType<? extends NWExtinctBase> entityType = (EntityType<? extends NWExtinctBase>) this.getType(stack);
                // The last flag is true only when the entity goes into the neighbour above a
                // clicked top face; clicking tall grass, which is used in place, gives false.
                NWExtinctBase localEntity = entityType.spawn(serverLevel, stack, pContext.getPlayer(), blockpos1, MobSpawnType.SPAWN_EGG, true, !Objects.equals(blockpos, blockpos1) && direction == Direction.UP);
                // A null result means nothing spawned, so the stack stays whole, but the method
                // still returns CONSUME.
                if(localEntity != null)
                {
                    // The component comes back as an Object; a missing value is written back as
                    // BOTH, while a non-Integer value is treated as BOTH without being
                    // overwritten.
                    var id = stack.get(DataComponentTypes.SPAWN_TYPE.get());
                    int spawnTypeId = SpawnEggMode.BOTH.id;

                    //getするのがnullの場合、BOTHにしちゃう
                    if (id != null)
                    {
                        if (id instanceof Integer i) spawnTypeId = (int) i;
                    } else stack.set(DataComponentTypes.SPAWN_TYPE.get(), SpawnEggMode.BOTH.id);

                    // getMode also maps an unknown id, such as 7, to BOTH.
                    var spawnType = SpawnEggMode.getMode(spawnTypeId);

                    // Only MALE and FEMALE force the sex; BOTH and BOTH_VARIANTED keep whatever
                    // sex the entity received when it spawned.
                    if(spawnType != SpawnEggMode.BOTH && spawnType != SpawnEggMode.BOTH_VARIANTED)
                        localEntity.setMale(spawnType == SpawnEggMode.MALE);

                    if (spawnType == SpawnEggMode.BOTH_VARIANTED)
                    {
                        var animal = localEntity.getAnimal();
                        var variants = new ArrayList<>(animal.getAnimalAttributes().getSupportedVariants());
                        // This shuffles and edits a copy of the species' shared list, which stays
                        // as it was. Removing NONE makes any other variant preferred. NONE is used
                        // only when no other variant remains.
                        Collections.shuffle(variants);
                        variants.remove(NWEntityVariants.NONE.getVariant());
                        localEntity.setVariant(variants.stream().findAny().orElse(NWEntityVariants.NONE.getVariant()));
                    }
                    // A growth cap of -1 skips this, so such species keep the stage they spawned
                    // with.
                    if(localEntity.getAnimal().getAnimalAttributes().getGrowthProgressCap() != -1)
                    {
                        localEntity.setGrowthStage(NWGrowthStages.INFANT);
                    }

                    stack.shrink(1);
                    // The event is reported at the clicked block, not at the spawn position
                    // blockpos1.
                    level.gameEvent(pContext.getPlayer(), GameEvent.ENTITY_PLACE, blockpos);
                }
            }
            else
            {
                // The same placement rule as the sneaking branch.
                BlockPos blockpos1;
                if(blockstate.getCollisionShape(level, blockpos).isEmpty())
                {
                    blockpos1 = blockpos;
                }
                else
                {
                    blockpos1 = blockpos.relative(direction);
                }

                EntityType<? extends NWExtinctBase> entityType = (EntityType<? extends NWExtinctBase>) this.getType(stack);
                NWExtinctBase localEntity = entityType.spawn(serverLevel, stack, pContext.getPlayer(), blockpos1, MobSpawnType.SPAWN_EGG, true, !Objects.equals(blockpos, blockpos1) && direction == Direction.UP);
                // The mode handling is the same as above, but there is no growth-stage change, so
                // the entity keeps the stage it spawned with.
                if(localEntity != null)
                {
                    var id = stack.get(DataComponentTypes.SPAWN_TYPE.get());
                    int spawnTypeId = SpawnEggMode.BOTH.id;

                    //getするのがnullの場合、BOTHにしちゃう
                    if (id != null)
                    {
                        if (id instanceof Integer i) spawnTypeId = (int) i;
                    } else stack.set(DataComponentTypes.SPAWN_TYPE.get(), SpawnEggMode.BOTH.id);

                    var spawnType = SpawnEggMode.getMode(spawnTypeId);

                    if(spawnType != SpawnEggMode.BOTH && spawnType != SpawnEggMode.BOTH_VARIANTED)
                        localEntity.setMale(spawnType == SpawnEggMode.MALE);

                    if (spawnType == SpawnEggMode.BOTH_VARIANTED)
                    {
                        var animal = localEntity.getAnimal();
                        var variants = new ArrayList<>(animal.getAnimalAttributes().getSupportedVariants());
                        Collections.shuffle(variants);
                        variants.remove(NWEntityVariants.NONE.getVariant());
                        localEntity.setVariant(variants.stream().findAny().orElse(NWEntityVariants.NONE.getVariant()));
                    }

                    stack.shrink(1);
                    level.gameEvent(pContext.getPlayer(), GameEvent.ENTITY_PLACE, blockpos);
                }
            }
            // Reached after either branch, whether or not an entity spawned.
            return InteractionResult.CONSUME;
        }
    }

    /**
     * Handles use without a clicked block face: sneaking while aiming at nothing cycles the mode,
     * and aiming at a liquid source spawns there.
     */
    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pHand)
    {
        if(pPlayer.isShiftKeyDown())
        {
            ItemStack _stack = pPlayer.getItemInHand(pHand);
            // SOURCE_ONLY lets the ray stop at liquid source blocks, so a water surface counts as
            // a hit while flowing liquid does not.
            BlockHitResult blockhitresult = getPlayerPOVHitResult(pLevel, pPlayer, ClipContext.Fluid.SOURCE_ONLY);
            if(blockhitresult.getType() != HitResult.Type.BLOCK)
            {
                // Only the server changes the component and sends the action bar; the client
                // returns pass with nothing changed.
                if(!pLevel.isClientSide)
                {
                    // Unlike the spawning paths, a missing value is not written back here; it
                    // counts as BOTH, so the first cycle gives MALE, then FEMALE, BOTH_VARIANTED
                    // and BOTH again.
                    var id = _stack.get(DataComponentTypes.SPAWN_TYPE.get());
                    int spawnTypeId = SpawnEggMode.BOTH.id;

                    if (id != null)
                    {
                        if (id instanceof Integer i) spawnTypeId = (int) i;
                    }

                    var spawnType = SpawnEggMode.getMode(spawnTypeId);

                    // nextMode is given the same argument both times, so the stored mode and the
                    // displayed mode always match.
                    _stack.set(DataComponentTypes.SPAWN_TYPE.get(), SpawnEggMode.nextMode(spawnType).id);
                    if(pPlayer instanceof ServerPlayer serverPlayer)
                        showTitle(serverPlayer, SpawnEggMode.nextMode(spawnType));
                }

                // Returns pass even after the mode has changed.
                return InteractionResultHolder.pass(_stack);
            }
            else if(!(pLevel instanceof ServerLevel)) return InteractionResultHolder.success(_stack);
            else
            {
                BlockPos blockpos = blockhitresult.getBlockPos();
                // Anything other than a LiquidBlock is passed on; solid blocks are handled by
                // useOn.
                if(!(pLevel.getBlockState(blockpos).getBlock() instanceof LiquidBlock))
                {
                    return InteractionResultHolder.pass(_stack);
                }
                else if(pLevel.mayInteract(pPlayer, blockpos) && pPlayer.mayUseItemAt(blockpos, blockhitresult.getDirection(), _stack))
                {
                    EntityType<? extends NWExtinctBase> entityType = (EntityType<? extends NWExtinctBase>) this.getType(_stack);
                    // The entity is created from its type instead of going through EntityType.spawn,
                    // so spawn-egg finalisation and stack data are not applied.
                    NWExtinctBase localEntity = entityType.create(pLevel);
                    // Returning pass here leaves the stack untouched.
                    if(localEntity == null) return InteractionResultHolder.pass(_stack);
                    else
                    {
                        var id = _stack.get(DataComponentTypes.SPAWN_TYPE.get());
                        int spawnTypeId = SpawnEggMode.BOTH.id;

                        //getするのがnullの場合、BOTHにしちゃう
                        if (id != null)
                        {
                            if (id instanceof Integer i) spawnTypeId = (int) i;
                        } else _stack.set(DataComponentTypes.SPAWN_TYPE.get(), SpawnEggMode.BOTH.id);

                        var spawnType = SpawnEggMode.getMode(spawnTypeId);

                        if(spawnType != SpawnEggMode.BOTH && spawnType != SpawnEggMode.BOTH_VARIANTED)
                            localEntity.setMale(spawnType == SpawnEggMode.MALE);

                        if (spawnType == SpawnEggMode.BOTH_VARIANTED)
                        {
                            var animal = localEntity.getAnimal();
                            var variants = new ArrayList<>(animal.getAnimalAttributes().getSupportedVariants());
                            Collections.shuffle(variants);
                            variants.remove(NWEntityVariants.NONE.getVariant());
                            localEntity.setVariant(variants.stream().findAny().orElse(NWEntityVariants.NONE.getVariant()));
                        }
                        // consume takes the player into account, unlike the shrink calls in useOn,
                        // so for a player with infinite materials the stack stays full.
                        _stack.consume(1, pPlayer);

                        // The growth stage is set while the entity is still only an object, before
                        // it joins the level.
                        if(localEntity.getAnimal().getAnimalAttributes().getGrowthProgressCap() != -1)
                        {
                            localEntity.setGrowthStage(NWGrowthStages.INFANT);
                        }

                        // The position must be set before addFreshEntity. The coordinates are the
                        // block's integer corner, e.g. block (10, 62, -4) gives (10.0, 62.0,
                        // -4.0), not its centre.
                        localEntity.teleportTo(blockpos.getX(), blockpos.getY(), blockpos.getZ());
                        pLevel.addFreshEntity(localEntity);
                        pPlayer.awardStat(Stats.ITEM_USED.get(this));
                        pLevel.gameEvent(pPlayer, GameEvent.ENTITY_PLACE, localEntity.position());
                        return InteractionResultHolder.consume(_stack);
                    }
                }
                else
                {
                    return InteractionResultHolder.fail(_stack);
                }
            }
        }
        else
        {
            // The non-sneaking path ignores the mode when aiming at nothing and spawns only into
            // liquid sources.
            ItemStack _stack = pPlayer.getItemInHand(pHand);
            BlockHitResult blockhitresult = getPlayerPOVHitResult(pLevel, pPlayer, ClipContext.Fluid.SOURCE_ONLY);
            if(blockhitresult.getType() != HitResult.Type.BLOCK)
            {
                return InteractionResultHolder.pass(_stack);
            }
            else if(!(pLevel instanceof ServerLevel))
            {
                return InteractionResultHolder.success(_stack);
            }
            else
            {
                BlockPos blockpos = blockhitresult.getBlockPos();
                if(!(pLevel.getBlockState(blockpos).getBlock() instanceof LiquidBlock))
                {
                    return InteractionResultHolder.pass(_stack);
                }
                else if(pLevel.mayInteract(pPlayer, blockpos) && pPlayer.mayUseItemAt(blockpos, blockhitresult.getDirection(), _stack))
                {
                    EntityType<? extends NWExtinctBase> entityType = (EntityType<? extends NWExtinctBase>) this.getType(_stack);
                    // Goes through spawn, unlike the sneaking path, with both offset flags false,
                    // so the entity is placed at the liquid block position itself.
                    NWExtinctBase localEntity = entityType.spawn((ServerLevel)pLevel, _stack, pPlayer, blockpos, MobSpawnType.SPAWN_EGG, false, false);
                    if(localEntity == null) return InteractionResultHolder.pass(_stack);
                    else
                    {
                        var id = _stack.get(DataComponentTypes.SPAWN_TYPE.get());
                        int spawnTypeId = SpawnEggMode.BOTH.id;

                        //getするのがnullの場合、BOTHにしちゃう
                        if (id != null)
                        {
                            if (id instanceof Integer i) spawnTypeId = (int) i;
                        } else _stack.set(DataComponentTypes.SPAWN_TYPE.get(), SpawnEggMode.BOTH.id);

                        var spawnType = SpawnEggMode.getMode(spawnTypeId);

                        if(spawnType != SpawnEggMode.BOTH && spawnType != SpawnEggMode.BOTH_VARIANTED)
                            localEntity.setMale(spawnType == SpawnEggMode.MALE);

                        if (spawnType == SpawnEggMode.BOTH_VARIANTED)
                        {
                            var animal = localEntity.getAnimal();
                            var variants = new ArrayList<>(animal.getAnimalAttributes().getSupportedVariants());
                            Collections.shuffle(variants);
                            variants.remove(NWEntityVariants.NONE.getVariant());
                            localEntity.setVariant(variants.stream().findAny().orElse(NWEntityVariants.NONE.getVariant()));
                        }
                        // No growth-stage change here, so the stage is whatever spawn produced.
                        _stack.consume(1, pPlayer);
                        pPlayer.awardStat(Stats.ITEM_USED.get(this));
                        pLevel.gameEvent(pPlayer, GameEvent.ENTITY_PLACE, localEntity.position());
                        return InteractionResultHolder.consume(_stack);
                    }
                }
                else
                {
                    return InteractionResultHolder.fail(_stack);
                }
            }
        }
    }

    /**
     * Common setup registers the returned behaviour for each egg; a null return would skip
     * dispenser registration for that egg.
     */
    protected @Nullable DispenseItemBehavior createDispenseBehavior()
    {
        return DEFAULT_DISPENSE_BEHAVIOR;
    }

    /**
     * Returns null before common setup has filled TYPE_MAP, and for any type that no egg resolved
     * to.
     */
    @ApiStatus.Internal
    @Nullable
    public static SpawnEggItem deferredOnlyById(@Nullable EntityType<?> type)
    {
        return TYPE_MAP.get(type);
    }

    /**
     * Called whenever the type is needed; the supplier is resolved again on each call.
     */
    @Override
    protected @NotNull EntityType<?> getDefaultType()
    {
        return this.typeSupplier.get();
    }

    /**
     * One behaviour is shared by every egg and spawns one block in front of the dispenser's
     * facing. It never reads SPAWN_TYPE, so dispensed entities get no sex, variant or growth stage
     * set here.
     */
    private static final DispenseItemBehavior DEFAULT_DISPENSE_BEHAVIOR = (pBlockSource, pStack) ->
    {
        Direction direction = pBlockSource.state().getValue(DispenserBlock.FACING);
        EntityType<?> entityType = ((SpawnEggItem)pStack.getItem()).getType(pStack);

        try
        {
            // The offset flag is false only for a dispenser facing up.
            entityType.spawn(pBlockSource.level(), pStack, null, pBlockSource.pos().relative(direction), MobSpawnType.DISPENSER, direction != Direction.UP, false);
        }
        catch(Exception exception)
        {
            DispenseItemBehavior.LOGGER.error("Error while dispensing spawn egg from dispenser at {}", pBlockSource.pos(), exception);
            // On an exception the stack is not shrunk and EMPTY is returned.
            return ItemStack.EMPTY;
        }

        // Reached whenever spawn throws nothing, including when it returns null.
        pStack.shrink(1);
        pBlockSource.level().gameEvent(GameEvent.ENTITY_PLACE, pBlockSource.pos(), GameEvent.Context.of(pBlockSource.state()));
        return pStack;
    };

    @EventBusSubscriber(modid = "newworld", bus = EventBusSubscriber.Bus.MOD)
    private static class CommonHandler {
        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            event.enqueueWork(() -> {
                MOD_EGGS.forEach(egg -> {
                    // typeSupplier.get() needs the entity types to be registered, which they are
                    // by common setup.
                    DispenseItemBehavior dispenseItemBehavior = egg.createDispenseBehavior();
                    if(dispenseItemBehavior != null)
                        DispenserBlock.registerBehavior(egg, dispenseItemBehavior);
                    TYPE_MAP.put(egg.typeSupplier.get(), egg);
                });
            });
        }
    }

    /**
     * Client only, since item colour handlers exist only on the client.
     */
    @EventBusSubscriber(modid = "newworld", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    private static class ColorRegisterHandler
    {
        private static final java.util.Random rng  = new java.util.Random();

        /**
         * HIGHEST priority makes these registrations run before other listeners of the same event.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void registerSpawnEggColors(RegisterColorHandlersEvent.Item event)
        {
            MOD_EGGS.forEach(egg -> {
                // The colour function is evaluated again on each render, so for the mixed modes
                // the tint flips as the counter advances.
                event.register((itemstack, layer) -> {
                    var id = itemstack.get(DataComponentTypes.SPAWN_TYPE.get());
                    var mode = getSpawnEggMode(id);

                    // Layer 0 takes the background colour and any other layer the highlight;
                    // opaque forces full alpha. Only FEMALE selects the female pair.
                    if(mode == SpawnEggMode.FEMALE) return FastColor.ARGB32.opaque(layer == 0 ? egg.backgroundColorFemale : egg.highlightColorFemale);
                    return FastColor.ARGB32.opaque(layer == 0 ? egg.backGroundColorMale : egg.highlightColorMale);
                }, egg);
            });
        }
    }

    /**
     * Reduces a stack's component value to a displayable mode, which is only ever MALE or FEMALE.
     */
    private static SpawnEggMode getSpawnEggMode(Object id)
    {
        int spawnTypeId = SpawnEggMode.BOTH.id;

        if(id != null)
        {
            if(id instanceof Integer i)
                spawnTypeId = (int) i;
        }

        var curMode = SpawnEggMode.getMode(spawnTypeId);

        SpawnEggMode mode;
        if(curMode == SpawnEggMode.BOTH || curMode == SpawnEggMode.BOTH_VARIANTED)
        {
            // For example, timerTicks 100 leaves 36, giving MALE, and 70 leaves 6, giving FEMALE;
            // remainders 33 to 63 give MALE (31 of 64) and 0 to 32 give FEMALE (33 of 64).
            mode = NewWorld.timerTicks % 64 > 32 ? SpawnEggMode.MALE : SpawnEggMode.FEMALE;
        }
        else
        {
            mode = curMode;
        }

        return mode;
    }

    /**
     * Sends to this one player only; the translation key is resolved on the client.
     */
    private static void showTitle(ServerPlayer serverPlayer, SpawnEggMode mode)
    {
        Component textComponent = Component.translatable(mode.getTranslationKey()).withStyle(ChatFormatting.GOLD);

        // アクションバーにタイトルを表示するパケット
        ClientboundSetActionBarTextPacket actionBarPacket = new ClientboundSetActionBarTextPacket(textComponent);
        serverPlayer.connection.send(actionBarPacket);
    }

    /**
     * The ids are what SPAWN_TYPE stores, so changing one changes how existing stacks are read.
     */
    private enum SpawnEggMode
    {
        BOTH(0, "newworld.genderspawnegg.both"),
        MALE(1, "newworld.genderspawnegg.male"),
        FEMALE(2, "newworld.genderspawnegg.female"),
        BOTH_VARIANTED(3, "newworld.genderspawnegg.both_varianted");

        private final int id;
        private final String translationKey;
        private final static java.util.Random random = new java.util.Random();

        SpawnEggMode(int id, String translationKey)
        {
            this.id = id;
            this.translationKey = translationKey;
        }

        /**
         * BOTH_VARIANTED, and any value not listed, goes back to BOTH, closing the four-step
         * cycle.
         */
        public static SpawnEggMode nextMode(SpawnEggMode currentMode)
        {
            return switch (currentMode)
            {
                case BOTH -> MALE;
                case MALE -> FEMALE;
                case FEMALE -> BOTH_VARIANTED;
                default -> BOTH;
            };
        }

        /**
         * A linear search over the four values; an unknown id such as -1 gives BOTH.
         */
        public static SpawnEggMode getMode(int mode)
        {
            for(SpawnEggMode value : values())
            {
                if(value.id == mode) return value;
            }
            return BOTH;
        }

        /**
         * Picks uniformly across all four modes.
         */
        public static SpawnEggMode getRandomMode()
        {
            return values()[random.nextInt(values().length)];
        }

        public int getId()
        {
            return id;
        }

        public String getTranslationKey()
        {
            return translationKey;
        }
    }
}
