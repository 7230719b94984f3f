// Stand-in for the game's renderer: a stack of transforms, counted by depth.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
    private int depth = 1;

    public void func_227860_a_() {
        depth++;
    }

    public void func_227865_b_() {
        if (depth == 1) {
            throw new IllegalStateException("Popped the last transform");
        }
        depth--;
    }
}
