/*
 * Shotgun shell tables keyed by a one-character type code: one builds the pellets fired, and the
 * other two give the base spread and launch force. FlareGrenadeItem falls back to all three for
 * codes it does not handle. Buck and incendiary shells are nine buckshot pellets each, and every
 * other kind is a single pellet.
 */
package io.github.solnera.items.ammo;

import io.github.solnera.entities.PelletEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class ShotgunAmmoItem extends AmmoBase {
    public static final String noneType = "x";
    public static final String buckType = "b";
    public static final String incendiaryType = "i";
    public static final String slugType = "s";
    public static final String explosiveType = "e";
    public static final String flareType = "f";

    public ShotgunAmmoItem(Properties props, String t) {
        super(props, t);
    }

    public static PelletEntity[] getShotEntities(World worldIn, PlayerEntity shooter, String type) {
        switch (type) {
            case buckType:
                // Nine pellets at 2.3 each total 20.7, close to the slug's single 21.0.
                PelletEntity[] buckPellets = new PelletEntity[9];
                for (int i = 0; i < buckPellets.length; i++) {
                    buckPellets[i] = PelletEntity.withBuckshot(PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "normal"), 2.3f),true);
                }
                return buckPellets;
            case incendiaryType:
                PelletEntity[] incendiaryPellets = new PelletEntity[9];
                for (int i = 0; i < incendiaryPellets.length; i++) {
                    // Incendiary pellets hit for 6 each, so a full load totals 54, well above
                    // buck.
                    incendiaryPellets[i] = PelletEntity.withBuckshot(PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "fire"),6f),true);
                }
                return incendiaryPellets;
            case slugType:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "normal"),21.0f)};
            case explosiveType:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "bomb"),1.5f)};
            case flareType:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(worldIn, shooter), "flare"),6f)};
        }
        // Unknown codes and "x" give an empty array, while the spread and force lookups below
        // still return their defaults of 1.0 and 3.0.
        return new PelletEntity[]{};
    }

    public static float getBaseSpread(String type) {
        switch(type) {
            // Multi-pellet loads scatter more, at 4.0 for buck and 6.0 for incendiary, against 1.0
            // for single projectiles.
            case buckType:
                return 4.0f;
            case incendiaryType:
                return 6.0f;
            case slugType:
            case explosiveType:
            case flareType:
                return 1.0f;
        }
        return 1.0f;
    }

    public static float getBaseForce(String type) {
        switch(type)  {
            // Pellet loads launch at 6.0, twice the 3.0 of slugs and explosives, while the flare
            // is slowest at 1.5.
            case buckType:
            case incendiaryType:
                return 6.0f;
            case slugType:
            case explosiveType:
                return 3.0f;
            case flareType:
                return 1.5f;
        }
        return 3.0f;
    }
}
