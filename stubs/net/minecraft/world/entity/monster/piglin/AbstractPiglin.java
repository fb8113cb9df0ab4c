// Stand-in for Minecraft's piglins.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.Mob;

public class AbstractPiglin extends Mob {
    public void m_34670_(boolean immune) {
        immuneToZombification = immune;
    }
}
