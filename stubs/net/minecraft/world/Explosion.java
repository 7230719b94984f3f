// Stand-in for the game: how an explosion treats blocks.
package net.minecraft.world;

public class Explosion {
    public enum Mode {
        NONE, BREAK
    }
}
