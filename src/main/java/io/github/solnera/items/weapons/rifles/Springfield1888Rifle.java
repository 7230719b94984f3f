/*
 * Runs a single-shot rifle in which the round goes from the base loading step straight into
 * "gun_chamber", leaving "gun_magazine" empty. shoot spawns pellets for the chamber code and calls
 * the base shoot step. cockWeapon ejects what the chamber holds and clears it without touching the
 * magazine or playing a sound, and canCockWeapon allows this whenever the chamber is non-empty.
 * refreshDamage derives the value passed to func_196085_b from how many codes the chamber holds.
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

public class Springfield1888Rifle extends GunBase {

    public Springfield1888Rifle(Properties props) {
        super(props, 4, -3);
        this.maxShootCooldown = 8;
        this.maxCockCooldown = 8;
        this.maxLoadCooldown = 12;
        this.baseSpread = .1f;
    }

    @Override
    public void registerSounds() {
        this.SHOOT_SOUND = ModSounds.RIFLE_FIRE.get();
        this.LOAD_SOUND = ModSounds.RIFLE_LOAD.get();
        this.COCK_SOUND = ModSounds.RIFLE_BOLT_CYCLE.get();
    }

    @Override
    public Predicate<ItemStack> func_220004_b() {
        return s -> s.func_77973_b() instanceof RifleAmmoItem;
    }

    @Override
    public void shoot(final ItemStack weapon, PlayerEntity shooter, World world, Hand hand) {
        for (PelletEntity pellet : RifleAmmoItem.getShotEntities(world, shooter, weapon.func_77978_p().func_74779_i("gun_chamber"))) {
            pellet.beShot(shooter, baseSpread, 8);
            world.func_217376_c(pellet);
        }
        super.shoot(weapon, shooter, world, hand);
    }

    @Override
    protected boolean loadWeapon(final ItemStack weapon, PlayerEntity shooter, Hand hand) {
        // If the base load fails, the chamber is left untouched and no sound plays.
        if(!super.loadWeapon(weapon, shooter, hand)){
            return false;
        }
        // Copies the whole magazine string into the chamber and then clears the magazine, so
        // whatever the base load placed there becomes the chamber content.
        weapon.func_77978_p().func_74778_a("gun_chamber", weapon.func_77978_p().func_74779_i("gun_magazine"));
        weapon.func_77978_p().func_74778_a("gun_magazine", "");

        shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), LOAD_SOUND, SoundCategory.PLAYERS, 1f, 1f);
        return true;
    }

    @Override
    protected void cockWeapon(final ItemStack weapon, PlayerEntity shooter, Hand hand) {
        // Only the single codes "x", "b", "e" and "i" eject an item. Any other content, including
        // a longer string, is cleared below without ejecting anything.
        switch (weapon.func_77978_p().func_74779_i("gun_chamber")) {
            case "x":
                shooter.func_199701_a_(ModItems.RIFLE_CASING.get().func_190903_i());
                break;
            case "b":
                shooter.func_199701_a_(ModItems.RIFLE_AMMO_BULLET.get().func_190903_i());
                break;
            case "e":
                shooter.func_199701_a_(ModItems.RIFLE_AMMO_EXPLOSIVE.get().func_190903_i());
                break;
            case "i":
                shooter.func_199701_a_(ModItems.RIFLE_AMMO_INCENDIARY.get().func_190903_i());
                break;
        }
        weapon.func_77978_p().func_74778_a("gun_chamber", "");
    }

    @Override
    public boolean canCockWeapon(ItemStack weapon) {
        return !weapon.func_77978_p().func_74779_i("gun_chamber").isEmpty();
    }

    @Override
    public void refreshDamage(ItemStack weapon) {
        // A spent casing counts as zero. With func_77958_k() at 1, chamber "b" passes 0, while "x"
        // or an empty chamber passes 1.
        weapon.func_196085_b(weapon.func_77958_k() - (weapon.func_77978_p().func_74779_i("gun_chamber").equals("x") ? 0 : weapon.func_77978_p().func_74779_i("gun_chamber").length()));
    }
}
