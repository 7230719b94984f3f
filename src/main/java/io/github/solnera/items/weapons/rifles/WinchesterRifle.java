/*
 * Rifle on GunBase that takes only RifleAmmoItem stacks, fires the round named by the
 * "gun_chamber" string as pellets, and cycles rounds by cocking. Loading runs GunBase loading
 * first and then cocks when canCockWeapon allows. If GunBase loading fails but "gun_magazine" is
 * not empty, it cocks instead and still reports success. Each cock hands the player the item
 * matching the old chamber code before GunBase cocks.
 */
package io.github.solnera.items.weapons.rifles;

import io.github.solnera.entities.PelletEntity;
import io.github.solnera.init.ModItems;
import io.github.solnera.init.ModSounds;
import io.github.solnera.items.ammo.RifleAmmoItem;
import io.github.solnera.items.weapons.GunBase;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class WinchesterRifle extends GunBase {
    public WinchesterRifle(Properties props) {
        super(props, 4d, -3d);
        maxShootCooldown = 8;
        maxLoadCooldown = 8;
        maxCockCooldown = 12;
        baseSpread = 0.3f;
    }

    @Override
    public void registerSounds() {
        SHOOT_SOUND = ModSounds.RIFLE_FIRE.get();
        LOAD_SOUND = ModSounds.RIFLE_LOAD.get();
        COCK_SOUND = ModSounds.SHOTGUN_COCK.get();
    }

    @Override
    public Predicate<ItemStack> func_220004_b() {
        return (s) -> {
            return (s.func_77973_b() instanceof RifleAmmoItem);
        };
    }

    @Override
    public void shoot(ItemStack weapon, PlayerEntity shooter, World w, Hand h) {
        for(PelletEntity pellet : RifleAmmoItem.getShotEntities(w, shooter, weapon.func_77978_p().func_74779_i("gun_chamber"))){
            // Every pellet uses the gun's fixed spread of 0.3 and a force of 6; unlike the
            // shotguns, no per-ammo spread or force is looked up here.
            pellet.beShot(shooter, baseSpread, 6);
            w.func_217376_c(pellet);
        }
        super.shoot(weapon, shooter, w, h);
    }

    @Override
    public boolean loadWeapon(ItemStack weapon, PlayerEntity shooter, Hand h){
        if(super.loadWeapon(weapon, shooter, h)){
            if(canCockWeapon(weapon)){
                cockWeapon(weapon, shooter, h);
            }

            return true;
        }else if(!weapon.func_77978_p().func_74779_i("gun_magazine").isEmpty()){
            cockWeapon(weapon, shooter, h);
            return true;
        }
        return false;
    }

    @Override
    public void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand h){
        // Chamber "x" returns a casing, and "b", "e" and "i" return the matching ammo item; any
        // other value, such as an empty chamber, returns nothing.
        switch (weapon.func_77978_p().func_74779_i("gun_chamber")) {
            case "x": shooter.func_199701_a_(ModItems.RIFLE_CASING.get().func_190903_i()); break;
            case "b": shooter.func_199701_a_(ModItems.RIFLE_AMMO_BULLET.get().func_190903_i()); break;
            case "e": shooter.func_199701_a_(ModItems.RIFLE_AMMO_EXPLOSIVE.get().func_190903_i()); break;
            case "i": shooter.func_199701_a_(ModItems.RIFLE_AMMO_INCENDIARY.get().func_190903_i()); break;
        }

        super.cockWeapon(weapon, shooter, h);
        shooter.field_70170_p.func_184133_a(null,shooter.func_233580_cy_(),COCK_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }
    @Override
    public boolean canCockWeapon(ItemStack weapon){
        // True when the magazine holds one more character than func_77958_k() (for example 6
        // against 5), or when the chamber is not empty.
        return ((weapon.func_77978_p().func_74779_i("gun_magazine").length()-1)==weapon.func_77958_k()||(!weapon.func_77978_p().func_74779_i("gun_chamber").isEmpty()));
    }
}
