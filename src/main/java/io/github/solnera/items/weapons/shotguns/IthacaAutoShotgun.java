/*
 * One-handed shotgun with a shoot cooldown of 1 that keeps the round to fire in "gun_chamber" and
 * a second string in "gun_magazine", swapping the two after each shot. shoot reads the whole
 * chamber string for spread, force and pellets, lets GunBase finish the shot, then swaps.
 * loadWeapon relies on GunBase loading, then either moves the magazine into an empty chamber and
 * loads once more, or swaps. Cocking hands back the items matching the two strings and empties
 * them. refreshDamage sets the stack's damage from func_77958_k() and the chamber length.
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

public class IthacaAutoShotgun extends GunBase {
    public IthacaAutoShotgun(Properties props) {
        super(props, 2.0, -1.0);
        maxShootCooldown = 1;
        maxCockCooldown = 12;
        maxLoadCooldown = 18;
        oneHanded = true;
        baseSpread = 2.5f;
    }

    @Override
    public void registerSounds() {
        SHOOT_SOUND = ModSounds.SHOTGUN_FIRE.get();
        COCK_SOUND = ModSounds.SHOTGUN_LOAD.get();
        LOAD_SOUND = ModSounds.SHOTGUN_LOAD.get();
    }

    @Override
    public Predicate<ItemStack> func_220004_b() {
        return (s) -> {
            return (s.func_77973_b() instanceof ShotgunAmmoItem);
        };
    }

    @Override
    public void shoot(ItemStack weapon, PlayerEntity shooter, World w, Hand h) {
        float spread = ShotgunAmmoItem.getBaseSpread(weapon.func_77978_p().func_74779_i("gun_chamber")) * baseSpread;
        // Force is the ammo's base force cut to 90 percent, and spread is the ammo's base spread
        // times 2.5.
        float force = ShotgunAmmoItem.getBaseForce(weapon.func_77978_p().func_74779_i("gun_chamber")) * 0.9f;

        for (PelletEntity pellet : ShotgunAmmoItem.getShotEntities(w, shooter, weapon.func_77978_p().func_74779_i("gun_chamber"))) {
            pellet.beShot(shooter, spread, force);
            w.func_217376_c(pellet);
        }

        super.shoot(weapon, shooter, w, h);
        // The swap runs after GunBase's shot handling, so the magazine string becomes the next
        // chamber and whatever GunBase left in the chamber moves to the magazine.
        swapChmMag(weapon);
    }

    @Override
    protected void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand h){
        // The chamber is returned and cleared when it is "x" or when the magazine is anything but
        // "x". Only a magazine of exactly "x" paired with a chamber other than "x" keeps the
        // chamber.
        if(weapon.func_77978_p().func_74779_i("gun_chamber").equals("x")||!weapon.func_77978_p().func_74779_i("gun_magazine").equals("x")) {
            dropAmmo(shooter, weapon.func_77978_p().func_74779_i("gun_chamber"));
            weapon.func_77978_p().func_74778_a("gun_chamber", "");
        }

        // The magazine is always cleared; dropAmmo gives an item only when the string is exactly
        // one known code.
        dropAmmo(shooter, weapon.func_77978_p().func_74779_i("gun_magazine"));
        weapon.func_77978_p().func_74778_a("gun_magazine", "");
        shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), COCK_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }

    @Override
    protected boolean canCockWeapon(ItemStack weapon){
        return !(weapon.func_77978_p().func_74779_i("gun_magazine").isEmpty());
    }

    @Override
    protected boolean loadWeapon(ItemStack weapon, PlayerEntity shooter, Hand h){
        if(super.loadWeapon(weapon, shooter, h)){
            // With an empty chamber, the magazine is moved into the chamber and GunBase loading
            // runs a second time, its result ignored; otherwise the two strings swap.
            if(weapon.func_77978_p().func_74779_i("gun_chamber").isEmpty()){
                weapon.func_77978_p().func_74778_a("gun_chamber", weapon.func_77978_p().func_74779_i("gun_magazine"));
                weapon.func_77978_p().func_74778_a("gun_magazine", "");
                super.loadWeapon(weapon, shooter, h);
            }else{
                swapChmMag(weapon);
            }
            shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), LOAD_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
            return true;
        }
        return false;
    }
    @Override
    public void refreshDamage(ItemStack weapon){
        // For example, if func_77958_k() is 2 and "gun_chamber" is "b", this gives 1. It gives 2
        // when "gun_chamber" is "x".
        weapon.func_196085_b(weapon.func_77958_k() - ((weapon.func_77978_p().func_74779_i("gun_chamber").equals("x"))?0:weapon.func_77978_p().func_74779_i("gun_chamber").length()));
    }

    private void dropAmmo(PlayerEntity shooter, String type){
        // Matches whole strings, so "" or a string of two or more codes returns nothing.
        switch (type) {
            case "b": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_BUCK.get().func_190903_i()); break;
            case "e": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_HE.get().func_190903_i()); break;
            case "i": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_DB.get().func_190903_i()); break;
            case "s": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_SLUG.get().func_190903_i()); break;
            case "f": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_FLARE.get().func_190903_i()); break;
            case "x": shooter.func_199701_a_(ModItems.SHOTGUN_CASING.get().func_190903_i()); break;
        }
    }

    private void swapChmMag(ItemStack weapon){
        String tmp = weapon.func_77978_p().func_74779_i("gun_chamber");
        weapon.func_77978_p().func_74778_a("gun_chamber",weapon.func_77978_p().func_74779_i("gun_magazine"));
        weapon.func_77978_p().func_74778_a("gun_magazine",tmp);
    }


}
