// Stand-in for the game: the player, with an inventory, a hand in use and item cooldowns.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    private final CooldownTracker cooldowns = new CooldownTracker(this);
    public boolean crouching;
    public Hand activeHand;
    public int useTicksLeft;

    public PlayerEntity(EntityType<? extends PlayerEntity> type, World world) {
        super(type, world);
    }

    /** Each stack's item ticks, then the cooldowns count down and so does the item in use. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        for (int slot = 0; slot < field_71071_by.field_70462_a.size(); slot++) {
            tickStack(field_71071_by.field_70462_a.get(slot), slot, slot == field_71071_by.selected);
        }
        tickStack(field_71071_by.field_184439_c.get(0), 0, false);
        cooldowns.tick();
        if (activeHand != null) {
            useTicksLeft--;
        }
    }

    private void tickStack(ItemStack stack, int slot, boolean selected) {
        if (!stack.func_190926_b()) {
            stack.func_77973_b().func_77663_a(stack, field_70170_p, this, slot, selected);
        }
    }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.field_70462_a.get(field_71071_by.selected) : field_71071_by.field_184439_c.get(0);
    }

    /** Starts using the stack in that hand, unless a hand is in use already. */
    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && activeHand == null) {
            activeHand = hand;
            useTicksLeft = stack.func_77988_m();
        }
    }

    public boolean func_213453_ef() {
        return crouching;
    }

    public CooldownTracker func_184811_cZ() {
        return cooldowns;
    }
}
