/*
 * Plain item built from the given properties, with no behaviour of its own.
 */
package io.github.solnera.items.ammo;

import net.minecraft.item.Item;

public class RifleCasingItem extends Item {
    public RifleCasingItem(Properties props) {
        super(props);
    }

    
}
