// Stand-in for the game: a count of one item, with its tag.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        if (item != null && item.isDamageable(this)) {
            func_196085_b(0);
        }
    }

    /** An emptied stack holds no item. */
    public Item func_77973_b() {
        // An empty stack gives null here, where the game's stack gives the air item.
        return func_190926_b() ? null : item;
    }

    public int getCount() {
        return count;
    }

    public CompoundNBT func_77978_p() {
        return tag;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public int func_77958_k() {
        return item.getMaxDamage();
    }

    public int func_77952_i() {
        return tag == null ? 0 : tag.getInt("Damage");
    }

    public void func_196085_b(int damage) {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        tag.putInt("Damage", Math.max(0, damage));
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public int func_77988_m() {
        return item.func_77626_a(this);
    }

    @Override
    public String toString() {
        // The game's stack prints the count first and leaves out the tag.
        return func_190926_b() ? "empty" : item.getRegistryName() + " x" + count + (tag == null ? "" : " " + tag);
    }
}
