/*
 * Implements a seven-chamber revolver with the same cylinder string in CHM and the same MAG list
 * as the six-shot one. Its cylinder rotates the other way, and it loads one round per use through
 * index 1. Each crouch-use clears or ejects index 1, fills it from the inventory if it can, and
 * steps so a different chamber sits at index 1. Firing shoots index 0, marks it spent and steps
 * without a sound, since only cockWeapon plays the cock sound.
 */
package io.github.solnera.items.weapons.pistols;

import io.github.solnera.entities.PelletEntity;
import io.github.solnera.init.ModItems;
import io.github.solnera.init.ModSounds;
import io.github.solnera.items.ammo.AmmoBase;
import io.github.solnera.items.ammo.PistolAmmoItem;
import io.github.solnera.items.weapons.GunBase;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class NagantRevolver extends GunBase{

	public NagantRevolver(Properties props) {
		super(props, 2.0D, -1.0D);
		
		this.maxShootCooldown = 12;
		this.maxLoadCooldown = 6;
		this.baseSpread = 1.6F;
		this.oneHanded = true;
	}
	
	@Override
	public void registerSounds() {
		SHOOT_SOUND = ModSounds.REVOLVER_FIRE_AND_COCK.get();
		COCK_SOUND = ModSounds.REVOLVER_COCK.get();
		LOAD_SOUND = ModSounds.REVOLVER_LOAD.get();
	}
	
	@Override
	public Predicate<ItemStack> func_220004_b() {
		return s -> s.func_77973_b() instanceof PistolAmmoItem;
	}
	
	@Override
	public void shoot(ItemStack weapon, PlayerEntity shooter, World world, Hand hand) {
		String chamber = weapon.func_77978_p().func_74779_i(CHM);
		 // Fires index 0 only when it is live; the step below runs either way.
		 if(!chamber.startsWith("x") && !chamber.startsWith("-")) {
			 for(PelletEntity pellet : PistolAmmoItem.getShotEntities(world, shooter, chamber.substring(0, 1))){
				 pellet.beShot(shooter, baseSpread, 3F);
				 world.func_217376_c(pellet);
				 }
		     world.func_184133_a(null, shooter.func_233580_cy_(), SHOOT_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
		     // Marks index 0 spent; the step then brings index 6 round to index 0.
		     weapon.func_77978_p().func_74778_a(CHM, "x" + chamber.substring(1));
		     weapon.func_77978_p().func_74778_a(MAG, weapon.func_77978_p().func_74779_i(MAG).substring(1));
		 }
	     this.stepCylinder(weapon);
	}
	
	@Override
	protected void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand hand) {
		 // Only plays the sound; nothing in this class calls it, and canCockWeapon returning false
		 // keeps func_77659_a from calling it.
		 shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), COCK_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}
	
	@Override
	public boolean canCockWeapon(ItemStack weapon) {
		return false;
	}
	
	@Override
	// Manually load each bullet by holding right
	public boolean loadWeapon(ItemStack weapon, PlayerEntity shooter, Hand hand) {
		// Move to empty
		String chamber = weapon.func_77978_p().func_74779_i(CHM);
		// A stored cylinder no longer than func_77958_k(), including the empty CHM from checkNBT,
		// is replaced by seven empty chambers and nothing is ejected. Otherwise the item at index
		// 1 is ejected.
		if(chamber.length() <= weapon.func_77958_k()) {
			weapon.func_77978_p().func_74778_a(CHM, "-------");
			chamber = weapon.func_77978_p().func_74779_i(CHM);
		}else {
			// Spit out bullets
			 switch (chamber.substring(1, 2)) {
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
		}
		// Index 1 is emptied before the ammo search, so it stays "-" when no ammo is found.
		weapon.func_77978_p().func_74778_a(CHM, chamber.substring(0, 1) + "-" + chamber.substring(2));
		
		ItemStack ammoStack = null;
		// Only field_70462_a is searched, and the first matching stack loses one item.
		for (ItemStack stack : shooter.field_71071_by.field_70462_a) {
		 if (func_220004_b().test(stack)) {
		    ammoStack = stack.func_77946_l();
		    stack.func_190918_g(1);
		    break;
		 }
		}

		if (ammoStack == null) {
			// With no ammo the cylinder still steps, and returning false means no load cooldown.
			this.stepCylinder(weapon);
			return false;
		}
		// Built from the local chamber with its index 1 replaced. Example: "-------" with a bullet
		// round gives "-b-----", and the step gives "--b----".
		weapon.func_77978_p().func_74778_a(CHM, chamber.substring(0, 1) + ((AmmoBase)ammoStack.func_77973_b()).getShotType() + chamber.substring(2));
		
		this.stepCylinder(weapon);
		shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), LOAD_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
		return true;
	}
	
	private void stepCylinder(ItemStack weapon) {
		// Shift the cylinder
		String chamber = weapon.func_77978_p().func_74779_i(CHM);
		// Rotates right by moving index 6 to the front, so CHM must hold at least seven
		// characters.
		weapon.func_77978_p().func_74778_a(CHM, chamber.charAt(6) + chamber.substring(0, 6));
		weapon.func_77978_p().func_74778_a(MAG, cleanupChm(weapon.func_77978_p().func_74779_i(CHM)));
	}
	
	private String cleanupChm(String chm) {
	    // Uses the same filter as the six-shot revolver: drops "-" and "x" and keeps live rounds
	    // in order.
	    StringBuilder liveRounds = new StringBuilder();
	    for (char ch : chm.toCharArray()) {
	       if (ch != '-' && ch != 'x') {
	       	liveRounds.append(ch);
	       }
	    }

	    return liveRounds.toString();
	}
	
	@Override
    public boolean isCocked(ItemStack gun) {
    	// True while any live round is left in the cylinder.
    	return gun.func_77978_p().func_74779_i(MAG).length() > 0;
    }
	
	
}
