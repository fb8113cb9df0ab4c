// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.HashMap;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final ServerLevelAccessor overworld;

    public MinecraftServer(Path worldFolder) {
        // Unlike Minecraft, there is one level, and its data saves under worldFolder/data.
        overworld = new ServerLevelAccessor(this, new DimensionDataStorage(worldFolder.resolve("data"), new HashMap<>()), new ServerLevelAccessor.RandomSource());
    }

    public ServerLevelAccessor m_129783_() {
        return overworld;
    }
}
