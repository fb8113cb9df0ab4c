// Stand-in for Minecraft's mob.
package net.minecraft.world.entity;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor.BlockPos;

public class Mob {
    public boolean immuneToZombification;
    EntityType<?> type;
    ServerLevelAccessor level;

    public MobType m_6336_() {
        return type.mobType;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public MinecraftServer m_20194_() {
        return level.server();
    }

    /**
     * Always 0, 64, 0, where Minecraft gives the mob's own position.
     */
    public BlockPos m_20183_() {
        return new BlockPos(0, 64, 0);
    }

    public ServerLevelAccessor m_9236_() {
        return level;
    }
}
