/*
 * Declares the mod's common config with a ForgeConfigSpec builder and copies the loaded values
 * into public static fields that WitherDLogic and WitherDEvents read directly. Values are only
 * copied when a ModConfigEvent for this SPEC arrives, so until then the fields keep defaults that
 * match the spec defaults. The blacklist is parsed into an unmodifiable set of ResourceLocations
 * so spawn checks can test membership with one lookup.
 */
package com.g2806.witherd;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = WitherDMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class WitherDConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * The chosen value selects which formula WitherDLogic.getSpawnDenyChance applies.
     */
    private static final ForgeConfigSpec.EnumValue<SpawnReductionMode> SPAWN_REDUCTION_MODE = BUILDER
            .comment(
                    "How Wither kills reduce natural undead spawns.",
                    "PERCENT reduces each spawn attempt by a configurable percentage per Wither kill.",
                    "FLAT_WEIGHT subtracts a fixed amount from the entity's biome spawn weight per Wither kill."
            )
            .defineEnum("spawnReductionMode", SpawnReductionMode.PERCENT);

    /**
     * The default of 10 adds 10% deny chance per kill, so 10 kills deny every natural undead
     * spawn; the cap of 100 lets a single kill deny all of them.
     */
    private static final ForgeConfigSpec.DoubleValue PERCENT_REDUCTION_PER_KILL = BUILDER
            .comment("Percentage of natural undead spawn attempts removed per Wither kill when spawnReductionMode=PERCENT.")
            .defineInRange("percentReductionPerKill", 10.0D, 0.0D, 100.0D);

    private static final ForgeConfigSpec.DoubleValue FLAT_WEIGHT_REDUCTION_PER_KILL = BUILDER
            .comment("Flat spawn weight removed per Wither kill when spawnReductionMode=FLAT_WEIGHT.")
            .defineInRange("flatWeightReductionPerKill", 5.0D, 0.0D, 10000.0D);

    /**
     * With the default of 3, zombification continues for 0 to 2 kills and stops at 3, because the
     * check is kills >= threshold.
     */
    private static final ForgeConfigSpec.IntValue DISABLE_ZOMBIFICATION_AFTER_WITHER_KILLS = BUILDER
            .comment(
                    "Number of Wither kills required before Piglins and Hoglins stop zombifying in the Overworld.",
                    "Set to 0 to disable portal-zombification immediately."
            )
            .defineInRange("disablePortalZombificationAfterWitherKills", 3, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> NATURAL_SPAWN_BLACKLIST = BUILDER
            .comment(
                    "Entity ids that should ignore WitherD natural spawn reduction.",
                    "Example: minecraft:skeleton"
            )
            .defineListAllowEmpty("naturalSpawnBlacklist", List.of(), WitherDConfig::isValidEntityId);

    /**
     * Built after every define above so that all of them belong to this spec; since the builder is
     * a static field, declaration order decides what is included.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These copies start at the spec defaults, so logic that runs before the first config event
     * behaves as an untouched config file would.
     */
    public static SpawnReductionMode spawnReductionMode = SpawnReductionMode.PERCENT;
    public static double percentReductionPerKill = 10.0D;
    public static double flatWeightReductionPerKill = 5.0D;
    public static int disablePortalZombificationAfterWitherKills = 3;

    /**
     * Empty until the first reload, so no entity type is exempt before the config loads.
     */
    private static Set<ResourceLocation> naturalSpawnBlacklist = Set.of();

    private WitherDConfig() {
    }

    public static boolean isNaturalSpawnBlacklisted(ResourceLocation entityId) {
        return naturalSpawnBlacklist.contains(entityId);
    }

    // Accepts only parseable ids of registered entity types
    private static boolean isValidEntityId(Object value) {
        // List entries from the config file arrive as Object, so any entry that is not a String
        // fails validation.
        if (value instanceof String entityId) {
            ResourceLocation location = ResourceLocation.m_135820_(entityId);
            return location != null && ForgeRegistries.ENTITY_TYPES.containsKey(location);
        }
        return false;
    }

    @SubscribeEvent
    public static void onConfigReload(ModConfigEvent event) {
        // ModConfigEvent arrives for any config of this mod on the mod bus; the identity check
        // ignores every spec other than this one.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }

        spawnReductionMode = SPAWN_REDUCTION_MODE.get();
        percentReductionPerKill = PERCENT_REDUCTION_PER_KILL.get();
        flatWeightReductionPerKill = FLAT_WEIGHT_REDUCTION_PER_KILL.get();
        disablePortalZombificationAfterWitherKills = DISABLE_ZOMBIFICATION_AFTER_WITHER_KILLS.get();

        Set<ResourceLocation> blacklist = new HashSet<>();
        // Entries whose id does not parse are dropped without a message, and duplicate ids
        // collapse into one set element.
        for (String entityId : NATURAL_SPAWN_BLACKLIST.get()) {
            ResourceLocation location = ResourceLocation.m_135820_(entityId);
            if (location != null) {
                blacklist.add(location);
            }
        }

        // The field is replaced in a single assignment, so a spawn check sees either the whole old
        // set or the whole new one.
        naturalSpawnBlacklist = Set.copyOf(blacklist);
    }

    public enum SpawnReductionMode {
        PERCENT,
        FLAT_WEIGHT
    }
}
