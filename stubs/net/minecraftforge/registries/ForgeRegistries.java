// Stand-in for Forge's registries: the entity types by id.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ForgeRegistries {
    public static final EntityTypes ENTITY_TYPES = new EntityTypes();

    private ForgeRegistries() {
    }

    // EntityType.BY_ID's first use registers every type.
    public static final class EntityTypes {
        public boolean containsKey(ResourceLocation id) {
            return EntityType.BY_ID.containsKey(id);
        }

        public ResourceLocation getKey(EntityType<?> type) {
            return type.id;
        }
    }
}
