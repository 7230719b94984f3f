// Stand-in for the game: a value of a living thing that items can change.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    public final double base;

    public Attribute(double base) {
        this.base = base;
    }
}
