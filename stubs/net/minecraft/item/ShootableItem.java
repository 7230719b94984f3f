// Stand-in for the game: an item that shoots ammunition from the player's inventory.
package net.minecraft.item;

import java.util.function.Predicate;

public abstract class ShootableItem extends Item {
    public ShootableItem(Properties props) {
        super(props);
    }

    public abstract Predicate<ItemStack> func_220004_b();

    public abstract int func_230305_d_();
}
