// Stand-in for the game: what stands at a block position.
package net.minecraft.block;

public class BlockState {
    public final String name;

    public BlockState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
