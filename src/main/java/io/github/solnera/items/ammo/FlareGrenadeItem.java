/*
 * Launcher ammo tables that add two bomb grades and pass every other code to ShotgunAmmoItem for
 * spawning, spread and force. The flare code "f" still spawns the shotgun flare pellet but gets
 * its own spread of 0.3 and force of 3.0 here. Codes such as "b" resolve exactly as shotgun shells
 * do, nine buckshot pellets included.
 */
package io.github.solnera.items.ammo;

import io.github.solnera.entities.PelletEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class FlareGrenadeItem extends AmmoBase {
    public static final String noneType = "x";
    public static final String smallBoomType = "g";
    public static final String bigBoomType = "G";

    public FlareGrenadeItem(Properties props, String t) {
        super(props, t);
    }

    public static PelletEntity[] getShotEntities(World worldIn, PlayerEntity shooter, String type) {
        switch (type) {
            case smallBoomType:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "bomb"),2.0f)};
            case bigBoomType:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "bomb"),4.0f)};
            default:
                // Any code that is not a bomb grade, "f" and "x" included, takes the shotgun
                // result, so "x" ends up as an empty array.
                return ShotgunAmmoItem.getShotEntities(worldIn,shooter,type);
        }
    }

    public static float getBaseSpread(String type) {
        switch (type) {
            case ShotgunAmmoItem.flareType:
                return 0.3f;
            case smallBoomType:
            case bigBoomType:
                return 1.0f;
        }
        return ShotgunAmmoItem.getBaseSpread(type);
    }

    public static float getBaseForce(String type) {
        switch (type) {
            case ShotgunAmmoItem.flareType:
                return 3.0f;
            case smallBoomType:
                return 1.5f;
            case bigBoomType:
                return 1.25f;
            default:
                return ShotgunAmmoItem.getBaseForce(type);
        }
    }
}
