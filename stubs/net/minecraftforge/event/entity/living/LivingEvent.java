// Stand-in for Forge's events of a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {
    /**
     * Holds a Mob; Forge's holds any LivingEntity.
     */
    private final Mob entity;

    public LivingEvent(Mob entity) {
        this.entity = entity;
    }

    public Mob getEntity() {
        return entity;
    }

    public static class LivingTickEvent extends LivingEvent {
        public LivingTickEvent(Mob entity) {
            super(entity);
        }
    }
}
