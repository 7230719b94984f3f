/*
 * Hand-thrown pellet item whose throw strength grows the longer use is held before release.
 * func_77659_a starts the hold, and func_77615_a scales the elapsed time by chargeupTime and
 * ignores very short holds. It then asks getThrownEntities for one pellet or a four-pellet bundle
 * of the enum kind, scatters each around the player's aim, spawns them and finally calls
 * func_190918_g(1) on the stack.
 */
package io.github.solnera.items.ammo;

import io.github.solnera.entities.PelletEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class PelletItem extends Item {
    public static enum PelletTypes  {NORMAL, FIRE, BOOM}
    PelletTypes pelletType;
    boolean isBundle;

    /**
     * Elapsed amount at which the charge saturates: 32 elapsed gives a ratio of 1.0 and the full
     * force factor of 1.5.
     */
    float chargeupTime = 32.0f;
    
    public PelletItem(Properties props, PelletTypes type) {
        this(props, type, false);
    }

    public PelletItem(Properties props, PelletTypes type, boolean isBundle) {
        super(props);
        this.isBundle = isBundle;
        this.pelletType = type;
    }

    public int func_77626_a(ItemStack stack)
    {
        return 20 * 60;
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        ItemStack pellet = player.func_184586_b(hand);
        player.func_184598_c(hand);
        return ActionResult.func_226248_a_(pellet);
    }

    public void func_77615_a(ItemStack item, World world, LivingEntity player, int durationLeft) {    
        if (!(player instanceof PlayerEntity)) 
            return;
        
        // Releases before 0.2 of chargeupTime, that is under 6.4 elapsed, return before anything
        // is thrown or taken from the stack.
        if ((float) (item.func_77988_m() - durationLeft) / chargeupTime < 0.2)
            return;

        // Each pellet takes its own pitch and yaw offset of baseSpread*0.5 minus baseSpread times
        // a draw; with the bundle's 20 and a draw of 0.25 that is 10 - 5 = 5.
        float baseSpread = this.isBundle ? 20.0f : 6.0f;

        for (ProjectileEntity thrownPellet : this.getThrownEntities(world, (PlayerEntity)player)) {
            // The force factor is the charge ratio capped at 1, times 1.5: 16 elapsed gives 0.5 ×
            // 1.5 = 0.75, and 64 elapsed gives the cap of 1.5.
            thrownPellet.func_234612_a_(player, player.field_70125_A+(baseSpread*.5f - baseSpread*this.field_77697_d.nextFloat()), player.field_70177_z+(baseSpread*.5f - baseSpread*this.field_77697_d.nextFloat()), 1f, Math.min(1f,(float)(item.func_77988_m() - durationLeft) / chargeupTime)*1.5f, 0);
            world.func_217376_c(thrownPellet);     
        }

        item.func_190918_g(1);
    }

    public UseAction func_77661_b(ItemStack stack)
    {
        return UseAction.SPEAR;
    }


    /**
     * A bundle of NORMAL or FIRE builds four buckshot pellets, each with the same damage as the
     * single pellet; BOOM ignores isBundle and yields one bomb pellet of 0.5.
     */
    private ProjectileEntity[] getThrownEntities(World world, PlayerEntity player) {
        switch (this.pelletType) {
            case NORMAL:
                if (isBundle) {
                    PelletEntity[] pellets = new PelletEntity[4];
                    for (int i = 0; i < pellets.length; i++) {
                        pellets[i] = PelletEntity.withBuckshot(PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(world, player), "normal"),1f),true);
                    }
                    return pellets;
                }  
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(world, player), "normal"),1f)};
            case FIRE:
                if (isBundle) {
                    PelletEntity[] pellets = new PelletEntity[4];
                    for (int i = 0; i < pellets.length; i++) {
                        pellets[i] = PelletEntity.withBuckshot(PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(world, player), "fire"),2f),true);
                    }
                    return pellets;
                }  
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(world, player), "fire"),2f)};
            case BOOM:
                return new PelletEntity[]{PelletEntity.withDamage(PelletEntity.withType(new PelletEntity(world, player), "bomb"),.5f)};
        }
        return new ProjectileEntity[]{};
    }
}
