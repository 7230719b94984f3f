// Stand-in for the game: what caused a hit.
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static DamageSource func_76365_a(PlayerEntity player) {
        return new DamageSource();
    }
}
