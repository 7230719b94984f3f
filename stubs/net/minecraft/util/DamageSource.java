// Stand-in for the game: what caused a hit.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public final String type;
    public final Entity attacker;

    public DamageSource(String type, Entity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public static DamageSource func_76365_a(PlayerEntity player) {
        return new DamageSource("player", player);
    }
}
