// Stand-in for the game: draws an item's model, printing what it draws.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public void func_229114_a_(IBakedModel model, ItemStack stack, int light, int overlay, MatrixStack matrix, IVertexBuilder buffer) {
        System.out.println("[client] drawn " + stack.func_77973_b().getRegistryName() + " with model " + model.getLocation());
    }
}
