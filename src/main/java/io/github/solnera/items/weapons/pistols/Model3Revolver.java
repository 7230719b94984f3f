/*
 * Implements a six-chamber revolver that stores the whole cylinder in CHM as a string, where index
 * 0 fires, "-" is empty, "x" is a spent case and other characters are live rounds. MAG is not a
 * queue here but a list of live rounds, rebuilt by stepCylinder after each rotation. A load dumps
 * the whole cylinder and refills it from the inventory in one use. Firing shoots index 0, and
 * cockWeapon then rotates the cylinder one step.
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

public class Model3Revolver extends GunBase{

	public Model3Revolver(Properties props) {
		super(props, 2.0D, -1.0D);
		
		this.maxShootCooldown = 12;
		this.maxLoadCooldown = 32;
		this.baseSpread = 1.6F;
		this.oneHanded = true;
	}
	
	@Override
	public void registerSounds() {
		SHOOT_SOUND = ModSounds.REVOLVER_FIRE_AND_COCK.get();
		COCK_SOUND = ModSounds.REVOLVER_COCK.get();
		LOAD_SOUND = ModSounds.CYLINDER_SPEEN.get();
	}
	
	@Override
	public Predicate<ItemStack> func_220004_b() {
		return s -> s.func_77973_b() instanceof PistolAmmoItem;
	}
	
	@Override
	public void shoot(ItemStack weapon, PlayerEntity shooter, World world, Hand hand) {
		String chamber = weapon.func_77978_p().func_74779_i(CHM);
		 // Fires only when index 0 holds a live round; otherwise only the cock below runs, which
		 // moves on to the next chamber.
		 if(!chamber.startsWith("x") && !chamber.startsWith("-")) {
			 for(PelletEntity pellet : PistolAmmoItem.getShotEntities(world, shooter, chamber.substring(0, 1))){
				 pellet.beShot(shooter, baseSpread, 3F);
				 world.func_217376_c(pellet);
				 }
		     world.func_184133_a(null, shooter.func_233580_cy_(), SHOOT_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
		     // The fired chamber becomes "x". MAG is trimmed here, but the step in cockWeapon
		     // rebuilds it from CHM anyway.
		     weapon.func_77978_p().func_74778_a(CHM, "x" + chamber.substring(1));
		     weapon.func_77978_p().func_74778_a(MAG, weapon.func_77978_p().func_74779_i(MAG).substring(1));
		 }
	     this.cockWeapon(weapon, shooter, hand);
	}
	
	@Override
	protected void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand hand) {
		 // Plays the cock sound and rotates left by one, so "b----x" becomes "----xb".
		 shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), COCK_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
	     this.stepCylinder(weapon);
	}
	
	@Override
	public boolean canCockWeapon(ItemStack weapon) {
		// False sends crouch-use to loadWeapon.
		return false;
	}
	
	@Override
	public boolean loadWeapon(ItemStack weapon, PlayerEntity shooter, Hand hand) {
		String chamber = weapon.func_77978_p().func_74779_i(CHM);
		// Reload the weapon and resolve remaining bullets. AKA, "Stupidly tedious".
		// Eject whatever is left in the cylinder
		for(char type : chamber.toCharArray()) {
			 switch (Character.toString(type)) {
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
		// The cylinder restarts as six empty chambers.
		weapon.func_77978_p().func_74778_a(CHM, "------");
		
		boolean playSound = false;
		while(true) {
			// Ammo
			ItemStack ammoStack = null;
			// Only field_70462_a is searched, not the offhand slot that the base loader checks.
			for (ItemStack stack : shooter.field_71071_by.field_70462_a) {
			 if (func_220004_b().test(stack)) {
			    ammoStack = stack.func_77946_l();
			    stack.func_190918_g(1);
			    break;
			 }
			}
			if (ammoStack == null) {
				break;
			}
			playSound = true;
			
			// Insert
			chamber = weapon.func_77978_p().func_74779_i(CHM);
			// The new round goes into index 0, then the step brings the next empty chamber to
			// index 0.
			weapon.func_77978_p().func_74778_a(CHM, ((AmmoBase)ammoStack.func_77973_b()).getShotType() +  chamber.substring(1));
			this.stepCylinder(weapon);
			
			// The loop ends when ammo runs out or MAG passes func_77958_k().
			if(weapon.func_77978_p().func_74779_i(MAG).length() > weapon.func_77958_k()) {
				break;
			}
		}
		// One last step after the loop. Example with two "b" rounds: "------" → "b-----" →
		// "-----b" → "b----b" → "----bb", then this step gives "---bb-" and MAG "bb".
		this.stepCylinder(weapon);
		
		if(playSound) {
			shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), LOAD_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
		// Always true, so func_77659_a applies the load cooldown even when no ammo was found and
		// the cylinder was only emptied.
		return true;
	}
	
	private void stepCylinder(ItemStack weapon) {
		// Shift the cylinder
		String chamber = weapon.func_77978_p().func_74779_i(CHM);

		// Rotates left by moving the first character to the end; CHM must not be empty.
		weapon.func_77978_p().func_74778_a(CHM, chamber.substring(1) + chamber.charAt(0));
		// MAG is rebuilt as the live rounds in cylinder order.
		weapon.func_77978_p().func_74778_a(MAG, cleanupChm(weapon.func_77978_p().func_74779_i(CHM)));
	}
	
	private String cleanupChm(String chm) {
	    // Keeps each character that is not "-" or "x", so "x-bi--" gives "bi".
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
    	// Counts as cocked while any live round is left anywhere in the cylinder, not only at
    	// index 0.
    	return gun.func_77978_p().func_74779_i(MAG).length() > 0;
    }
	
	
}
