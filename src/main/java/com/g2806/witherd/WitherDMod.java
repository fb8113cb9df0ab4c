/*
 * Serves as the mod entry point: the constructor registers the common config spec and puts one
 * instance each of WitherDEvents and WitherDCommands on the Forge event bus, so their instance
 * handlers receive game events.
 */
package com.g2806.witherd;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(WitherDMod.MOD_ID)
public final class WitherDMod {
    public static final String MOD_ID = "witherd";
    public static final Logger LOGGER = LogUtils.getLogger();

    public WitherDMod(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.COMMON, WitherDConfig.SPEC);
        MinecraftForge.EVENT_BUS.register(new WitherDEvents());
        MinecraftForge.EVENT_BUS.register(new WitherDCommands());
    }
}
