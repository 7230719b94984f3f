/*
 * A shotgun that fires only ShotgunAmmoItem rounds, keeping queued rounds in the gun_magazine tag
 * string and the round ready to fire in gun_chamber. Shooting spawns pellets for the chamber code,
 * and cocking returns the chambered round or casing as an item before handing off to GunBase's
 * cock. Loading either cocks at once or just plays the load sound, depending on canCockWeapon.
 * Unlike SturmPistole, it keeps the base-class cock logic.
 */
package io.github.solnera.items.weapons.shotguns;

import io.github.solnera.entities.PelletEntity;
import io.github.solnera.init.ModItems;
import io.github.solnera.init.ModSounds;
import io.github.solnera.items.ammo.ShotgunAmmoItem;
import io.github.solnera.items.weapons.GunBase;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class WinchesterShotgun extends GunBase {
   public WinchesterShotgun(Item.Properties props) {
      super(props, 4.0, -3.0);
      this.maxShootCooldown = 8;
      this.maxLoadCooldown = 8;
      this.maxCockCooldown = 6;
      this.baseSpread = 2.0F;
   }

   @Override
   public void registerSounds() {
      this.SHOOT_SOUND = ModSounds.SHOTGUN_FIRE.get();
      this.LOAD_SOUND = ModSounds.SHOTGUN_LOAD.get();
      this.COCK_SOUND = ModSounds.SHOTGUN_COCK.get();
   }

   public Predicate<ItemStack> func_220004_b() {
      // Only shotgun shells pass; flare grenades are refused.
      return (s) -> s.func_77973_b() instanceof ShotgunAmmoItem;
   }

   @Override
   public void shoot(ItemStack weapon, PlayerEntity shooter, World w, Hand h) {
      float spread = ShotgunAmmoItem.getBaseSpread(weapon.func_77978_p().func_74779_i("gun_chamber")) * this.baseSpread;
      // Force is used unscaled from ShotgunAmmoItem, while spread is multiplied by this gun's base
      // spread of 2.0.
      float force = ShotgunAmmoItem.getBaseForce(weapon.func_77978_p().func_74779_i("gun_chamber"));

      for (PelletEntity pellet : ShotgunAmmoItem.getShotEntities(w, shooter, weapon.func_77978_p().func_74779_i("gun_chamber"))) {
         pellet.beShot(shooter, spread, force);
         w.func_217376_c(pellet);
      }

      super.shoot(weapon, shooter, w, h);
   }

   public void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand h) {
      // eject the chambered round (or casing) back to the shooter
      switch(weapon.func_77978_p().func_74779_i("gun_chamber")) {
         // The chamber code is read and its item given back before super.cockWeapon runs, so the
         // eject sees the round that was chambered when the cock began; codes other than b, e, i,
         // s, f and x give nothing.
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
      }

      // The cock sound plays after the base-class cock on every call, including calls where
      // nothing was ejected.
      super.cockWeapon(weapon, shooter, h);
      shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), this.COCK_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
   }

   public boolean canCockWeapon(ItemStack weapon) {
      // True when the chamber holds something, or when the magazine is exactly one longer than
      // func_77958_k(); for example, if func_77958_k() returns 4, a magazine of five codes allows
      // cocking even with an empty chamber.
      return weapon.func_77978_p().func_74779_i("gun_magazine").length() - 1 == weapon.func_77958_k() || !weapon.func_77978_p().func_74779_i("gun_chamber").isEmpty();
   }

   public boolean loadWeapon(ItemStack weapon, PlayerEntity shooter, Hand h) {
      // After a successful load the gun cocks itself if canCockWeapon allows, and the cock sound
      // then replaces the load sound; otherwise only the load sound plays.
      if (super.loadWeapon(weapon, shooter, h)) {
         if (this.canCockWeapon(weapon)) {
            this.cockWeapon(weapon, shooter, h);
         } else {
            shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), this.LOAD_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
         }

         return true;
      } else if (!weapon.func_77978_p().func_74779_i("gun_magazine").isEmpty()) {
         this.cockWeapon(weapon, shooter, h);
         return true;
      } else {
         return false;
      }
   }
}
