// Stand-in for the game: a kind of entity, with its size and the factory that makes it.
package net.minecraft.entity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * An entity kind built by its Builder, keeping only the factory, size and id.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<PlayerEntity> field_200729_aH = Builder.<PlayerEntity>func_220322_a(PlayerEntity::new, EntityClassification.MISC)
            .func_220321_a(0.6F, 1.8F).func_206830_a("player");
    public static final EntityType<LivingEntity> ZOMBIE = Builder.<LivingEntity>func_220322_a(LivingEntity::new, EntityClassification.MISC)
            .func_220321_a(0.6F, 1.95F).func_206830_a("zombie");

    private final IFactory<T> factory;
    private final String id;
    public final float width;
    public final float height;

    private EntityType(Builder<T> builder, String id) {
        this.factory = builder.factory;
        this.width = builder.width;
        this.height = builder.height;
        this.id = id;
    }

    public T func_200721_a(World world) {
        return factory.create(this, world);
    }

    public String getName() {
        return getRegistryName() == null ? id : getRegistryName().getPath();
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(IFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The classification is ignored here, while the game keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Tracking range and update interval are dropped here, while the game keeps both on the
         * type.
         */
        public Builder<T> func_233606_a_(int range) {
            return this;
        }

        public Builder<T> func_233608_b_(int interval) {
            return this;
        }

        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(this, id);
        }
    }
}
