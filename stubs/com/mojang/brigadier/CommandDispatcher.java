// Stand-in for Brigadier's dispatcher, its node builder and its context.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import com.mojang.brigadier.arguments.IntegerArgumentType;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("", null);

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Unknown or incomplete input throws IllegalArgumentException, where Brigadier's execute
     * throws its checked CommandSyntaxException.
     */
    public int execute(String input, S source) {
        return root.run(input.trim().split(" +"), 0, new CommandContext<>(source, new HashMap<>()));
    }

    // A literal word, or an integer argument when type is set.
    public static class LiteralArgumentBuilder<S> {
        private final String name;
        private final IntegerArgumentType type;
        private final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
        private Predicate<S> requirement = source -> true;
        private ToIntFunction<CommandContext<S>> command;

        public LiteralArgumentBuilder(String name, IntegerArgumentType type) {
            this.name = name;
            this.type = type;
        }

        public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
            children.add(child);
            return this;
        }

        public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
            this.command = command;
            return this;
        }

        private int run(String[] words, int index, CommandContext<S> context) {
            if (index == words.length) {
                if (command == null) {
                    throw new IllegalArgumentException("Incomplete command");
                }
                return command.applyAsInt(context);
            }
            for (LiteralArgumentBuilder<S> child : children) {
                if (child.requirement.test(context.getSource()) && (child.type != null || child.name.equals(words[index]))) {
                    if (child.type != null) {
                        context.arguments().put(child.name, child.type.parse(words[index]));
                    }
                    return child.run(words, index + 1, context);
                }
            }
            throw new IllegalArgumentException("Unknown command at '" + words[index] + "'");
        }
    }

    // The source and the parsed arguments by name.
    public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
    }
}
