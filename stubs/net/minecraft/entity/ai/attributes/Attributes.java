// Stand-in for the game: the attributes the mod's guns change.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233823_f_ = new Attribute(1.0);
    public static final Attribute field_233825_h_ = new Attribute(4.0);
}
