// Stand-in for Minecraft's mob types; f_21641_ is undead.
package net.minecraft.world.entity;

public enum MobType {
    UNDEFINED,
    f_21641_
}
