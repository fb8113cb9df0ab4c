// Stand-in for Minecraft's biome spawn settings.
package net.minecraft.world.level.biome;

import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityType.MobCategory;

public record MobSpawnSettings(WeightedRandomList<SpawnerData> monsters) {
    /**
     * Ignores the category and gives the monster list, while Minecraft keeps one list per
     * category.
     */
    public WeightedRandomList<SpawnerData> m_151798_(MobCategory category) {
        return monsters;
    }

    public static class SpawnerData {
        public final EntityType<?> f_48404_;
        private final int weight;

        public SpawnerData(EntityType<?> type, int weight) {
            f_48404_ = type;
            this.weight = weight;
        }

        // Serves as its own weight.
        public SpawnerData m_142631_() {
            return this;
        }

        public int m_146281_() {
            return weight;
        }
    }
}
