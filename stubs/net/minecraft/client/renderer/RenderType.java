// Stand-in for the game: a way of drawing.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType();

    private RenderType() {
    }

    public static RenderType func_228645_f_() {
        return CUTOUT;
    }
}
