/*
 * Pistol ammo table mapping a type code to the single pellet it fires: "b" gives a normal pellet
 * of 5.5 damage and "i" a fire pellet of 3.0. Any other code, "x" included, yields an empty array,
 * so nothing is spawned.
 */
package io.github.solnera.items.ammo;

import io.github.solnera.entities.PelletEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class PistolAmmoItem extends AmmoBase {
    public static final String noneType = "x";
    public static final String bulletType = "b";
    public static final String incendiaryType = "i";

    public PistolAmmoItem(Properties props, String t) {
        super(props, t);
    }

    public static PelletEntity[] getShotEntities(World worldIn, PlayerEntity shooter, String type) {
        switch (type) {
            case bulletType:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "normal"),5.5f)};
            case incendiaryType:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "fire"),3.0f)};
        }
        return new PelletEntity[]{};
    }

    
}
