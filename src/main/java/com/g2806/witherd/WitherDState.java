/*
 * Holds the Wither kill count as saved data stored under the name "witherd_progress". The count is
 * read from and written to the "witherKills" tag. Both mutators call m_77762_ after changing the
 * value, and m_7176_ writes the current count into the tag it is given.
 */
package com.g2806.witherd;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public final class WitherDState extends SavedData {
    private static final String DATA_NAME = "witherd_progress";
    private static final String WITHER_KILLS_TAG = "witherKills";

    private int witherKills;

    // Progress is stored once per server in the overworld's data storage
    public static WitherDState get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(WitherDState::load, WitherDState::new, DATA_NAME);
    }

    public static WitherDState load(CompoundTag tag) {
        WitherDState state = new WitherDState();
        state.witherKills = tag.m_128451_(WITHER_KILLS_TAG);
        return state;
    }

    public int getWitherKills() {
        return witherKills;
    }

    public int incrementWitherKills() {
        witherKills++;
        m_77762_();
        return witherKills;
    }

    public void setWitherKills(int witherKills) {
        // No range check happens here; the debug command only supplies values from 0 upward.
        this.witherKills = witherKills;
        m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_(WITHER_KILLS_TAG, witherKills);
        return tag;
    }
}
