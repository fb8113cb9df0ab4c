// Stand-in for Minecraft's entity types; all are monsters.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.level.ServerLevelAccessor;

public final class EntityType<T extends Mob> {
    // First: the types below register into it.
    public static final Map<ResourceLocation, EntityType<?>> BY_ID = new LinkedHashMap<>();
    public static final EntityType<Hoglin> f_20456_ = new EntityType<>("hoglin", Hoglin::new, MobType.UNDEFINED);
    public static final EntityType<Mob> f_20500_ = new EntityType<>("zoglin", Mob::new, MobType.f_21641_);
    public static final EntityType<AbstractPiglin> f_20511_ = new EntityType<>("piglin", AbstractPiglin::new, MobType.UNDEFINED);
    public static final EntityType<AbstractPiglin> f_20512_ = new EntityType<>("piglin_brute", AbstractPiglin::new, MobType.UNDEFINED);
    public static final EntityType<Mob> f_20531_ = new EntityType<>("zombified_piglin", Mob::new, MobType.f_21641_);
    public static final EntityType<WitherBoss> WITHER = new EntityType<>("wither", WitherBoss::new, MobType.f_21641_);
    public static final EntityType<Mob> ZOMBIE = new EntityType<>("zombie", Mob::new, MobType.f_21641_);
    public static final EntityType<Mob> SKELETON = new EntityType<>("skeleton", Mob::new, MobType.f_21641_);
    public static final EntityType<Mob> CREEPER = new EntityType<>("creeper", Mob::new, MobType.UNDEFINED);

    public final ResourceLocation id;
    /**
     * Mob.m_6336_ reads this per-type value, while in Minecraft each entity class overrides that
     * method itself.
     */
    final MobType mobType;
    private final Supplier<T> factory;

    private EntityType(String path, Supplier<T> factory, MobType mobType) {
        this.id = new ResourceLocation("minecraft", path);
        this.factory = factory;
        this.mobType = mobType;
        BY_ID.put(id, this);
    }

    public MobCategory m_20674_() {
        return MobCategory.MONSTER;
    }

    /**
     * Never returns null, while Minecraft's create may.
     */
    public T create(ServerLevelAccessor level) {
        T entity = factory.get();
        entity.type = this;
        entity.level = level;
        return entity;
    }

    public enum MobCategory {
        MONSTER
    }
}
