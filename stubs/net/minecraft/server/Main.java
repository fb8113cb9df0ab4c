// Stand-in dedicated server: loads WitherD, then runs console lines.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Scanner;

import com.g2806.witherd.WitherDConfig;
import com.g2806.witherd.WitherDMod;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Main {
    private static FMLJavaModLoadingContext mod;

    private Main() {
    }

    /**
     * Unlike Minecraft's Main, which boots a dedicated server, this reads console lines until
     * input ends, prints each failure as an Error line, then saves world data.
     */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = start(Path.of("run"));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            try {
                handle(server, input.nextLine().trim());
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        server.m_129783_().m_8895_().save();
    }

    // The mod loads once per JVM, as the Forge bus is global.
    public static synchronized MinecraftServer start(Path folder) throws IOException {
        if (mod == null) {
            mod = new FMLJavaModLoadingContext(WitherDMod.class.getAnnotation(Mod.class).value());
            new WitherDMod(mod);
            Mod.EventBusSubscriber subscriber = WitherDConfig.class.getAnnotation(Mod.EventBusSubscriber.class);
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod.modEventBus : MinecraftForge.EVENT_BUS).register(WitherDConfig.class);
        }
        // Every start, even after the first, reloads each config file and posts ModConfigEvent
        // again.
        for (ModConfig config : mod.configs) {
            config.getSpec().load(folder.resolve("config/" + config.fileName()));
            mod.modEventBus.post(new ModConfigEvent(config));
        }
        MinecraftServer server = new MinecraftServer(folder.resolve("world"));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands));
        return server;
    }

    /**
     * Lines starting with player run as commands at permission 0, and unmatched lines run at 4.
     */
    public static void handle(MinecraftServer server, String line) {
        String[] words = line.split(" +");
        ServerLevelAccessor level = server.m_129783_();
        switch (words[0]) {
            case "kill" -> MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(type(words[1]).create(level)));
            case "spawn" -> {
                EntityType<?> type = type(words[1]);
                int denied = 0;
                for (int i = Integer.parseInt(words[2]); i > 0; i--) {
                    MobSpawnEvent.PositionCheck event = new MobSpawnEvent.PositionCheck(type.create(level), level, MobSpawnType.NATURAL);
                    denied += MinecraftForge.EVENT_BUS.post(event).getResult() == Event.Result.DENY ? 1 : 0;
                }
                System.out.println("Denied " + denied + " of " + words[2]);
            }
            case "convert" -> System.out.println("Cancelled: "
                    + MinecraftForge.EVENT_BUS.post(new LivingConversionEvent.Pre(type(words[1]).create(level), type(words[2]))).isCanceled());
            case "tick" -> System.out.println("Immune: "
                    + MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(type(words[1]).create(level))).getEntity().immuneToZombification);
            case "player" -> server.commands.execute(line.substring(6), new CommandSourceStack(server, 0));
            default -> server.commands.execute(line, new CommandSourceStack(server, 4));
        }
    }

    private static EntityType<?> type(String id) {
        EntityType<?> type = EntityType.BY_ID.get(ResourceLocation.m_135820_(id));
        if (type == null) {
            throw new IllegalArgumentException("Unknown entity type " + id);
        }
        return type;
    }
}
