// Stand-in for Minecraft's NBT compound, as text properties.
package net.minecraft.nbt;

import java.util.Properties;

public class CompoundTag extends Properties {
    public int m_128451_(String key) {
        return Integer.parseInt(getProperty(key, "0"));
    }

    public void m_128405_(String key, int value) {
        setProperty(key, Integer.toString(value));
    }
}
