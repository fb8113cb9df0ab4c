/*
 * Registers a "witherd" command tree and a "witherdstatus" shortcut with the Forge command
 * dispatcher, and answers them with the server's Wither kill count from WitherDState and the
 * thresholds from WitherDConfig. The "status" branch and the shortcut both run showStatus. The
 * "debug setkills" branch is gated by a requires predicate on the source; it overwrites the stored
 * count and then reuses showStatus to echo the new state. Each handler returns 1.
 */
package com.g2806.witherd;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class WitherDCommands {
    /**
     * This is an instance method, so it only fires because WitherDMod registers an instance of
     * this class on the Forge event bus.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("witherd")
                        .then(Commands.m_82127_("status")
                                .executes(context -> showStatus(context.getSource())))
                        .then(Commands.m_82127_("debug")
                                .requires(source -> source.m_6761_(2))
                                .then(Commands.m_82127_("setkills")
                                        .then(Commands.m_82129_("value", IntegerArgumentType.integer(0))
                                                .executes(context -> setKills(context.getSource(), IntegerArgumentType.getInteger(context, "value"))))))
        );

        dispatcher.register(Commands.m_82127_("witherdstatus").executes(context -> showStatus(context.getSource())));
    }

    private static int showStatus(CommandSourceStack source) {
        int witherKills = WitherDState.get(source.m_81377_()).getWitherKills();
        int threshold = WitherDConfig.disablePortalZombificationAfterWitherKills;

        source.m_288197_(() -> Component.m_237113_("WitherD status"), false);
        // With 2 kills and the default threshold of 3, this line reads "Wither kills: 2/3".
        source.m_288197_(() -> Component.m_237113_("Wither kills: " + witherKills + "/" + threshold), false);
        source.m_288197_(() -> Component.m_237113_(WitherDLogic.getPortalStatusText(witherKills)), false);
        source.m_288197_(() -> Component.m_237113_("Spawn reduction mode: " + WitherDConfig.spawnReductionMode.name()), false);
        source.m_288197_(() -> Component.m_237113_(WitherDLogic.getSpawnReductionStatusText(witherKills)), false);
        return 1;
    }

    private static int setKills(CommandSourceStack source, int value) {
        WitherDState.get(source.m_81377_()).setWitherKills(value);
        source.m_288197_(() -> Component.m_237113_("WitherD debug: Wither kills set to " + value), true);
        // Status is shown after the write so the caller sees the threshold and deny chance that
        // the new value produces.
        showStatus(source);
        return 1;
    }
}
