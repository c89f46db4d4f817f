/*
 * Registers a server command tree under /newworld, open only to gamemaster-level sources, whose
 * subcommands either flip one of the static debug booleans in NWDebug or overwrite a size value on
 * the attributes object of a named animal type. Brigadier calls the suggestion methods while the
 * user types and the execute methods once the full command parses. Each execute method reads its
 * arguments back by the names given at registration, so those names and the getArgument calls must
 * match. Animal names are both listed and resolved through NWAnimals, and every executor answers
 * the sender with a translatable chat message.
 */
package jp.synobex.server.generic;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import jp.synobex.NWDebug;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "newworld", bus = EventBusSubscriber.Bus.GAME)
public class DebugCommand {

    /**
     * /newworld debug <debugType> toggles a NWDebug flag; /newworld eyeheight|renderscale|hitboxheight|hitboxwidth
     * <entity> <value> changes the attributes of one animal type.
     */
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The requires check sits on the root literal, so it covers every subcommand. Each
        // attribute branch has the same shape: a literal, then a single-word entity name with its
        // own suggestion provider, then a float value that carries the executor, so a command
        // typed without the value does not run. The suggestion methods return a raw
        // CompletableFuture, hence the casts.
        event.getDispatcher().register(Commands.literal("newworld").requires(DebugCommand::canUseCommand)
                .then(Commands.literal("debug").then(Commands.argument("debugType", StringArgumentType.word())
                        .suggests((context, builder) -> (CompletableFuture<Suggestions>) suggestDebugTypes(context, builder))
                        .executes(DebugCommand::toggleDebugFlag)))
                .then(Commands.literal("eyeheight").then(Commands.argument("entity", StringArgumentType.word())
                        .suggests((context, builder) -> (CompletableFuture<Suggestions>) suggestEyeHeightEntities(context, builder))
                        .then(Commands.argument("value", FloatArgumentType.floatArg()).executes(DebugCommand::setEyeHeight))))
                .then(Commands.literal("renderscale").then(Commands.argument("entity", StringArgumentType.word())
                        .suggests((context, builder) -> (CompletableFuture<Suggestions>) suggestRenderScaleEntities(context, builder))
                        .then(Commands.argument("value", FloatArgumentType.floatArg()).executes(DebugCommand::setRenderScale))))
                .then(Commands.literal("hitboxheight").then(Commands.argument("entity", StringArgumentType.word())
                        .suggests((context, builder) -> (CompletableFuture<Suggestions>) suggestHitboxHeightEntities(context, builder))
                        .then(Commands.argument("value", FloatArgumentType.floatArg()).executes(DebugCommand::setHitboxHeight))))
                .then(Commands.literal("hitboxwidth").then(Commands.argument("entity", StringArgumentType.word())
                        .suggests((context, builder) -> (CompletableFuture<Suggestions>) suggestHitboxWidthEntities(context, builder))
                        .then(Commands.argument("value", FloatArgumentType.floatArg()).executes(DebugCommand::setHitboxWidth)))));
    }

    /**
     * LEVEL_GAMEMASTERS is permission level 2; Brigadier checks this for each source, so a source
     * below that level can neither see nor run any /newworld command.
     */
    private static boolean canUseCommand(CommandSourceStack commandSource) {
        return commandSource.hasPermission(Commands.LEVEL_GAMEMASTERS);
    }

    /**
     * Each call inverts one flag, so running the same type twice restores it; the flags are
     * static, so a change holds for everyone on the server until toggled again. The command word
     * "neighbours" drives NWDebug.debugNeighbors.
     */
    private static int toggleDebugFlag(CommandContext context) throws CommandSyntaxException {
        // Read back as a String under the same name, debugType, that the argument was registered
        // with.
        String name = (String) context.getArgument("debugType", String.class);

        switch (name) {
            case "skylight":
                NWDebug.debugSkyLight = !NWDebug.debugSkyLight;
                break;
            case "solidface":
                NWDebug.debugSolidFace = !NWDebug.debugSolidFace;
                break;
            case "worldgen":
                NWDebug.debugWorldGenAttempt = !NWDebug.debugWorldGenAttempt;
                break;
            case "light":
                NWDebug.debugLight = !NWDebug.debugLight;
                break;
            case "structures":
                NWDebug.debugStructures = !NWDebug.debugStructures;
                break;
            case "neighbours":
                NWDebug.debugNeighbors = !NWDebug.debugNeighbors;
                break;
            case "heightmap":
                NWDebug.debugHeightMap = !NWDebug.debugHeightMap;
                break;
            case "chunkborder":
                NWDebug.debugChunkBorder = !NWDebug.debugChunkBorder;
                break;
            case "water":
                NWDebug.debugWater = !NWDebug.debugWater;
                break;
            case "path":
                NWDebug.debugPath = !NWDebug.debugPath;
                break;
            case "goal":
                NWDebug.debugGoal = !NWDebug.debugGoal;
                break;
            case "chunkrender":
                NWDebug.debugChunkRender = !NWDebug.debugChunkRender;
                break;
            case "collisionbox":
                NWDebug.debugCollisionBox = !NWDebug.debugCollisionBox;
                break;
            // Words not in this switch still arrive here, because StringArgumentType.word accepts
            // any word, not only the suggested ones; no flag changes and the sender gets the
            // unknown message.
            default:
                ((CommandSourceStack) context.getSource()).sendSystemMessage(Component.literal("NW > ").withStyle(ChatFormatting.RED)
                        .append(Component.translatable("command.newworld.debug.unknown")).withStyle(ChatFormatting.GRAY));
                return 0;
        }

        ((CommandSourceStack) context.getSource()).sendSystemMessage(Component.literal("NW > ").withStyle(ChatFormatting.RED)
                .append(Component.translatable("command.newworld.debug.update")).withStyle(ChatFormatting.GRAY));
        return 0;
    }

    /**
     * Offers the same thirteen words the switch in toggleDebugFlag handles, in a different order;
     * a new flag needs both a case there and a line here, or it works but is never suggested.
     */
    private static CompletableFuture suggestDebugTypes(CommandContext commandContext, SuggestionsBuilder suggestionsBuilder) throws CommandSyntaxException {
        suggestionsBuilder.suggest("path");
        suggestionsBuilder.suggest("goal");
        suggestionsBuilder.suggest("chunkrender");
        suggestionsBuilder.suggest("collisionbox");
        suggestionsBuilder.suggest("water");
        suggestionsBuilder.suggest("chunkborder");
        suggestionsBuilder.suggest("heightmap");
        suggestionsBuilder.suggest("neighbours");
        suggestionsBuilder.suggest("structures");
        suggestionsBuilder.suggest("light");
        suggestionsBuilder.suggest("worldgen");
        suggestionsBuilder.suggest("solidface");
        suggestionsBuilder.suggest("skylight");

        return suggestionsBuilder.buildFuture();
    }

    /**
     * Resolves the typed name through NWAnimals; on no match it sends unknown_entity and returns 1
     * without reading the value. Otherwise the new eye height is written to the attributes object
     * held by the NWAnimal entry, not to a spawned entity.
     */
    private static int setEyeHeight(CommandContext context) throws CommandSyntaxException {
        NWAnimal<?> animal = NWAnimals.getAnimalFromStr((String) context.getArgument("entity", String.class));
        if (animal == null) {
            ((CommandSourceStack) context.getSource()).sendSystemMessage(Component.literal("NW > ").withStyle(ChatFormatting.RED)
                    .append(Component.translatable("command.newworld.debug.unknown_entity")).withStyle(ChatFormatting.GRAY));
            return 1;
        }

        // floatArg is registered without bounds, so zero or negative values are passed to the
        // attributes as given.
        float val =(Float) context.getArgument("value", Float.class);
        animal.getAnimalAttributes().eyeHeight(val);
        ((CommandSourceStack) context.getSource()).sendSystemMessage(Component.literal("NW > ").withStyle(ChatFormatting.RED)
                .append(Component.translatable("command.newworld.debug.entity_anim_changed")).withStyle(ChatFormatting.GRAY));
        return 0;
    }

    /**
     * Builds the list from the attribute name of every animal in NWAnimals.getAnimals();
     * SharedSuggestionProvider.suggest then keeps only the names matching what has been typed so
     * far.
     */
    private static CompletableFuture suggestEyeHeightEntities(CommandContext commandContext, SuggestionsBuilder suggestionsBuilder) throws CommandSyntaxException {
        ArrayList<String> array = new ArrayList<>();
        for (NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals()) {
            array.add(animal.getAnimalAttributes().getName());
        }

        return SharedSuggestionProvider.suggest(array.toArray(String[]::new), suggestionsBuilder);
    }

    /**
     * Same lookup and failure path as setEyeHeight, returning 1 on an unknown name; on success it
     * replaces the render scale and sends entity_scale_changed.
     */
    private static int setRenderScale(CommandContext context) throws CommandSyntaxException {
        NWAnimal<?> animal = NWAnimals.getAnimalFromStr((String) context.getArgument("entity", String.class));
        if (animal == null) {
            ((CommandSourceStack) context.getSource()).sendSystemMessage(Component.literal("NW > ").withStyle(ChatFormatting.RED)
                    .append(Component.translatable("command.newworld.debug.unknown_entity")).withStyle(ChatFormatting.GRAY));
            return 1;
        }

        // As with eye height, any float is accepted, so a scale of zero or below is stored
        // unchanged.
        float val =(Float) context.getArgument("value", Float.class);
        animal.getAnimalAttributes().setRenderScale(val);
        ((CommandSourceStack) context.getSource()).sendSystemMessage(Component.literal("NW > ").withStyle(ChatFormatting.RED)
                .append(Component.translatable("command.newworld.debug.entity_scale_changed")).withStyle(ChatFormatting.GRAY));
        return 0;
    }

    /**
     * Same name list as the eye height suggestions.
     */
    private static CompletableFuture suggestRenderScaleEntities(CommandContext commandContext, SuggestionsBuilder suggestionsBuilder) throws CommandSyntaxException {
        ArrayList<String> array = new ArrayList<>();
        for (NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals()) {
            array.add(animal.getAnimalAttributes().getName());
        }

        return SharedSuggestionProvider.suggest(array.toArray(String[]::new), suggestionsBuilder);
    }

    /**
     * Unknown names get the unknown_entity message and return 1, as in the other setters.
     */
    private static int setHitboxHeight(CommandContext context) throws CommandSyntaxException {
        NWAnimal<?> animal = NWAnimals.getAnimalFromStr((String) context.getArgument("entity", String.class));
        if (animal == null) {
            ((CommandSourceStack) context.getSource()).sendSystemMessage(Component.literal("NW > ").withStyle(ChatFormatting.RED)
                    .append(Component.translatable("command.newworld.debug.unknown_entity")).withStyle(ChatFormatting.GRAY));
            return 1;
        }

        float val =(Float) context.getArgument("value", Float.class);
        // Height lives at index 1 of the dimensions array and is written in place; setHitboxWidth
        // writes index 0 of the same array.
        animal.getAnimalAttributes().getDimensions()[1] = val;
        ((CommandSourceStack) context.getSource()).sendSystemMessage(Component.literal("NW > ").withStyle(ChatFormatting.RED)
                .append(Component.translatable("command.newworld.debug.entity_hitbox_changed")).withStyle(ChatFormatting.GRAY));
        return 0;
    }

    /**
     * Same name list as the other attribute subcommands.
     */
    private static CompletableFuture suggestHitboxHeightEntities(CommandContext commandContext, SuggestionsBuilder suggestionsBuilder) throws CommandSyntaxException {
        ArrayList<String> array = new ArrayList<>();
        for (NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals()) {
            array.add(animal.getAnimalAttributes().getName());
        }

        return SharedSuggestionProvider.suggest(array.toArray(String[]::new), suggestionsBuilder);
    }

    private static int setHitboxWidth(CommandContext context) throws CommandSyntaxException {
        NWAnimal<?> animal = NWAnimals.getAnimalFromStr((String) context.getArgument("entity", String.class));
        if (animal == null) {
            ((CommandSourceStack) context.getSource()).sendSystemMessage(Component.literal("NW > ").withStyle(ChatFormatting.RED)
                    .append(Component.translatable("command.newworld.debug.unknown_entity")).withStyle(ChatFormatting.GRAY));
            return 1;
        }

        float val =(Float) context.getArgument("value", Float.class);
        // Index 0 holds the width; both hitbox commands send the same entity_hitbox_changed
        // message.
        animal.getAnimalAttributes().getDimensions()[0] = val;
        ((CommandSourceStack) context.getSource()).sendSystemMessage(Component.literal("NW > ").withStyle(ChatFormatting.RED)
                .append(Component.translatable("command.newworld.debug.entity_hitbox_changed")).withStyle(ChatFormatting.GRAY));
        return 0;
    }

    /**
     * Same suggestions as the other three attribute subcommands.
     */
    private static CompletableFuture suggestHitboxWidthEntities(CommandContext commandContext, SuggestionsBuilder suggestionsBuilder) throws CommandSyntaxException {
        ArrayList<String> array = new ArrayList<>();
        for (NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals()) {
            array.add(animal.getAnimalAttributes().getName());
        }

        return SharedSuggestionProvider.suggest(array.toArray(String[]::new), suggestionsBuilder);
    }
}
