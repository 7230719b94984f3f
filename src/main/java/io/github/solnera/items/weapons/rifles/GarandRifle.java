/*
 * Runs an auto-loading rifle that fills its "gun_magazine" string in one load action and cycles
 * itself after every shot. shoot spawns pellets for the chamber code, calls the base shoot step
 * and then cockWeapon. loadWeapon repeats the base load, then cocks once if any rounds were taken.
 * cockWeapon ejects the item matching the chamber code before delegating to the base cocking, and
 * plays its sound only when the magazine is empty.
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

public class GarandRifle extends GunBase {

    public GarandRifle(Properties props) {
        super(props, 4, -3);
        this.maxShootCooldown = 8;
        this.maxLoadCooldown = 48;
        this.baseSpread = .6f;
    }

    @Override
    public void registerSounds() {
        this.SHOOT_SOUND = ModSounds.RIFLE_FIRE.get();
        this.LOAD_SOUND = ModSounds.RIFLE_LOAD.get();
        this.COCK_SOUND = ModSounds.GARAND_PING.get();
    }

    @Override
    public Predicate<ItemStack> func_220004_b() {
        return s -> s.func_77973_b() instanceof RifleAmmoItem;
    }

    @Override
    public void shoot(final ItemStack weapon, PlayerEntity shooter, World world, Hand hand) {
        for (PelletEntity pellet : RifleAmmoItem.getShotEntities(world, shooter, weapon.func_77978_p().func_74779_i("gun_chamber"))) {
            pellet.beShot(shooter, baseSpread, 6);
            world.func_217376_c(pellet);
        }
        super.shoot(weapon, shooter, world, hand);
        // Cocking straight after the base shoot step ejects the spent code without a separate
        // player action.
        cockWeapon(weapon, shooter, hand);
    }

    @Override
    protected boolean loadWeapon(final ItemStack weapon, PlayerEntity shooter, Hand hand) {
        // The loop body is empty: it keeps calling the base load until that fails or the magazine
        // grows longer than func_77958_k() returns, so one call can take several rounds.
        while (super.loadWeapon(weapon, shooter, hand) && weapon.func_77978_p().func_74779_i("gun_magazine").length() <= weapon.func_77958_k())
        ;
        // The load sound plays even when nothing was loaded; failure is reported only afterwards,
        // based on an empty magazine.
        shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), LOAD_SOUND, SoundCategory.PLAYERS, 1f, 1f);
        if(weapon.func_77978_p().func_74779_i("gun_magazine").length() == 0){
            return false;
        }
        cockWeapon(weapon, shooter, hand);
        return true;
    }

    @Override
    protected void cockWeapon(final ItemStack weapon, PlayerEntity shooter, Hand hand) {
        // Checked before the base cocking runs, so it reflects the magazine as it stood when
        // cocking began.
        if(weapon.func_77978_p().func_74779_i("gun_magazine").isEmpty()) {
            shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), COCK_SOUND, SoundCategory.PLAYERS, 1f, 1f);
        }

        // Only the exact strings "x", "b", "e" and "i" eject an item; an empty chamber ejects
        // nothing.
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
        super.cockWeapon(weapon, shooter, hand);
    }

    @Override
    public boolean canCockWeapon(ItemStack weapon) {
        // Always false, so cocking only comes from shoot and loadWeapon.
        return false;
    }

}
