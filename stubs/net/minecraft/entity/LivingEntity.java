// Stand-in for the game: a living thing with health, such as a zombie.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private float health = 20;

    public LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
    }

    public float getHealth() {
        return health;
    }

    /** Damage is taken on the server only, and not while the hurt-resistance timer runs. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || func_180431_b(source) || !func_70089_S() || field_70172_ad > 0) {
            return false;
        }
        health -= amount;
        field_70172_ad = 20;
        field_70170_p.log(describeShort() + " takes " + amount + " damage, health " + health + " left");
        if (health <= 0) {
            func_70106_y();
        }
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + " health " + health;
    }
}
