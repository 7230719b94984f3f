/*
 * A one-handed, single-round gun that keeps all of its state in two tag strings, gun_magazine and
 * gun_chamber. Loading moves the magazine string into the chamber, and shooting spawns pellets
 * built from the chamber code through the FlareGrenadeItem helpers. Cocking hands the matching
 * item back to the shooter and empties the chamber. It accepts both shotgun shells and flare
 * grenades, and FlareGunISTER picks the model to draw from the same chamber code.
 */
package io.github.solnera.items.weapons.shotguns;

import io.github.solnera.entities.PelletEntity;
import io.github.solnera.init.ModItems;
import io.github.solnera.init.ModSounds;
import io.github.solnera.items.ammo.FlareGrenadeItem;
import io.github.solnera.items.ammo.ShotgunAmmoItem;
import io.github.solnera.items.weapons.GunBase;
import io.github.solnera.rendering.FlareGunISTER;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class SturmPistole extends GunBase {
   public SturmPistole(Item.Properties props) {
      // The renderer is passed as a supplier of a constructor reference, so a FlareGunISTER is
      // created only when that supplier is called; 2.0 and -1.0 go to GunBase unchanged.
      super(props.setISTER(() -> FlareGunISTER::new), 2.0, -1.0);
      this.maxShootCooldown = 6;
      this.maxCockCooldown = 6;
      this.maxLoadCooldown = 12;
      this.oneHanded = true;
      this.baseSpread = 3.0F;
   }

   @Override
   public void registerSounds() {
      this.SHOOT_SOUND = ModSounds.SHOTGUN_FIRE.get();
      this.COCK_SOUND = this.LOAD_SOUND = ModSounds.SHOTGUN_LOAD.get();
   }

   /**
    * A stack passes if its item is a ShotgunAmmoItem or a FlareGrenadeItem, so both shell codes
    * and flare codes can end up in the chamber.
    */
   public Predicate<ItemStack> func_220004_b() {
      return (s) -> s.func_77973_b() instanceof ShotgunAmmoItem || s.func_77973_b() instanceof FlareGrenadeItem;
   }

   @Override
   public void shoot(ItemStack weapon, PlayerEntity shooter, World w, Hand h) {
      // Spread, force and the pellet set all come from the same chamber code, and force is scaled
      // to 80 percent, so a base force of 2.0 becomes 1.6.
      float spread = FlareGrenadeItem.getBaseSpread(weapon.func_77978_p().func_74779_i("gun_chamber")) * this.baseSpread;
      float force = FlareGrenadeItem.getBaseForce(weapon.func_77978_p().func_74779_i("gun_chamber")) * 0.8F;

      // Each pellet is aimed with the shared spread and force and then added to the world; the
      // base-class shoot runs only after every pellet is spawned.
      for (PelletEntity pellet : FlareGrenadeItem.getShotEntities(w, shooter, weapon.func_77978_p().func_74779_i("gun_chamber"))) {
         pellet.beShot(shooter, spread, force);
         w.func_217376_c(pellet);
      }

      super.shoot(weapon, shooter, w, h);
   }

   @Override
   protected void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand h) {
      // eject the chambered round (or casing) back to the shooter
      switch(weapon.func_77978_p().func_74779_i("gun_chamber")) {
         // Codes b, e, i, s and f give back a shotgun round, x a spent casing, and g and G the
         // small and big flare rounds; any other code, including the empty string, gives nothing.
         case "b":
            shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_BUCK.get().func_190903_i());
            break;
         case "e":
            shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_HE.get().func_190903_i());
            break;
         case "i":
            shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_DB.get().func_190903_i());
            break;
         case "s":
            shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_SLUG.get().func_190903_i());
            break;
         case "f":
            shooter.func_199701_a_(ModItems.SHOTGUN_AMMO_FLARE.get().func_190903_i());
            break;
         case "x":
            shooter.func_199701_a_(ModItems.SHOTGUN_CASING.get().func_190903_i());
            break;
         case "g":
            shooter.func_199701_a_(ModItems.FLARE_AMMO_SMALL.get().func_190903_i());
            break;
         case "G":
            shooter.func_199701_a_(ModItems.FLARE_AMMO_BIG.get().func_190903_i());
      }

      shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), this.COCK_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
      // Clearing the chamber after the eject makes canCockWeapon false until the next load, and it
      // is also the state FlareGunISTER draws with the empty handheld model.
      weapon.func_77978_p().func_74778_a("gun_chamber", "");
   }

   @Override
   protected boolean canCockWeapon(ItemStack weapon) {
      // Cocking is allowed only while the chamber holds something, whether a live round or a
      // casing.
      return !weapon.func_77978_p().func_74779_i("gun_chamber").equals("");
   }

   protected boolean loadWeapon(ItemStack weapon, PlayerEntity shooter, Hand h) {
      // The magazine code is moved only after the base-class load succeeds; it is read before the
      // magazine is blanked, so swapping the two writes would put an empty string in the chamber.
      if (!super.loadWeapon(weapon, shooter, h)) {
         return false;
      } else {
         weapon.func_77978_p().func_74778_a("gun_chamber", weapon.func_77978_p().func_74779_i("gun_magazine"));
         weapon.func_77978_p().func_74778_a("gun_magazine", "");
         shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), this.LOAD_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
         return true;
      }
   }

   @Override
   public void refreshDamage(ItemStack weapon) {
      // Sets the value to func_77958_k() minus the chamber code's length, with the casing code x
      // counting as zero; so chamber "b" gives one below func_77958_k(), while "" or "x" gives
      // func_77958_k() itself.
      weapon.func_196085_b(weapon.func_77958_k() - (weapon.func_77978_p().func_74779_i("gun_chamber").equals("x") ? 0 : weapon.func_77978_p().func_74779_i("gun_chamber").length()));
   }
}
