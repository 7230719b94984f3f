// Stand-in for the game: the particles the mod adds, by name.
package net.minecraft.particles;

public class ParticleTypes {
    public static final String field_197631_x = "flame";
}
