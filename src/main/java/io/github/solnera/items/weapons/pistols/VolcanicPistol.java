/*
 * Drives a one-handed pistol whose state lives in two strings on the item stack. "gun_chamber"
 * holds the single round code under the hammer, and "gun_magazine" holds the queued codes, with
 * the next one to feed at index 0. shoot spawns pellets for the chamber code and then hands off to
 * the base class. loadWeapon relies on the base loading step and then cocks, and cockWeapon ejects
 * the chamber's item and feeds the next code from the magazine.
 */
package io.github.solnera.items.weapons.pistols;

import io.github.solnera.entities.PelletEntity;
import io.github.solnera.init.ModItems;
import io.github.solnera.init.ModSounds;
import io.github.solnera.items.ammo.PistolAmmoItem;
import io.github.solnera.items.weapons.GunBase;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class VolcanicPistol extends GunBase {

    public VolcanicPistol(Properties props) {
        super(props, 2, -1);
        this.maxShootCooldown = 6;
        this.maxCockCooldown = 6;
        this.maxLoadCooldown = 6;
        this.baseSpread = 1.6f;
        oneHanded = true;
    }

    @Override
    public void registerSounds() {
        this.SHOOT_SOUND = ModSounds.REVOLVER_FIRE.get();
        this.LOAD_SOUND = ModSounds.REVOLVER_LOAD.get();
        this.COCK_SOUND = ModSounds.RIFLE_BOLT_CYCLE.get();
    }

    @Override
    public Predicate<ItemStack> func_220004_b() {
        return s -> s.func_77973_b() instanceof PistolAmmoItem;
    }

    @Override
    public void shoot(ItemStack weapon, PlayerEntity shooter, World world, Hand hand) {
        // The whole chamber string goes to PistolAmmoItem.getShotEntities, so the pellets spawned
        // depend only on that code. Each pellet is aimed with baseSpread and 6 before it is added
        // to the world.
        for (PelletEntity pellet : PistolAmmoItem.getShotEntities(world, shooter, weapon.func_77978_p().func_74779_i("gun_chamber"))) {
            pellet.beShot(shooter, baseSpread, 6);
            world.func_217376_c(pellet);
        }
        super.shoot(weapon, shooter, world, hand);
    }

    @Override
    public boolean loadWeapon(final ItemStack weapon, PlayerEntity shooter, Hand hand) {
        if (super.loadWeapon(weapon, shooter, hand)) {
            if (canCockWeapon(weapon)) {
                cockWeapon(weapon, shooter, hand);
            }
            return true;
        } else if (!weapon.func_77978_p().func_74779_i("gun_magazine").isEmpty()) {
            cockWeapon(weapon, shooter, hand);
            return true;
        }
        return false;
    }

    @Override
    public void cockWeapon(final ItemStack weapon, PlayerEntity shooter, Hand hand) {
        // Codes "x", "b" and "i" each eject one matching item through func_199701_a_. An empty or
        // unrecognised chamber ejects nothing.
        switch (weapon.func_77978_p().func_74779_i("gun_chamber")) {
            case "x":
                shooter.func_199701_a_(ModItems.PISTOL_CASING.get().func_190903_i());
                break;
            case "b":
                shooter.func_199701_a_(ModItems.PISTOL_AMMO_BULLET.get().func_190903_i());
                break;
            case "i":
                shooter.func_199701_a_(ModItems.PISTOL_AMMO_INCENDIARY.get().func_190903_i());
                break;
        }
        String mag = weapon.func_77978_p().func_74779_i("gun_magazine");
        // Feeds from the front: with magazine "bi" and chamber "x", the casing is ejected, the
        // chamber becomes "b" and the magazine becomes "i". An empty magazine leaves the chamber
        // empty.
        if (mag.isEmpty()) {
            weapon.func_77978_p().func_74778_a("gun_chamber", "");
        } else {
            weapon.func_77978_p().func_74778_a("gun_chamber", mag.substring(0, 1));
            weapon.func_77978_p().func_74778_a("gun_magazine", mag.substring(1));
        }
        shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), COCK_SOUND, SoundCategory.PLAYERS, 1f, 1f);
    }

    @Override
    public boolean canCockWeapon(ItemStack weapon) {
        // True when the magazine holds exactly one more code than func_77958_k() returns (six
        // codes for a value of 5), or when the chamber holds anything.
        return weapon.func_77978_p().func_74779_i("gun_magazine").length() - 1 == weapon.func_77958_k() ||
                !weapon.func_77978_p().func_74779_i("gun_chamber").isEmpty();
    }
}
