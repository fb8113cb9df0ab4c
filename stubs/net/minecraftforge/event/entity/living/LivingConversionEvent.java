// Stand-in for Forge's conversion events.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public final class LivingConversionEvent {
    private LivingConversionEvent() {
    }

    public static class Pre extends LivingEvent {
        private final EntityType<?> outcome;

        /**
         * Takes no conversion timer, unlike Forge's Pre.
         */
        public Pre(Mob entity, EntityType<?> outcome) {
            super(entity);
            this.outcome = outcome;
        }

        public EntityType<?> getOutcome() {
            return outcome;
        }
    }
}
