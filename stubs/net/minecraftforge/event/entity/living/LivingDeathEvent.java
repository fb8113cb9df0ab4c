// Stand-in for Forge's death event.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;

public class LivingDeathEvent extends LivingEvent {
    public LivingDeathEvent(Mob entity) {
        super(entity);
    }
}
