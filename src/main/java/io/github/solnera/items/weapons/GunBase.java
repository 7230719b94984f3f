/*
 * Handles weapon items whose state lives in two string tags on the stack: MAG holds loaded rounds,
 * one shot-type character per round, and CHM holds the chambered state, where "x" marks a spent
 * case. Right-click enters func_77659_a. On the server it loads or cocks when crouching, and fires
 * or dry-fires otherwise, and each path sets its own cooldown. Subclasses supply the ammo
 * predicate and the sounds, and override shoot, cockWeapon, loadWeapon and canCockWeapon. checkNBT
 * must run before the tags are read, and refreshDamage copies the MAG length into the damage
 * value.
 */
package io.github.solnera.items.weapons;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.github.solnera.init.ModSounds;
import io.github.solnera.items.ammo.AmmoBase;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class GunBase extends ShootableItem{

	/**
	 * Returned unchanged by func_77626_a; no subclass here changes it.
	 */
	protected int autoFireRate = Integer.MAX_VALUE;
	/**
	 * Cooldowns passed to func_185145_a after a shot, a load, a dry fire and a cock respectively.
	 */
	protected int maxShootCooldown = 1;
	protected int maxLoadCooldown = 1;
	protected int maxDryCooldown = 6;
	protected int maxCockCooldown = 1;
	/**
	 * Passed by subclasses to pellet beShot as the spread.
	 */
	protected float baseSpread = 0;
	protected boolean oneHanded = false;
	private final Multimap<Attribute, AttributeModifier> defaultModifiers;
	
	/**
	 * Tag keys. MAG is appended one character per loaded round; CHM is empty, a shot type or "x"
	 * here, while the revolvers store a whole cylinder string in it.
	 */
	public static final String MAG = "gun_magazine";
	public static final String CHM = "gun_chamber";

	protected SoundEvent SHOOT_SOUND;
	protected SoundEvent LOAD_SOUND;
	protected SoundEvent COCK_SOUND;
	
	/**
	 * bashDmg and bashSpd become two ADDITION modifiers, built once into an immutable multimap.
	 */
	public GunBase(Properties props, double bashDmg, double bashSpd) {
		super(props);

		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Weapon modifier", bashDmg, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Weapon modifier", bashSpd, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
	}
	
	/**
	 * Subclasses assign SHOOT_SOUND, LOAD_SOUND and COCK_SOUND here; the base leaves them null.
	 */
	public void registerSounds() { }
	
    /**
     * loadWeapon calls test on this result, so a subclass must override it before it can load.
     */
    public Predicate<ItemStack> func_220004_b() {
        return null;
    }

    public int func_230305_d_() {
       return 0;
    }
	
	/*
	 * Crouching cocks the gun if it can be cocked, otherwise loads it.
	 * Otherwise fires the chambered round, or dry-fires if the chamber is empty or spent.
	 */
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
	      // func_184598_c is skipped only when a one-handed gun is in the main hand and slot 0 of
	      // field_184439_c is not empty by func_190926_b; two-handed guns and the other hand
	      // always make the call.
	      if (!this.oneHanded || hand != Hand.MAIN_HAND || player.field_71071_by.field_184439_c.get(0).func_190926_b()) {
	          player.func_184598_c(hand);
	       }

	       ItemStack weapon = player.func_184586_b(hand);
	       // Makes sure both tags exist before any branch below reads CHM.
	       checkNBT(weapon);
	       // Tag changes, sounds and cooldowns happen only when func_201670_d() is false; the
	       // stack is returned either way.
	       if(!world.func_201670_d()) {
		       if(player.func_213453_ef()) { // Crouching User
		    	   // Cocking wins over loading.
		    	   if(canCockWeapon(weapon)) {
		    		   cockWeapon(weapon, player, hand);
		    		   player.func_184811_cZ().func_185145_a(this, maxCockCooldown); // Add cooldown
		    	   }else if(loadWeapon(weapon, player, hand)) {
		    		   player.func_184811_cZ().func_185145_a(this, maxLoadCooldown); // Add cooldown
		    	   }
		       }else {
		    	   // An empty CHM or a spent "x" only plays the dry sound and sets maxDryCooldown.
		    	   // A revolver cylinder string such as "------" is neither, so it always reaches
		    	   // shoot, which checks its own chamber.
		    	   if( weapon.func_77978_p().func_74779_i(CHM).isEmpty()|| weapon.func_77978_p().func_74779_i(CHM).equals("x")) {
		   	    	world.func_184133_a(null, player.func_233580_cy_(), ModSounds.GUN_DRY_FIRE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
		    		player.func_184811_cZ().func_185145_a(this, maxDryCooldown); // Add cooldown
		    	   }else {
		    		   // The cooldown is set before shoot runs.
		    		   player.func_184811_cZ().func_185145_a(this, maxShootCooldown); // Add cooldown
			    	   shoot(weapon, player, world, hand);
			       }
		       }
	       }
	       
	       return ActionResult.func_226249_b_(weapon);
	}
	
	   public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack weapon) {
	      // Only the main-hand slot gets the bash modifiers, and each call returns a fresh
	      // immutable copy.
	      return slot == EquipmentSlotType.MAINHAND ? ImmutableMultimap.copyOf(this.defaultModifiers) : ImmutableMultimap.of();
	   }

    // Gets updated with the tick of the gun item
    public void func_77663_a(ItemStack weapon, World world, Entity player, int itemSlot, boolean isSelected) {
        // Keeps the damage value in step with the MAG length on every call.
        refreshDamage(weapon);
    }

    // How long the item can be held in use
    public int func_77626_a(ItemStack weapon) {
        return autoFireRate;
    }

    // Update stats of weapon when created
    public void func_77622_d(ItemStack weapon, World world, PlayerEntity player) {
        checkNBT(weapon);
        refreshDamage(weapon);
    }

    // Used for shooting, replace me!
    protected void shoot(ItemStack weapon, PlayerEntity shooter, World world, Hand hand) {
        // Default firing only plays SHOOT_SOUND and marks the chamber spent; it spawns no
        // projectile.
        world.func_184133_a(null, shooter.func_233580_cy_(), SHOOT_SOUND, SoundCategory.PLAYERS, 1.0F, 1.0F);
        weapon.func_77978_p().func_74778_a(CHM, "x");
    }

    // Used to cock the weapon depending on magazine info
    protected void cockWeapon(ItemStack weapon, PlayerEntity shooter, Hand hand) {
        // MAG works as a stack, so the last appended round is chambered first. For example, MAG
        // "bbi" gives CHM "i" and MAG "bb". An empty MAG clears CHM. The old CHM value is
        // overwritten without being returned.
        String mag = weapon.func_77978_p().func_74779_i(MAG);
        if (mag.isEmpty()) {
            weapon.func_77978_p().func_74778_a(CHM, "");
        } else {
            weapon.func_77978_p().func_74778_a(CHM, mag.substring(mag.length() - 1));
            weapon.func_77978_p().func_74778_a(MAG, mag.substring(0, mag.length() - 1));
        }
    }

    // Gun cock check
    protected boolean canCockWeapon(ItemStack weapon) {
        return true;
    }

    // Take one round from the offhand or the inventory into the magazine
    protected boolean loadWeapon(ItemStack weapon, PlayerEntity shooter, Hand hand) {
        ItemStack ammoStack = null;
        // With the gun in the main hand, a matching stack in slot 0 of field_184439_c is used
        // first. If it doesn't match, or the gun is in the other hand, the first matching stack in
        // field_70462_a is used.
        if (hand == Hand.MAIN_HAND && func_220004_b().test(shooter.field_71071_by.field_184439_c.get(0))) {
            // The copy is taken before shrinking by one, so the item type is kept even if the
            // source stack drops to zero.
            ammoStack = shooter.field_71071_by.field_184439_c.get(0).func_77946_l();
            shooter.field_71071_by.field_184439_c.get(0).func_190918_g(1);
        } else {
            for (ItemStack stack : shooter.field_71071_by.field_70462_a) {
                if (func_220004_b().test(stack)) {
                    ammoStack = stack.func_77946_l();
                    stack.func_190918_g(1);
                    break;
                }
            }
        }

        if (ammoStack == null) {
            return false;
        }

        // Appends one shot-type character; the ammo item must be an AmmoBase for the cast.
        weapon.func_77978_p().func_74778_a(MAG, weapon.func_77978_p().func_74779_i(MAG) + ((AmmoBase)ammoStack.func_77973_b()).getShotType());
        return true;
    }

    // Set up the magazine and chamber tags if they are missing
    public void checkNBT(ItemStack weapon) {
        // Only the CHM key is checked; when it is present, MAG is not touched.
        if (!weapon.func_77978_p().func_74764_b(CHM)) {
            weapon.func_77978_p().func_74778_a(MAG, "");
            weapon.func_77978_p().func_74778_a(CHM, "");
        }

    }

    // Damage bars for ammoz
    public void refreshDamage(ItemStack weapon) {
        // Damage is max damage minus rounds in MAG. For example, max 6 with MAG "bb" sets damage
        // 4, and getDurabilityForDisplay then returns 4/6.
        weapon.func_196085_b(weapon.func_77958_k() - weapon.func_77978_p().func_74779_i(MAG).length());
    }

    public UseAction func_77661_b(ItemStack weapon) {
        return UseAction.BOW;
    }

    public boolean showDurabilityBar(ItemStack weapon) {
        // The bar appears only once CHM exists on the stack.
        return weapon.func_77978_p().func_74764_b(CHM);
    }

    public double getDurabilityForDisplay(ItemStack weapon) {
        return (double) weapon.func_77952_i() / weapon.func_77958_k();
    }

    public boolean isDamageable(ItemStack stack) {
        return true;
    }
    
    public boolean isCocked(ItemStack gun) {
    	// Any non-empty CHM counts, including a spent "x"; both revolvers override this to look at
    	// MAG.
    	return gun.func_77978_p().func_74779_i(CHM).length() > 0;
    }

}
