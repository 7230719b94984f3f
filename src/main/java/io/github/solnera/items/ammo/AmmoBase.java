/*
 * Base ammunition item that stores the one-character type code given at construction and returns
 * it from getShotType; its static shot factory always yields no projectiles.
 */
package io.github.solnera.items.ammo;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class AmmoBase extends Item {
    public static final String noneType = "x";
    public static final String basicType = "b";
    String shotType = "";

    public AmmoBase(Properties props, String t) {
        super(props);
        shotType = t;
    }

    public String getShotType() {
        return this.shotType;
    }

    /**
     * Static, so each subclass's same-signature method hides this one, and callers choose the
     * table by class name.
     */
    public static ProjectileEntity[] getShotEntities(World worldIn, PlayerEntity shooter, String type) {
        return new ProjectileEntity[0];
    }

    
}
