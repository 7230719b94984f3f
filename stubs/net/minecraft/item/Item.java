// Stand-in for the game: an item, and what using, holding and releasing it does.
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * An item built from properties that keep only max damage and a special renderer.
 */
public class Item extends ForgeRegistryEntry<Item> {
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    protected static final Random field_77697_d = new Random();
    private final int maxDamage;
    private final Supplier<Callable<ItemStackTileEntityRenderer>> ister;

    public Item(Properties props) {
        this.maxDamage = props.maxDamage;
        this.ister = props.ister;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    /** The special renderer given through the properties, or null. */
    public Supplier<Callable<ItemStackTileEntityRenderer>> getISTER() {
        return ister;
    }

    public ItemStack func_190903_i() {
        return new ItemStack(this);
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return new ActionResult<>("pass", player.func_184586_b(hand));
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public void func_77615_a(ItemStack stack, World world, LivingEntity living, int timeLeft) {
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) {
        return ImmutableMultimap.of();
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return stack.func_77952_i() > 0;
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        return (double) stack.func_77952_i() / stack.func_77958_k();
    }

    public boolean isDamageable(ItemStack stack) {
        return maxDamage > 0;
    }

    public static class Properties {
        private int maxDamage;
        private Supplier<Callable<ItemStackTileEntityRenderer>> ister;

        /**
         * The game also limits the stack size to one when max damage is set, while this stub keeps
         * no stack size.
         */
        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        /**
         * The creative tab is ignored here, while the game stores it.
         */
        public Properties func_200916_a(ItemGroup group) {
            return this;
        }

        public Properties setISTER(Supplier<Callable<ItemStackTileEntityRenderer>> ister) {
            this.ister = ister;
            return this;
        }
    }
}
