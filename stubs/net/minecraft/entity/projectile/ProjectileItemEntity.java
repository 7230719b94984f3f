// Stand-in for the game: a thrown projectile that is drawn as an item.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * A projectile drawn as an item; its stack is always a new stack of the default item, while the
 * game prefers a stack set on the entity.
 */
public abstract class ProjectileItemEntity extends ProjectileEntity {
    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, World world) {
        super(type, world);
    }

    /** Placed at the thrower's eyes, a little below them. */
    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, LivingEntity thrower, World world) {
        this(type, thrower.func_213303_ch().field_72450_a, thrower.func_213303_ch().field_72448_b + thrower.func_200600_R().height * 0.85 - 0.1,
                thrower.func_213303_ch().field_72449_c, world);
        setOwner(thrower);
    }

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, double x, double y, double z, World world) {
        this(type, world);
        setPosition(new Vector3d(x, y, z));
    }

    protected abstract Item func_213885_i();

    protected ItemStack func_213882_k() {
        return new ItemStack(func_213885_i());
    }

    public ItemStack func_184543_l() {
        return func_213882_k();
    }
}
