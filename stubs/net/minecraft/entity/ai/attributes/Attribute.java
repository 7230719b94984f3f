// Stand-in for the game: a value of a living thing that items can change.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    public final String name;
    public final double base;

    public Attribute(String name, double base) {
        this.name = name;
        this.base = base;
    }
}
