// Stand-in for the game: which living things an entity may target.
package net.minecraft.entity;

public class EntityPredicate {
    public static final EntityPredicate field_221016_a = new EntityPredicate();

    public boolean test(LivingEntity attacker, LivingEntity target) {
        return target.func_70089_S() && target != attacker;
    }
}
