/*
 * Drives the WitherD mod end to end through the console server in Main. The start helper writes a
 * TOML config into a per-test temporary folder and boots a server there. The run helper feeds
 * console lines to Main.handle and captures what they print. Tests compare that text with the
 * expected spawn denials, conversion results and command replies, and read kill counts through
 * WitherDState. Config values live in static WitherDConfig fields, so each Main.start reloads them
 * from the folder's file.
 */
package com.g2806.witherd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WitherDTest {
    /**
     * Status for 3 kills under the defaults: a threshold of 3 and PERCENT mode at 10 per kill, so
     * 3 × 10 gives 30.00%.
     */
    private static final String STATUS = "WitherD status\nWither kills: 3/3\nPortal zombification: disabled (3/3 Wither kills)\n"
            + "Spawn reduction mode: PERCENT\nCurrent natural undead spawn deny chance: 30.00%\n";

    @TempDir
    Path folder;

    /**
     * Writing the file first makes the spec parse it instead of writing defaults, and keys left
     * out keep their defaults.
     */
    private MinecraftServer start(String config) throws IOException {
        Files.createDirectories(folder.resolve("config"));
        Files.writeString(folder.resolve("config/witherd-common.toml"), config);
        return Main.start(folder);
    }

    /**
     * Handle and the command source print to System.out, so it is sent to a buffer while the lines
     * run.
     */
    private static String run(MinecraftServer server, String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        for (String line : lines) {
            Main.handle(server, line);
        }
        System.setOut(out);
        return buffer.toString();
    }

    @Test
    void startLoadsTheModOnceAndWitherKillsSurviveARestart() throws IOException {
        Main.start(folder);
        MinecraftServer server = Main.start(folder);
        run(server, "kill minecraft:wither", "kill minecraft:zombie");
        // Save writes the dirty kill data to disk. The next start makes a server with an empty
        // cache, so the 1 below comes from that file.
        server.m_129783_().m_8895_().save();
        assertEquals(1, WitherDState.get(Main.start(folder)).getWitherKills());
        // No config file existed, so the spec wrote one with the defaults and their comments.
        assertEquals(true, Files.readString(folder.resolve("config/witherd-common.toml")).contains("#Set to 0 to disable"));
    }

    @Test
    void configFromTheFileWithFailedValuesAtTheirDefaults() throws IOException {
        MinecraftServer server = start("spawnReductionMode = \"FLAT_WEIGHT\"\npercentReductionPerKill = 200\n"
                + "flatWeightReductionPerKill = 20\ndisablePortalZombificationAfterWitherKills = 1\n");
        // 200 is out of range, so the percent stays at its default of 10.0, while the threshold of
        // 1 is kept.
        assertEquals("10.0 1", WitherDConfig.percentReductionPerKill + " " + WitherDConfig.disablePortalZombificationAfterWitherKills);
        WitherDState.get(server).setWitherKills(5);
        // 100 off the zombie's weight of 95; zombified piglins have no weight in the biome.
        assertEquals("Denied 9 of 9\nDenied 0 of 9\n", run(server, "spawn minecraft:zombie 9", "spawn minecraft:zombified_piglin 9"));

        // SLOW names no constant, and minecraft:dragon fails the list check, which every element
        // must pass, so the mode and the whole list revert to their defaults.
        start("spawnReductionMode = \"SLOW\"\nnaturalSpawnBlacklist = [\"minecraft:zombie\", \"minecraft:dragon\"]\n");
        assertEquals("PERCENT false", WitherDConfig.spawnReductionMode + " " + WitherDConfig.isNaturalSpawnBlacklisted(EntityType.ZOMBIE.id));
        WitherDConfig.disablePortalZombificationAfterWitherKills = 7;
        // A reload event for another config file must not reread WitherD's values.
        WitherDConfig.onConfigReload(new ModConfigEvent(new ModConfig("other.toml", new ForgeConfigSpec.Builder().build())));
        assertEquals(7, WitherDConfig.disablePortalZombificationAfterWitherKills);
    }

    @Test
    void onlyNaturalUndeadSpawnsAreDenied() throws IOException {
        MinecraftServer server = start("naturalSpawnBlacklist = [\"minecraft:skeleton\"]\n");
        assertEquals("Denied 0 of 9\n", run(server, "spawn minecraft:zombie 9"));
        WitherDState.get(server).setWitherKills(10);
        // Ten kills at 10 per kill deny every natural zombie. Creepers are not undead, and the
        // blacklisted skeleton is spared.
        assertEquals("Denied 9 of 9\nDenied 0 of 9\nDenied 0 of 9\n",
                run(server, "spawn minecraft:zombie 9", "spawn minecraft:creeper 9", "spawn minecraft:skeleton 9"));
        // A spawner spawn is not natural, so the result stays DEFAULT even at ten kills.
        assertEquals("DEFAULT", MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.PositionCheck(EntityType.ZOMBIE.create(server.m_129783_()),
                server.m_129783_(), MobSpawnType.SPAWNER)).getResult().name());
    }

    @Test
    void denyChanceAndPortalStatusText() {
        WitherDConfig.spawnReductionMode = WitherDConfig.SpawnReductionMode.PERCENT;
        assertEquals(1.0D, WitherDLogic.getSpawnDenyChance(12, 0));
        WitherDConfig.spawnReductionMode = WitherDConfig.SpawnReductionMode.FLAT_WEIGHT;
        WitherDConfig.flatWeightReductionPerKill = 5.0D;
        assertEquals(0.15D, WitherDLogic.getSpawnDenyChance(3, 100), 1e-9);
        WitherDConfig.disablePortalZombificationAfterWitherKills = 0;
        assertEquals("Portal zombification is disabled immediately by config", WitherDLogic.getPortalStatusText(0));
        WitherDConfig.disablePortalZombificationAfterWitherKills = 3;
        assertEquals("Portal zombification: enabled (2/3 Wither kills)", WitherDLogic.getPortalStatusText(2));
    }

    @Test
    void portalZombificationStopsAtTheThreshold() throws IOException {
        MinecraftServer server = Main.start(folder);
        String[] lines = {"convert minecraft:piglin_brute minecraft:zombified_piglin", "convert minecraft:hoglin minecraft:zoglin",
            "convert minecraft:hoglin minecraft:zombified_piglin", "tick minecraft:piglin", "tick minecraft:hoglin"};
        // The regex keeps the last word of each printed line, and with no kills nothing is
        // cancelled or made immune.
        assertEquals("false false false false false ", run(server, lines).replaceAll(".*: (\\w+)\\n", "$1 "));
        WitherDState.get(server).setWitherKills(3);
        // At the default threshold of 3, brute to zombified piglin and hoglin to zoglin are
        // cancelled, while hoglin to zombified piglin is not, and ticking makes both mobs immune.
        assertEquals("true true false true true ", run(server, lines).replaceAll(".*: (\\w+)\\n", "$1 "));
    }

    @Test
    void statusAndSetKillsCommands() throws IOException {
        MinecraftServer server = Main.start(folder);
        assertEquals("WitherD debug: Wither kills set to 3\n" + STATUS, run(server, "witherd debug setkills 3"));
        assertEquals(STATUS + STATUS, run(server, "witherd status", "witherdstatus"));
        // -1 is below the argument's minimum, and a player line runs at permission 0, which the
        // debug command rejects. Both throw and leave the count at 3.
        assertThrows(IllegalArgumentException.class, () -> Main.handle(server, "witherd debug setkills -1"));
        assertThrows(IllegalArgumentException.class, () -> Main.handle(server, "player witherd debug setkills 5"));
        assertEquals(3, WitherDState.get(server).getWitherKills());
    }
}
