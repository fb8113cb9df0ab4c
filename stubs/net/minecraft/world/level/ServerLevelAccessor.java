// Stand-in for Minecraft's server level and its accessor.
package net.minecraft.world.level;

import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public record ServerLevelAccessor(MinecraftServer server, DimensionDataStorage m_8895_, RandomSource m_213780_) {
    private static final Holder<Biome> BIOME = new Holder<>(new Biome(new MobSpawnSettings(new WeightedRandomList<>(List.of(
            new SpawnerData(EntityType.ZOMBIE, 95), new SpawnerData(EntityType.SKELETON, 100), new SpawnerData(EntityType.CREEPER, 100))))));

    /**
     * Every position gives one biome with zombie 95, skeleton 100 and creeper 100, while
     * Minecraft's biome varies by position.
     */
    public Holder<Biome> m_204166_(BlockPos pos) {
        return BIOME;
    }

    public boolean m_5776_() {
        return false;
    }

    public record BlockPos(int x, int y, int z) {
    }

    public record Holder<T>(T m_203334_) {
    }

    public record Biome(MobSpawnSettings m_47518_) {
    }

    public static class RandomSource extends Random {
        public double m_188500_() {
            return nextDouble();
        }
    }
}
