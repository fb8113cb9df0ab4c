/*
 * Pure helpers that turn a Wither kill count into effects using the current WitherDConfig values:
 * whether portal zombification is off, the chance to deny a natural spawn, and the status text
 * shown by the command.
 */
package com.g2806.witherd;

import java.util.Locale;

import net.minecraft.util.Mth;

public final class WitherDLogic {
    private WitherDLogic() {
    }

    public static boolean isPortalZombificationDisabled(int witherKills) {
        return witherKills >= WitherDConfig.disablePortalZombificationAfterWitherKills;
    }

    public static double getSpawnDenyChance(int witherKills, int originalWeight) {
        return switch (WitherDConfig.spawnReductionMode) {
            case PERCENT -> {
                // PERCENT ignores originalWeight: at 10% per kill and 3 kills the remaining chance
                // is 0.7 before Mth.m_14008_ with bounds 0 and 1 is applied, giving a deny chance
                // of 0.3.
                double remainingChance = 1.0D - (witherKills * (WitherDConfig.percentReductionPerKill / 100.0D));
                yield 1.0D - Mth.m_14008_(remainingChance, 0.0D, 1.0D);
            }
            case FLAT_WEIGHT -> {
                // An entity without a positive weight, such as one with no entry in the biome
                // list, is never denied, and the division below never sees zero.
                if (originalWeight <= 0) {
                    yield 0.0D;
                }

                // The loss scales with the entry's own weight: weight 100, 5 per kill and 4 kills
                // give (100 - 20) / 100 = 0.8 remaining, so a deny chance of 0.2.
                double remainingChance = (originalWeight - (witherKills * WitherDConfig.flatWeightReductionPerKill)) / originalWeight;
                yield 1.0D - Mth.m_14008_(remainingChance, 0.0D, 1.0D);
            }
        };
    }

    public static String getSpawnReductionStatusText(int witherKills) {
        return switch (WitherDConfig.spawnReductionMode) {
            // Weight 1 is passed only to fill the parameter, since PERCENT ignores it; a chance of
            // 0.3 prints as "30.00%".
            case PERCENT -> String.format(Locale.ROOT, "Current natural undead spawn deny chance: %.2f%%", getSpawnDenyChance(witherKills, 1) * 100.0D);
            case FLAT_WEIGHT -> String.format(
                    Locale.ROOT,
                    "Current reduction: -%.2f spawn weight per undead entry (exact deny chance depends on mob and biome)",
                    witherKills * WitherDConfig.flatWeightReductionPerKill
            );
        };
    }

    public static String getPortalStatusText(int witherKills) {
        int threshold = WitherDConfig.disablePortalZombificationAfterWitherKills;
        // A threshold of 0 gets its own message before the kill comparison, which would otherwise
        // report disabled for every count.
        if (threshold == 0) {
            return "Portal zombification is disabled immediately by config";
        }

        if (isPortalZombificationDisabled(witherKills)) {
            return String.format(Locale.ROOT, "Portal zombification: disabled (%d/%d Wither kills)", witherKills, threshold);
        }

        return String.format(Locale.ROOT, "Portal zombification: enabled (%d/%d Wither kills)", witherKills, threshold);
    }
}
