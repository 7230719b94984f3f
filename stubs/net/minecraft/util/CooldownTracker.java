// Stand-in for the game: the ticks left before each item can be used again.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();
    private final Entity owner;

    public CooldownTracker(Entity owner) {
        this.owner = owner;
    }

    public void func_185145_a(Item item, int ticks) {
        ticksLeft.put(item, ticks);
        // Logs each cooldown through the owner's world; the game's tracker prints nothing.
        owner.field_70170_p.log("cooldown set: " + item.getRegistryName() + " " + ticks + " ticks");
    }

    public boolean hasCooldown(Item item) {
        return ticksLeft.containsKey(item);
    }

    public void tick() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
