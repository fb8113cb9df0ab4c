// Stand-in for Minecraft's command node helpers.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.CommandDispatcher.LiteralArgumentBuilder;

public final class Commands {
    private Commands() {
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new LiteralArgumentBuilder<>(name, null);
    }

    /**
     * Gives a literal builder holding the type, not a RequiredArgumentBuilder.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> m_82129_(String name, IntegerArgumentType type) {
        return new LiteralArgumentBuilder<>(name, type);
    }
}
