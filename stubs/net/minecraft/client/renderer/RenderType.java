// Stand-in for the game: a way of drawing, by name.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");
    public final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType func_228645_f_() {
        return CUTOUT;
    }
}
