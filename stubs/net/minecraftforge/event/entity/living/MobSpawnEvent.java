// Stand-in for Forge's spawn events.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;

public final class MobSpawnEvent {
    private MobSpawnEvent() {
    }

    public static class PositionCheck extends LivingEvent {
        private final ServerLevelAccessor level;
        private final MobSpawnType spawnType;

        /**
         * Takes no coordinates or spawner, unlike Forge's PositionCheck.
         */
        public PositionCheck(Mob entity, ServerLevelAccessor level, MobSpawnType spawnType) {
            super(entity);
            this.level = level;
            this.spawnType = spawnType;
        }

        public ServerLevelAccessor getLevel() {
            return level;
        }

        public MobSpawnType getSpawnType() {
            return spawnType;
        }
    }
}
