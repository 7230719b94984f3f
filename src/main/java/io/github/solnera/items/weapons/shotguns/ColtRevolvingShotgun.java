/*
 * Revolving shotgun whose cylinder is the "gun_chamber" string, one character per slot: position 0
 * is the slot fired and position 1 the slot loaded, with '-' for an empty slot and 'x' written
 * after a shot. Both shoot and loadWeapon end by rotating the string left one place through
 * stepCylinder. That step also rebuilds "gun_magazine" as the characters that are neither '-' nor
 * 'x', and isCocked reads that rebuilt string. canCockWeapon always answers false, and shoot calls
 * cockWeapon itself to rotate.
 */
package io.github.solnera.items.weapons.shotguns;

import io.github.solnera.entities.PelletEntity;
import io.github.solnera.init.ModItems;
import io.github.solnera.init.ModSounds;
import io.github.solnera.items.ammo.AmmoBase;
import io.github.solnera.items.ammo.ShotgunAmmoItem;
import io.github.solnera.items.weapons.GunBase;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class ColtRevolvingShotgun extends GunBase {
    public ColtRevolvingShotgun(Properties props) {
        super(props, 4, -3);
        maxShootCooldown = 12;
        maxLoadCooldown = 8;
        baseSpread = 2;
    }

    @Override
    public void registerSounds() {
        SHOOT_SOUND = ModSounds.SHOTGUN_FIRE.get();
        COCK_SOUND = ModSounds.REVOLVER_COCK.get();
        LOAD_SOUND = ModSounds.REVOLVER_LOAD.get();
    }

    @Override
    public Predicate<ItemStack> func_220004_b() {
        return (s) -> {
            return (s.func_77973_b() instanceof ShotgunAmmoItem);
        };
    }

    @Override
    public void shoot(ItemStack weapon, PlayerEntity shooter, World w, Hand h) {
        String chamber =  weapon.func_77978_p().func_74779_i("gun_chamber");

        // A spent or empty slot 0 fires nothing, but the cylinder is still rotated at the end, so
        // pulling the trigger on it moves on to the next slot.
        if (!(chamber.startsWith("x")||chamber.startsWith("-"))) {
            // Spread and force come from the ammo code in slot 0; spread is then scaled by the
            // gun's baseSpread of 2.
            float spread = ShotgunAmmoItem.getBaseSpread(weapon.func_77978_p().func_74779_i("gun_chamber").substring(0,1)) * baseSpread;
            float force = ShotgunAmmoItem.getBaseForce(weapon.func_77978_p().func_74779_i("gun_chamber").substring(0,1));

            for (PelletEntity pellet : ShotgunAmmoItem.getShotEntities(w, shooter, chamber.substring(0,1))) {
                pellet.beShot(shooter, spread, force);
                w.func_217376_c(pellet);
            }
            w.func_184133_a(null, shooter.func_233580_cy_(), SHOOT_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
            // For example "bb-----" becomes "xb-----", leaving a spent marker that the rotation
            // carries round.
            weapon.func_77978_p().func_74778_a("gun_chamber", "x"+chamber.substring(1));
            weapon.func_77978_p().func_74778_a("gun_magazine", weapon.func_77978_p().func_74779_i("gun_magazine").substring(1));
        }
        this.cockWeapon(weapon,shooter,h);
    }
    @Override
    protected void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand h){
        shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), COCK_SOUND, SoundCategory.PLAYERS,
                1.0F,1.0F);
        stepCylinder(weapon);
    }
    @Override
    public boolean canCockWeapon(ItemStack weapon){
        return false;
    }

    @Override
    public boolean loadWeapon(ItemStack weapon, PlayerEntity shooter, Hand h) {
        // First, make sure the chamber is ready
        String chamber = weapon.func_77978_p().func_74779_i("gun_chamber");
        // A chamber no longer than func_77958_k(), such as an empty one, is reset to seven '-'
        // characters, giving the substring calls below a full cylinder to work on.
        if(chamber.length() <= weapon.func_77958_k()){
            weapon.func_77978_p().func_74778_a("gun_chamber", "-------");
            chamber = weapon.func_77978_p().func_74779_i("gun_chamber");
        }


        // Whatever sits in slot 1 is handed back to the player and cleared before that slot is
        // loaded.
        switch (chamber.substring(1,2)){
            case "b": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_BUCK.get().func_190903_i()); break;
            case "e": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_HE.get().func_190903_i()); break;
            case "i": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_DB.get().func_190903_i()); break;
            case "s": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_SLUG.get().func_190903_i()); break;
            case "f": shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_FLARE.get().func_190903_i()); break;
            case "x": shooter.func_199701_a_(ModItems.SHOTGUN_CASING.get().func_190903_i()); break;
        }
        weapon.func_77978_p().func_74778_a("gun_chamber", chamber.substring(0,1)+"-"+chamber.substring(2));

        ItemStack ammoStack=null;
        // Takes the first stack in field_70462_a that passes the ammo predicate. The copy is made
        // before func_190918_g(1) is applied, and the copy's item supplies the shot type.
        for (ItemStack stack : shooter.field_71071_by.field_70462_a){
            if(this.func_220004_b().test(stack)){
                ammoStack = stack.func_77946_l();
                stack.func_190918_g(1);
                break;
            }
        }

        // With no ammo, slot 1 stays '-' and the cylinder still rotates, so repeated loads step
        // through the slots one at a time.
        if(ammoStack == null){
            stepCylinder(weapon);
            return false;
        }

        // Builds from the chamber read before clearing, keeping slot 0 and slots 2 onward and
        // putting the new ammo's getShotType() in slot 1.
        weapon.func_77978_p().func_74778_a("gun_chamber", chamber.substring(0,1)+((AmmoBase)ammoStack.func_77973_b()).getShotType()+chamber.substring(2));
        stepCylinder(weapon);
        shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), LOAD_SOUND, SoundCategory.PLAYERS,
                1.0F,1.0F);
        return true;
    }
    /**
     * Rotates left by one, for example "xb-----" to "b-----x", then rebuilds the magazine from the
     * new chamber.
     */
    private void stepCylinder(ItemStack weapon){
        String chamber =  weapon.func_77978_p().func_74779_i("gun_chamber");
        weapon.func_77978_p().func_74778_a("gun_chamber", chamber.substring(1)+chamber.charAt(0));
        weapon.func_77978_p().func_74778_a("gun_magazine", cleanupChm(weapon.func_77978_p().func_74779_i("gun_chamber")));
    }

    private String cleanupChm(String chm){
        StringBuilder liveRounds = new StringBuilder();
        for(char s : chm.toCharArray()){
            // Only '-' and 'x' are dropped, so "x-b-e--" yields "be".
            if(!(s == '-' || s == 'x')){
                liveRounds.append(s);
            }
        }
        return liveRounds.toString();
    }

    @Override
    public boolean isCocked(ItemStack gun){
        return gun.func_77978_p().func_74779_i("gun_magazine").length() > 0;
    }
}
