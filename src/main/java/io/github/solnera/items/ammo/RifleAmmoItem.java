/*
 * Rifle ammo table mapping a type code to one pellet: "b" is normal at 10.5 damage, "i" fire at
 * 6.0 and "e" a bomb at 0.5. The damage values are hard-coded in each case, and there are no
 * spread or force lookups here, unlike the shotgun table.
 */
package io.github.solnera.items.ammo;

import io.github.solnera.entities.PelletEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class RifleAmmoItem extends AmmoBase {
    public static final String noneType = "x";
    public static final String bulletType = "b";
    public static final String incendiaryType = "i";
    public static final String explosiveType = "e";
    
    public RifleAmmoItem(Properties props, String t) {
        super(props, t);
    }

    public static PelletEntity[] getShotEntities(World worldIn, PlayerEntity shooter, String type) {
        switch (type) {
            case bulletType:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "normal"),10.5f)};
            case incendiaryType:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "fire"),6.0f)};
            case explosiveType:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "bomb"),0.5f)};
        }
        // Codes outside the three, "x" included, give an empty array rather than an exception, so
        // a loop over the result spawns nothing.
        return new PelletEntity[]{};
    }
}
