/*
 * Models a revolving rifle whose "gun_chamber" string is a four-slot cylinder, with slot 0 as the
 * slot that fires. "-" marks an empty slot, "x" a spent casing, and any other letter a live round.
 * "gun_magazine" is never filled on its own: stepCylinder rewrites it after every rotation as the
 * cylinder's live rounds in order, so isCocked only needs to check it. shoot fires slot 0 if it is
 * live and always rotates, while loadWeapon fills slot 1 from inventory and rotates, which brings
 * the new round to slot 0.
 */
package io.github.solnera.items.weapons.rifles;

import io.github.solnera.entities.PelletEntity;
import io.github.solnera.init.ModItems;
import io.github.solnera.init.ModSounds;
import io.github.solnera.items.ammo.AmmoBase;
import io.github.solnera.items.ammo.RifleAmmoItem;
import io.github.solnera.items.weapons.GunBase;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class ColtRevolvingRifle extends GunBase {

    public ColtRevolvingRifle(Properties props) {
        super(props, 4, -3);
        this.maxShootCooldown = 12;
        this.maxLoadCooldown = 8;
        this.baseSpread = .4f;
    }

    @Override
    public void registerSounds() {
        this.SHOOT_SOUND = ModSounds.RIFLE_FIRE.get();
        this.COCK_SOUND = ModSounds.REVOLVER_COCK.get();
        this.LOAD_SOUND = ModSounds.REVOLVER_LOAD.get();
    }

    @Override
    public Predicate<ItemStack> func_220004_b() {
        return s -> s.func_77973_b() instanceof RifleAmmoItem; // colt uses rifle ammo
    }

    @Override
    public void shoot(final ItemStack weapon, final PlayerEntity shooter, final World world, final Hand hand) {
        String chamber = weapon.func_77978_p().func_74779_i("gun_chamber");
        // Both "x" and "-" mean there is nothing to fire, so only a live letter in slot 0 spawns
        // pellets and plays the shot sound.
        if (!chamber.startsWith("x") && !chamber.startsWith("-")) {
            // chamber has bullet
            for (PelletEntity pellet : RifleAmmoItem.getShotEntities(world, shooter, chamber.substring(0, 1))) {
                pellet.beShot(shooter, baseSpread, 6);
                world.func_217376_c(pellet);
            }
            world.func_184133_a(null, shooter.func_233580_cy_(), SHOOT_SOUND, SoundCategory.PLAYERS, 1f, 1f);
            // The fired slot becomes a casing and the first magazine code is dropped to match.
            // stepCylinder rebuilds the magazine right after in any case.
            weapon.func_77978_p().func_74778_a("gun_chamber", "x" + chamber.substring(1));
            weapon.func_77978_p().func_74778_a("gun_magazine", weapon.func_77978_p().func_74779_i("gun_magazine").substring(1));
        }
        // Runs even when slot 0 is empty, so each trigger pull advances the cylinder by one slot.
        this.cockWeapon(weapon, shooter, hand);
    }

    @Override
    protected void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand hand) {
        shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), COCK_SOUND, SoundCategory.PLAYERS, 1f, 1f);
        stepCylinder(weapon);
    }

    @Override
    public boolean canCockWeapon(ItemStack weapon) {
        // Always false, so the cylinder turns only through shoot and loadWeapon.
        return false;
    }

    @Override
    public boolean loadWeapon(final ItemStack weapon, PlayerEntity shooter, Hand hand) {
        String chamber = weapon.func_77978_p().func_74779_i("gun_chamber");
        // A chamber string no longer than func_77958_k() is treated as uninitialised and replaced
        // with four empty slots. This also ensures the substring calls below have a slot 1 to
        // read.
        if (chamber.length() <= weapon.func_77958_k()) {
            weapon.func_77978_p().func_74778_a("gun_chamber", "----");
            chamber = weapon.func_77978_p().func_74779_i("gun_chamber");
        }
        // Loading targets slot 1, right after the firing slot, and its old contents are ejected
        // and cleared first.
        switch (chamber.substring(1, 2)) {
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
        // Slot 1 is emptied before the inventory search, so the ejected item is gone from the
        // cylinder even if no ammo is found.
        weapon.func_77978_p().func_74778_a("gun_chamber", chamber.substring(0, 1) + "-" + chamber.substring(2));
        ItemStack ammoStack = null;
        // Takes the first stack in field_70462_a that passes the ammo predicate. It keeps a copy
        // for its shot type before func_190918_g(1) is applied to the original.
        for (ItemStack stack : shooter.field_71071_by.field_70462_a) {
            if (func_220004_b().test(stack)) {
                ammoStack = stack.func_77946_l();
                stack.func_190918_g(1);
                break;
            }
        }
        // Without ammo the cylinder still rotates, and the method reports failure.
        if (ammoStack == null) {
            stepCylinder(weapon);
            return false;
        } else {
            // Built from the string read before slot 1 was cleared, which still works because only
            // slot 0 and slots 2 onward are copied from it.
            weapon.func_77978_p().func_74778_a("gun_chamber", chamber.substring(0, 1) + ((AmmoBase)ammoStack.func_77973_b()).getShotType() + chamber.substring(2));
        }
        // Example: "b-x-" loading an incendiary becomes "bix-", and the rotation gives "ix-b" with
        // magazine "ib", so the new round sits in slot 0 ready to fire.
        stepCylinder(weapon);

        shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), LOAD_SOUND, SoundCategory.PLAYERS, 1f, 1f);
        return true;
    }

    private void stepCylinder(final ItemStack weapon) {
        String chamber = weapon.func_77978_p().func_74779_i("gun_chamber");
        // Left rotation: the slot 0 character moves to the end, so "bx-i" becomes "x-ib" and the
        // magazine becomes "ib".
        weapon.func_77978_p().func_74778_a("gun_chamber", chamber.substring(1) + chamber.charAt(0));
        weapon.func_77978_p().func_74778_a("gun_magazine", cleanupChm(weapon.func_77978_p().func_74779_i("gun_chamber")));
    }

    private String cleanupChm(String chm) {
        // Keeps only live letters and drops "-" and "x". An all-empty cylinder yields an empty
        // magazine.
        StringBuilder liveRounds = new StringBuilder();
        for (char c : chm.toCharArray()) {
            if (c != '-' && c != 'x') {
                liveRounds.append(c);
            }
        }
        return liveRounds.toString();
    }

    @Override
    public boolean isCocked(ItemStack gun) {
        return gun.func_77978_p().func_74779_i("gun_magazine").length() > 0;
    }
}
