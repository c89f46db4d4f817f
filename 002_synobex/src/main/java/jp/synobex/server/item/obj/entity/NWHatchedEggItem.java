package jp.synobex.server.item.obj.entity;

import java.util.Objects;
import java.util.function.Supplier;

import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;
import jp.synobex.server.item.DataComponentTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;

/**
 * A hatched egg (or, for mammals, a gestated young) from the incubator or the artificial womb.
 * Used on a block it releases a newborn animal that keeps the sex and variant the machine stored
 * on the item; without a stored sex the sex is random.
 */
public class NWHatchedEggItem extends Item {
    private final Supplier<? extends EntityType<? extends NWAnimalBase>> typeSupplier;

    public NWHatchedEggItem(Supplier<? extends EntityType<? extends NWAnimalBase>> pType, Properties pProperties) {
        super(pProperties);
        this.typeSupplier = pType;
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext pContext) {
        Level level = pContext.getLevel();
        // Only the server spawns; the client just reports success.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }
        ItemStack stack = pContext.getItemInHand();
        BlockPos blockpos = pContext.getClickedPos();
        Direction direction = pContext.getClickedFace();
        // Spawns inside the clicked block when it has no collision (grass, water), else next to it.
        BlockPos spawnPos = level.getBlockState(blockpos).getCollisionShape(level, blockpos).isEmpty() ? blockpos : blockpos.relative(direction);
        // The stack is passed so its name and entity data apply. The last flag adds the extra
        // height offset only when the egg is placed on top of a solid block.
        NWAnimalBase animal = this.typeSupplier.get().spawn(serverLevel, stack, pContext.getPlayer(), spawnPos, MobSpawnType.SPAWN_EGG, true, !Objects.equals(blockpos, spawnPos) && direction == Direction.UP);
        if (animal != null) {
            // A growth cap of -1 means the extinct animal has no growth stages. It then falls back
            // to the vanilla baby flag, as all other animals do.
            if (animal instanceof NWExtinctBase extinct && extinct.getAnimal().getAnimalAttributes().getGrowthProgressCap() != -1) {
                extinct.setGrowthStage(NWGrowthStages.INFANT);
            } else {
                animal.setBaby(true);
            }
            // has() is checked first, so an item without a stored sex keeps the random sex from
            // spawning instead of getting the default false.
            if (stack.has(DataComponentTypes.MALE)) {
                animal.setMale(stack.getOrDefault(DataComponentTypes.MALE, false));
            }
            // Likewise the spawned variant stays unless the machine stored one.
            if (stack.has(DataComponentTypes.ENTITY_VARIANT)) {
                animal.setVariant(stack.getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0));
            }
            // The egg is only shrunk after a successful spawn, so a failed spawn keeps it.
            stack.shrink(1);
            // The event is raised at the clicked block, not at the spawn position.
            level.gameEvent(pContext.getPlayer(), GameEvent.ENTITY_PLACE, blockpos);
        }
        return InteractionResult.CONSUME;
    }
}
