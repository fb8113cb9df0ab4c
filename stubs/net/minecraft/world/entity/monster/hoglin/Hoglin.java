// Stand-in for Minecraft's hoglin.
package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.world.entity.Mob;

public class Hoglin extends Mob {
    public void m_34564_(boolean immune) {
        immuneToZombification = immune;
    }
}
