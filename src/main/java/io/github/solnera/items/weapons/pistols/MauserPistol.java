/*
 * Implements a magazine-fed gun whose isPistol flag chooses between one-handed use with wider
 * spread and two-handed use with tighter spread. Crouch-use always loads because canCockWeapon is
 * false. Loading fills MAG from the inventory and then cycles one round into CHM. Each shot spawns
 * pellets for the chambered type, marks CHM spent and cycles again, which ejects the casing and
 * chambers the last-loaded round.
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

public class MauserPistol extends GunBase{

	public MauserPistol(Properties props, boolean isPistol) {
		super(props, 2.0D, -1.0D);
		
		// These override the base cooldowns; the dry cooldown keeps the base value of 6.
		this.maxShootCooldown = 8;
		this.maxLoadCooldown = 32;
		// isPistol true gives 1.8 spread and one-handed use; false gives 0.8 and two-handed use.
		this.baseSpread = isPistol ? 1.8F : 0.8F;
		this.oneHanded = isPistol;
	}
	
	@Override
	public void registerSounds() {
		SHOOT_SOUND = ModSounds.REVOLVER_FIRE.get();
		LOAD_SOUND = ModSounds.REVOLVER_LOAD.get();
		COCK_SOUND = ModSounds.RIFLE_BOLT_CYCLE.get();
	}
	
	@Override
	public Predicate<ItemStack> func_220004_b() {
		// Only PistolAmmoItem stacks count as ammo.
		return s -> s.func_77973_b() instanceof PistolAmmoItem;
	}
	
	@Override
	 public void shoot(ItemStack weapon, PlayerEntity shooter, World world, Hand hand) {
		 // CHM holds one shot-type character from the last cock; each pellet gets baseSpread and
		 // 5F.
		 for(PelletEntity pellet : PistolAmmoItem.getShotEntities(world, shooter, weapon.func_77978_p().func_74779_i(CHM))){
			 pellet.beShot(shooter, baseSpread, 5F);
			 world.func_217376_c(pellet);
		 }
		 

	     // Order matters: super.shoot marks CHM "x", so the following cock ejects a casing before
	     // it chambers the next round.
	     super.shoot(weapon, shooter, world, hand);
	     this.cockWeapon(weapon, shooter, hand);
	 }
	
	// Load as many rounds as fit
	@Override
	protected boolean loadWeapon(ItemStack weapon, PlayerEntity shooter, Hand hand) {
		while(super.loadWeapon(weapon, shooter, hand) && weapon.func_77978_p().func_74779_i(MAG).length() <= weapon.func_77958_k());
		// The loop above calls the base load until no ammo is found or MAG grows past
		// func_77958_k(). With a limit of 10 and enough rounds, MAG reaches 11, and the cock below
		// brings it back to 10. The load sound plays even when nothing was loaded.
		shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), LOAD_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
		
		// Returning false here skips the load cooldown in func_77659_a.
		if(weapon.func_77978_p().func_74779_i(MAG).length() == 0) {
			return false;
		}
		// After loading cycle the action
		this.cockWeapon(weapon, shooter, hand);
		return true;
	}
	
	@Override
	public void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand hand) {
		// Ejects the current CHM as an item: "x" gives a casing, and "b" and "i" give their ammo
		// items. An empty or other value ejects nothing.
		switch(weapon.func_77978_p().func_74779_i(CHM)) {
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
		super.cockWeapon(weapon, shooter, hand);
		shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), COCK_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}
	
	@Override
	public boolean canCockWeapon(ItemStack weapon) {
		// False sends every crouch-use to loadWeapon; cocking only happens inside shoot and
		// loadWeapon.
		return false;
	}
	
}
