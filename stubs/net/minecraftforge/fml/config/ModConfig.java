// Stand-in for Forge's mod config.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(String fileName, ForgeConfigSpec getSpec) {
    public enum Type {
        COMMON
    }
}
