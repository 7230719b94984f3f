/*
 * Shotgun that fires the round named by "gun_chamber", lets GunBase finish the shot, then cocks at
 * once. Each cock returns the item matching the old chamber code before GunBase cocks.
 * canCockWeapon asks for a non-empty magazine and an empty chamber. loadWeapon only tries GunBase
 * loading while the magazine is shorter than func_77958_k(), and plays the load sound on success.
 */
package io.github.solnera.items.weapons.shotguns;

import io.github.solnera.entities.PelletEntity;
import io.github.solnera.init.ModItems;
import io.github.solnera.init.ModSounds;
import io.github.solnera.items.ammo.ShotgunAmmoItem;
import io.github.solnera.items.weapons.GunBase;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class SjogrenShotgun extends GunBase {
    public SjogrenShotgun(Properties props) {
        super(props, 4d, -3d);
        maxShootCooldown = 16;
        maxLoadCooldown = 8;
        maxCockCooldown = 24;
        baseSpread = 1.5f;
    }

    @Override
    public void registerSounds() {
        SHOOT_SOUND = ModSounds.SHOTGUN_FIRE.get();
        LOAD_SOUND = ModSounds.SHOTGUN_LOAD.get();
        COCK_SOUND = ModSounds.SHOTGUN_COCK.get();
    }

    @Override
    public Predicate<ItemStack> func_220004_b() {
        return (s) -> {
            return (s.func_77973_b() instanceof ShotgunAmmoItem);
        };
    }

    @Override
    public void shoot(ItemStack weapon, PlayerEntity shooter, World w, Hand h) {

        // Spread is the ammo's base spread times 1.5; force is the ammo's base force unchanged.
        float spread = ShotgunAmmoItem.getBaseSpread(weapon.func_77978_p().func_74779_i("gun_chamber")) * baseSpread;
        float force = ShotgunAmmoItem.getBaseForce(weapon.func_77978_p().func_74779_i("gun_chamber"));

        for(PelletEntity pellet : ShotgunAmmoItem.getShotEntities(w, shooter, weapon.func_77978_p().func_74779_i("gun_chamber"))){
            pellet.beShot(shooter, spread, force);
            w.func_217376_c(pellet);
        }

        super.shoot(weapon, shooter, w, h);
        // Called without checking canCockWeapon, so every shot is followed by a cock and its
        // sound.
        cockWeapon(weapon, shooter, h);



    }

    @Override
    public void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand h){
        // Codes "b", "e", "i", "s" and "f" return the matching shell and "x" a casing; any other
        // value, including "", returns nothing.
        switch (weapon.func_77978_p().func_74779_i("gun_chamber")){
            case "b": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_BUCK.get().func_190903_i()); break;
            case "e": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_HE.get().func_190903_i()); break;
            case "i": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_DB.get().func_190903_i()); break;
            case "s": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_SLUG.get().func_190903_i()); break;
            case "f": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_FLARE.get().func_190903_i()); break;
            case "x": shooter.func_199701_a_(ModItems.SHOTGUN_CASING.get().func_190903_i()); break;
        }

        super.cockWeapon(weapon, shooter, h);
        shooter.field_70170_p.func_184133_a(null,shooter.func_233580_cy_(),COCK_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }

    @Override
    public boolean canCockWeapon(ItemStack weapon){
        return (weapon.func_77978_p().func_74779_i("gun_magazine").length()!=0 && weapon.func_77978_p().func_74779_i("gun_chamber").isEmpty());
    }

    @Override
    public boolean loadWeapon(ItemStack weapon, PlayerEntity shooter, Hand h) {
        // For example, with func_77958_k() of 4, a magazine of "bb" lets GunBase try to load,
        // while "bbbb" returns false without calling it.
        if(weapon.func_77978_p().func_74779_i("gun_magazine").length()<weapon.func_77958_k()) {
            if (super.loadWeapon(weapon, shooter, h)) {
                shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), LOAD_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
                return true;
            }
        }
        return false;
    }
}
