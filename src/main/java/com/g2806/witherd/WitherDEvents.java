/*
 * Handles the Forge game events that drive the mod: counting Wither deaths, thinning natural
 * undead spawns and stopping piglin and hoglin zombification. Every handler reads the shared kill
 * count from WitherDState for the entity's server and passes it to WitherDLogic, which compares it
 * with the values in WitherDConfig. Only onWitherKilled writes the count; the other handlers only
 * read it, so a new kill takes effect on the next spawn check, conversion or tick.
 */
package com.g2806.witherd;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class WitherDEvents {
    @SubscribeEvent
    public void onWitherKilled(LivingDeathEvent event) {
        // Returns early when m_5776_ on the entity's level is true, and counts only deaths of
        // WitherBoss entities.
        if (event.getEntity().m_9236_().m_5776_() || !(event.getEntity() instanceof WitherBoss wither)) {
            return;
        }

        // The returned value is the total after this kill, and it is what gets logged.
        int totalKills = WitherDState.get(wither.m_20194_()).incrementWitherKills();
        WitherDMod.LOGGER.info("Wither slain. Total Wither kills recorded: {}", totalKills);
    }

    @SubscribeEvent
    public void onMobSpawnPositionCheck(MobSpawnEvent.PositionCheck event) {
        // A spawn already denied by another listener is left alone, and only NATURAL spawns are
        // reduced, so every other spawn type passes untouched.
        if (event.getResult() == Event.Result.DENY || event.getSpawnType() != MobSpawnType.NATURAL) {
            return;
        }

        Mob entity = event.getEntity();
        // Only undead mobs are affected
        if (entity.m_6336_() != MobType.f_21641_) {
            return;
        }

        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // Entity types without a registry key, or listed in naturalSpawnBlacklist, skip the
        // reduction entirely.
        if (entityId == null || WitherDConfig.isNaturalSpawnBlacklisted(entityId)) {
            return;
        }

        int witherKills = WitherDState.get(entity.m_20194_()).getWitherKills();
        // With no kills recorded no reduction applies, which also skips the biome weight lookup
        // below.
        if (witherKills <= 0) {
            return;
        }

        // The biome weight is looked up for every undead check, even in PERCENT mode, where
        // getSpawnDenyChance ignores it.
        double denyChance = WitherDLogic.getSpawnDenyChance(witherKills, getNaturalSpawnWeight(entity, event.getLevel()));
        if (denyChance <= 0.0D) {
            return;
        }

        // A chance of 1 or more denies without drawing a value; otherwise a chance of 0.3 denies
        // whenever the drawn value is below 0.3.
        if (denyChance >= 1.0D || event.getLevel().m_213780_().m_188500_() < denyChance) {
            event.setResult(Event.Result.DENY);
        }
    }

    @SubscribeEvent
    public void onLivingConversion(LivingConversionEvent.Pre event) {
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        EntityType<?> sourceType = event.getEntity().m_6095_();
        EntityType<?> targetType = event.getOutcome();
        // Only the source and target pairs accepted by isPortalZombification are considered; every
        // other conversion proceeds.
        if (!isPortalZombification(sourceType, targetType)) {
            return;
        }

        int witherKills = WitherDState.get(event.getEntity().m_20194_()).getWitherKills();
        if (!WitherDLogic.isPortalZombificationDisabled(witherKills)) {
            return;
        }

        // Canceling the Pre event stops this conversion once the kill count has reached the
        // configured threshold.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        // This runs for every living entity on every tick and reads the saved state each time,
        // before any type check.
        int witherKills = WitherDState.get(event.getEntity().m_20194_()).getWitherKills();
        if (!WitherDLogic.isPortalZombificationDisabled(witherKills)) {
            return;
        }

        // Mark piglins and hoglins as immune so they stop zombifying
        if (event.getEntity() instanceof AbstractPiglin piglin) {
            // True is passed on every qualifying tick; nothing in this class ever passes false.
            piglin.m_34670_(true);
            return;
        }

        if (event.getEntity() instanceof Hoglin hoglin) {
            hoglin.m_34564_(true);
        }
    }

    // Matches the conversions that happen to piglins and hoglins outside the Nether
    private static boolean isPortalZombification(EntityType<?> sourceType, EntityType<?> targetType) {
        // One source type is accepted only with one target, two other source types share a single
        // target, and every other pair returns false.
        if (sourceType == EntityType.f_20456_) {
            return targetType == EntityType.f_20500_;
        }

        if (sourceType != EntityType.f_20511_ && sourceType != EntityType.f_20512_) {
            return false;
        }

        return targetType == EntityType.f_20531_;
    }

    // Weight of the entity's own entry in the biome spawn list, or 0 if it has none
    private static int getNaturalSpawnWeight(Mob entity, ServerLevelAccessor level) {
        // Reads the spawn list of the biome at the entity's position for the category of the
        // entity's own type.
        WeightedRandomList<MobSpawnSettings.SpawnerData> spawns = level.m_204166_(entity.m_20183_())
                .m_203334_()
                .m_47518_()
                .m_151798_(entity.m_6095_().m_20674_());
        // Uses the first entry whose type equals the entity's type; if none matches, the 0 makes
        // FLAT_WEIGHT deny nothing.
        return spawns.m_146338_().stream()
                .filter(spawnerData -> spawnerData.f_48404_ == entity.m_6095_())
                .mapToInt(spawnerData -> spawnerData.m_142631_().m_146281_())
                .findFirst()
                .orElse(0);
    }

}
